/*
 * Reads and writes strings in the private preferences file "liwang". Each getInstance call builds
 * a new wrapper, but every wrapper opens the same file through the application context.
 */
package com.calretec.lw16.liwang.framework_basicutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login and user values, in one preferences file.
 */
public class PreferenceUtil {
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("liwang", Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }
}
