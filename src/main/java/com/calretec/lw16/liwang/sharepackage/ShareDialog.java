/*
 * Builds its whole layout in code inside the constructor: a vertical white sheet with a row of
 * equal-width targets above a cancel text. The window is docked at the bottom, full width. Clicks
 * go to the ShareImp that setShareImp gives later; until one is set, the targets do nothing and 取消
 * only dismisses the dialog.
 */
package com.calretec.lw16.liwang.sharepackage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bottom sheet of share targets, one icon with its name per ShareEntity in list order, and
 * 取消 under them. A target goes to the ShareImp method of its name: 微信朋友圈 shareWeixinFriends,
 * 微信好友 shareWeixin, QQ shareQQ, QQ空间 shareQQFriendsSpace; 取消 goes to cancel.
 */
public class ShareDialog extends Dialog {

    private ShareImp shareImp;

    public ShareDialog(Context context, int themeResId, ArrayList<ShareEntity> data, Activity activity) {
        super(context, themeResId);
        // Views are created with the activity, while the dialog itself is built from the context
        // and theme.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout targets = new LinearLayout(activity);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        // The paddings are raw pixels, and setTextSize takes scaled points.
        targets.setPadding(0, 32, 0, 32);
        for (final ShareEntity entity : data) {
            TextView item = new TextView(activity);
            item.setText(entity.getType());
            item.setTextColor(0xFF333333);
            item.setTextSize(12);
            item.setGravity(Gravity.CENTER);
            // A zero icon id means no icon, so the text stands alone.
            if (entity.getTypeBgId() != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, entity.getTypeBgId()), null, null);
            }
            item.setCompoundDrawablePadding(12);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity's type is both the shown label and the key that share matches on,
                    // so a label outside the four names does nothing when tapped.
                    share(entity.getType());
                }
            });
            // Width 0 with weight 1 gives every target an equal share of the row; for example,
            // four targets each get a quarter.
            targets.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(0xFF333333);
        cancel.setTextSize(16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(24, 32, 24, 32);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareImp != null) {
                    shareImp.cancel();
                } else {
                    dismiss();
                }
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        // The window spans the full width and is as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setShareImp(ShareImp shareImp) {
        this.shareImp = shareImp;
    }

    private void share(String type) {
        // A tap does nothing when the type is null or no ShareImp is set.
        if (shareImp == null || type == null) {
            return;
        }
        // Names are compared exactly, so the label must match character for character.
        if (type.equals("微信朋友圈")) {
            shareImp.shareWeixinFriends();
        } else if (type.equals("微信好友")) {
            shareImp.shareWeixin();
        } else if (type.equals("QQ")) {
            shareImp.shareQQ();
        } else if (type.equals("QQ空间")) {
            shareImp.shareQQFriendsSpace();
        }
    }
}
