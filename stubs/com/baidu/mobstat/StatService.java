// Stand-in for com.baidu.mobstat.StatService (Baidu app statistics SDK, not served here): it
// reports nothing anywhere and only logs the session start.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    /**
     * Starts statistics for the app; here only logged.
     */
    public static void start(Context context) {
        Log.i(TAG, "start from " + context.getClass().getName());
    }
}
