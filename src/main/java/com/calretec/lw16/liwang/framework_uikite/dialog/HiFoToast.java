package com.calretec.lw16.liwang.framework_uikite.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short notice: shows its text as soon as it is made.
 */
public class HiFoToast {

    public HiFoToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
