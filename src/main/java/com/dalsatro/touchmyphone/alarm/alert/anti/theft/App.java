/*
 * Persists language and position choices in a SharedPreferences file named after the package, and,
 * as the Application, registers itself for activity lifecycle events. When each activity is
 * created, it resets the AdsManager click flag. If a position has been saved, it also applies the
 * saved language code to that activity's resources. The static getters and setters work with any
 * Context, while getInstance returns a value only once onCreate has run.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper;

import java.util.Locale;
import java.util.Objects;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so it is null until the platform has created the Application.
     */
    private static App instance;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initAdjust();
        // Registering here routes every activity created afterwards through onActivityCreated
        // below.
        registerActivityLifecycleCallbacks(this);
    }

    public static void setPosition(Context context, int posision) {
        // Uses the same file and key as CommonUtils.setPosition, so either setter changes the
        // value read here.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Application.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_POSITION", posision);
        editor.apply();
    }

    public static int getPosition(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Application.MODE_MULTI_PROCESS);
        // Returns -1 when no position has been stored; onActivityCreated then leaves the locale
        // untouched.
        return prefs.getInt("KEY_POSITION", -1);
    }

    public static void setPreLanguage(Context context, String prelagiguage) {
        // Empty or null codes are ignored, so a stored language is never replaced by an empty one.
        if (TextUtils.isEmpty(prelagiguage))
            return;
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Application.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_LANGUAGE", prelagiguage);
        editor.apply();
    }

    public static String getPreLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Application.MODE_MULTI_PROCESS);
        // Falls back to "en" when nothing has been saved.
        return prefs.getString("KEY_LANGUAGE", "en");
    }

    //set name language
    public static void setNameLanguage(Context context, int nameLanguage) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Application.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NAME_LANGUAGE", nameLanguage);
        editor.apply();
    }

    //get name language
    public static Integer getNameLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Application.MODE_MULTI_PROCESS);
        // The stored value is an int resource id; with nothing saved, the id of the english string
        // is returned.
        return prefs.getInt("NAME_LANGUAGE", R.string.english);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Runs for every activity, so the click flag is set back to true whenever a screen is
        // created.
        AdsManager.INSTANCE.setEnableClick(true);


        int position = getPosition(activity);
        // Runs only after a position has been saved. For example, a stored position of 3 with
        // language "fr" sets both the default locale and this activity's configuration to French.
        if (position != -1) {
            String lang = getPreLanguage(activity);
            Locale locale = null;
            if (lang != null) {
                locale = new Locale(lang);
                Locale.setDefault(locale);
            }

            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            if (locale != null) {
                configuration.setLocale(locale);
            }
            // Layout direction is taken from an English locale, so it stays left-to-right whatever
            // language is applied.
            configuration.setLayoutDirection(new Locale("en"));
            // Writes the changed configuration back into the activity's Resources, so strings
            // loaded afterwards resolve in the new locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Destroying an activity also sets the click flag back to true.
        AdsManager.INSTANCE.setEnableClick(true);
    }


    /**
     * Lifecycle callback whose only work is cancelling NotificationHelper's pending timeout
     * runnable when an activity resumes.
     */
    private static class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            try {

                // Checks for a runnable first because removeCallbacks receives the result of
                // requireNonNull. Any exception is swallowed so the resume continues.
                if (NotificationHelper.INSTANCE.getRunnableTimeout() != null) {
                    NotificationHelper.INSTANCE.getHandlerTimeout().removeCallbacks(Objects.requireNonNull(NotificationHelper.INSTANCE.getRunnableTimeout()));
                }
            } catch (Exception e) {
            }


        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    private void initAdjust() {
    }


}
