/*
 * Stores and reads string values in the app's default SharedPreferences, looked up again on every
 * call from the Context given at construction.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DefaultPreferences {

    private SharedPreferences SP;
    private Context mContext;
    public int gif;

    public DefaultPreferences(Context context) {
        this.mContext = context;
    }

    public String read(String key, String defaultValue) {
        SP = PreferenceManager.getDefaultSharedPreferences(mContext);
        return SP.getString(key, defaultValue);
    }

    public void save(String key, String value) {
        SP = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor e = SP.edit();
        e.putString(key, value);
        // commit writes synchronously before returning; its success result is ignored.
        e.commit();
    }
}
