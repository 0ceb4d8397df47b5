/*
 * Builds the fixed sound lists for three screens from lists of audio links, and reads and writes
 * preferences in two files. The list builders pair drawable and string resources with links picked
 * by index, so each link list needs at least nine entries, and its order decides which sound each
 * item plays. Language, flag and position values go to the package-named file that App also uses.
 * savePref and the getPref variants use a private "pref_saving" file reached through
 * App.getInstance(), so they need the Application to have been created.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.AnimalSound;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.MotionDectector;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Pocket;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    private CommonUtils() {
    }

    private static CommonUtils instance;


    /**
     * Created on the first call and reused afterwards.
     */
    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Items appear in display order but take their links out of order: item 2 uses index 2, item 7
     * (train crossing bell) uses index 1, and the last two swap indices 8 and 7. A list shorter
     * than nine throws IndexOutOfBoundsException. Each item also carries a second, black-variant
     * drawable.
     */
    public List<AnimalSound> initDataAnimal(List<String> linkaudio) {
        List<AnimalSound> data = new ArrayList<>();
        data.add(new AnimalSound(R.drawable.ambulance_siren, R.string.ambulence_sire, linkaudio.get(0), R.drawable.black_ambulance_siren));
        data.add(new AnimalSound(R.drawable.emergency_alert, R.string.emergency_alert,linkaudio.get(2), R.drawable.black_emergency_alert));
        data.add(new AnimalSound(R.drawable.fire_siren, R.string.fire,linkaudio.get(3), R.drawable.black_fire_siren));
        data.add(new AnimalSound(R.drawable.police_siren, R.string.police_sire,linkaudio.get(4), R.drawable.black_police_siren));
        data.add(new AnimalSound(R.drawable.police_whopper, R.string.police_whopper,linkaudio.get(5), R.drawable.black_police_whopper));
        data.add(new AnimalSound(R.drawable.school_bell, R.string.school_bell, linkaudio.get(6), R.drawable.black_school_bell));
        data.add(new AnimalSound(R.drawable.train_crossing_bell, R.string.train_crossing_bell,linkaudio.get(1), R.drawable.black_train_crossing_bell));
        data.add(new AnimalSound(R.drawable.truck_long_horn, R.string.truck_long_horn,linkaudio.get(8), R.drawable.black_truck_long_horn));
        data.add(new AnimalSound(R.drawable.truck_horn, R.string.truck_horn, linkaudio.get(7), R.drawable.black_truck_horn));

        return data;
    }


    /**
     * The same nine-link rule applies; here the indices run 0,1,5,8,2,4,7,3,6, and the same
     * drawable is passed for both image arguments.
     */
    public List<MotionDectector> initDataMotion(List<String> linkmoton) {
        List<MotionDectector> data = new ArrayList<>();
        data.add(new MotionDectector(R.drawable.alarm_clock, R.string.alarm_clock, linkmoton.get(0), R.drawable.alarm_clock));
        data.add(new MotionDectector(R.drawable.baby_laugh, R.string.baby_laugh,linkmoton.get(1), R.drawable.baby_laugh));
        data.add(new MotionDectector(R.drawable.piano, R.string.piano,linkmoton.get(5), R.drawable.piano));
        data.add(new MotionDectector(R.drawable.win_chime, R.string.wind_chime, linkmoton.get(8), R.drawable.win_chime));
        data.add(new MotionDectector(R.drawable.duck, R.string.duck, linkmoton.get(2), R.drawable.duck));
        data.add(new MotionDectector(R.drawable.lock_at_me, R.string.look_at_me,linkmoton.get(4), R.drawable.lock_at_me));
        data.add(new MotionDectector(R.drawable.trumpet, R.string.trumpet,linkmoton.get(7), R.drawable.trumpet));
        data.add(new MotionDectector(R.drawable.hey_hey, R.string.hey_hey, linkmoton.get(3), R.drawable.hey_hey));
        data.add(new MotionDectector(R.drawable.rooster, R.string.rooster, linkmoton.get(6), R.drawable.rooster));
        return data;
    }

    /**
     * Uses the same sounds and link indices as initDataAnimal, but without the second drawable.
     */
    public List<Pocket> initDataPocket(List<String> linkpocket) {
        List<Pocket> data = new ArrayList<>();
        data.add(new Pocket(R.drawable.ambulance_siren, R.string.ambulence_sire, linkpocket.get(0)));
        data.add(new Pocket(R.drawable.emergency_alert, R.string.emergency_alert,linkpocket.get(2)));
        data.add(new Pocket(R.drawable.fire_siren, R.string.fire, linkpocket.get(3)));
        data.add(new Pocket(R.drawable.police_siren, R.string.police_sire, linkpocket.get(4)));
        data.add(new Pocket(R.drawable.police_whopper, R.string.police_whopper, linkpocket.get(5)));
        data.add(new Pocket(R.drawable.school_bell, R.string.school_bell, linkpocket.get(6)));
        data.add(new Pocket(R.drawable.train_crossing_bell, R.string.train_crossing_bell,linkpocket.get(1)));
        data.add(new Pocket(R.drawable.truck_long_horn, R.string.truck_long_horn, linkpocket.get(8)));
        data.add(new Pocket(R.drawable.truck_horn, R.string.truck_horn, linkpocket.get(7)));

        return data;
    }

    /**
     * Private file used by savePref, getPref, getPrefResource and clearPref, kept separate from
     * the package-named file.
     */
    private static final String PREF_FILE = "pref_saving";


    public String getLang(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        // Returns an empty string when no language has been saved; KEY_LANG is a different key
        // from App's KEY_LANGUAGE.
        return prefs.getString("KEY_LANG", "");
    }

    public void setLang(Context context, String lang) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_LANG", lang);
        editor.apply();
    }

    public void setPosition(Context context, int posision) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_POSITION", posision);
        editor.apply();
    }

    public int getPosition(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        // Shares KEY_POSITION with App.getPosition but defaults to 13 instead of -1, so the two
        // getters return different values when nothing has been saved.
        return prefs.getInt("KEY_POSITION", 13);
    }

    public int getPreLanguageflag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        // Defaults to the resource id of the english drawable.
        return prefs.getInt("KEY_FLAG", R.drawable.english);
    }

    public void setPreLanguageflag(Context context, int flag) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_FLAG", flag);
        editor.apply();
    }




    public void savePref(String key, String value) {
        App.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getPref(String key) {
        // Returns null when the key is absent.
        return App.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(key, null);
    }

    public String getPrefResource(String key) {
        // Returns "no name" when the key is absent.
        return App.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(key, "no name");
    }

    public String getPref(String key, String defvalue) {
        return App.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(key, defvalue);
    }

    public void clearPref(String key) {
        // Removing a key that is absent leaves the file unchanged.
        App.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
