/*
 * One shared instance that finishes a given activity, skipping null and activities already
 * finishing.
 */
package com.calretec.lw16.liwang.framework_care;

import android.app.Activity;

/**
 * Closes screens for the app.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void exitActivity(Activity activity) {
        // The isFinishing check keeps a second call, such as from a double tap, from calling
        // finish again.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
