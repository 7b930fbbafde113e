/*
 * Lays out in code a centred vertical column on translucent black: an indeterminate ProgressBar
 * above the title in white.
 */
package com.calretec.lw16.liwang.framework_uikite.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text while a request runs.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setText(title);
        layout.addView(text);
        setContentView(layout);
        // Neither the back key nor a tap outside cancels it; only a dismiss() call from the code
        // that showed it closes it.
        setCancelable(false);
    }
}
