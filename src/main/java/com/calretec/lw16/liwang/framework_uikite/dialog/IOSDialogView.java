/*
 * Builds its whole content in code as a vertical white LinearLayout of centred text rows, set as
 * the dialog's content and pinned to the bottom of the window. The rows are the grey title, then
 * one blue row per item in list order, then the dark cancel row. The click handlers read the
 * listener field when tapped, so the listener can be set any time before the first tap.
 */
package com.calretec.lw16.liwang.framework_uikite.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom sheet of choices under a title, with 取消 at the end (the listener's cancel); a tapped choice goes to the
 * listener by its position.
 */
public class IOSDialogView extends Dialog {
    /**
     * Null until setIosDialogSelectListener; both kinds of row check it before calling it.
     */
    private IosDialogSelectListener iosDialogSelectListener;

    public interface IosDialogSelectListener {
        void onItemClick(int position);

        void cancel();
    }

    public IOSDialogView(Activity activity, int themeResId, List<String> items, String title) {
        super(activity, themeResId);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.addView(row(activity, title, 0xFF999999));
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each anonymous handler keeps its own index; the first
            // item reports 0, the third reports 2.
            final int position = i;
            TextView item = row(activity, items.get(i), 0xFF2D8CF0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A choice does not dismiss the dialog here; closing after a pick is left to
                    // the listener.
                    if (iosDialogSelectListener != null) {
                        iosDialogSelectListener.onItemClick(position);
                    }
                }
            });
            layout.addView(item);
        }
        TextView cancel = row(activity, "取消", 0xFF333333);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the cancel row only calls it and does not dismiss here; the
                // row closes the dialog itself only when no listener is set.
                if (iosDialogSelectListener != null) {
                    iosDialogSelectListener.cancel();
                } else {
                    dismiss();
                }
            }
        });
        layout.addView(cancel);
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Shared style for every row, the title included; setTextSize(16) is in sp, while the padding
     * values are raw pixels.
     */
    private TextView row(Activity activity, String text, int color) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(24, 32, 24, 32);
        return row;
    }

    public void setIosDialogSelectListener(IosDialogSelectListener iosDialogSelectListener) {
        this.iosDialogSelectListener = iosDialogSelectListener;
    }
}
