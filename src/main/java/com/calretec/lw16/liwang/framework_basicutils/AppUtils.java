/*
 * Static helpers with no state of their own: screen sizes read from display metrics, the installed
 * version name, an eleven-digit mobile-number test, and visibility switches that ignore a null
 * view.
 */
package com.calretec.lw16.liwang.framework_basicutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen sizes, the app's version, phone-number checks and showing or hiding views.
 */
public class AppUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Reads the metrics of the window's default display instead of the resources, and returns the
     * integer pixel height widened to a float.
     */
    public static float getScreenHeightPiex(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that can't be found gives an empty string instead of null, so callers can
            // show the result directly.
            return "";
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        // matches tests the whole string, so exactly 1, then a digit 3 to 9, then nine more digits
        // pass; a leading +86, spaces or a twelfth digit fail, and null gives false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void notShowView(View view) {
        // GONE takes the view out of the layout as well as hiding it.
        if (view != null) view.setVisibility(View.GONE);
    }
}
