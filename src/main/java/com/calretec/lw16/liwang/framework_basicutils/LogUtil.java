/*
 * Sends every message to Logcat at debug level under the tag "liwang", with an optional key and a
 * space in front.
 */
package com.calretec.lw16.liwang.framework_basicutils;

import android.util.Log;

/**
 * The app's debug log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "liwang";

    public static void log(String msg) {
        // String.valueOf writes a null message as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String key, String msg) {
        Log.d(TAG, key + " " + msg);
    }

    public static void log(String key, String msg, Throwable tr) {
        Log.d(TAG, key + " " + msg, tr);
    }
}
