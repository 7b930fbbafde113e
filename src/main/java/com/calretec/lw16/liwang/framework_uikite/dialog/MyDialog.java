/*
 * Builds its content in code: a centred title, an optional content line, and a row of two
 * equal-width buttons. Both buttons only forward to the listener, which is read when tapped, and
 * neither calls dismiss. Closing the dialog after either choice is left to the listener.
 */
package com.calretec.lw16.liwang.framework_uikite.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with 取消 and 确定; 确定 hands the shown content on to the listener.
 */
public class MyDialog extends Dialog {
    /**
     * Null until setClickListener; both buttons check it, so with no listener a tap does nothing.
     */
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void cancel();

        void sure(String editdata, String pricecallback);
    }

    /**
     * The activity goes only to the Dialog superclass; every view below is created from context.
     */
    public MyDialog(Activity activity, int themeResId, String title, final String content, Context context) {
        super(activity, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.setPadding(32, 32, 32, 16);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        // TextUtils.isEmpty is true for both null and "", so the content row is left out in either
        // case.
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            layout.addView(contentView);
        }
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.cancel();
            }
        });
        TextView sure = button(context, "确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content is the constructor's final parameter captured by this handler, not text
                // read back from a view; the second argument is always the empty string.
                if (clickListener != null) clickListener.sure(content, "");
            }
        });
        // A width of 0 with weight 1 on each button gives the two halves of the row, whatever the
        // length of their texts.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * Padding is in raw pixels; the text size stays at the TextView default.
     */
    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFE8453C);
        button.setGravity(Gravity.CENTER);
        button.setPadding(16, 32, 16, 32);
        return button;
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
