/*
 * Each of the three outcomes of a QQ share shows a HiFoToast with a fixed message.
 */
package com.calretec.lw16.liwang.sharepackage;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;

/**
 * Tells the user how a QQ share ended.
 */
public class BaseUiListener implements IUiListener {

    /**
     * The context is kept for the listener's whole life, since the toasts are built with it
     * whenever the share ends.
     */
    private Context context;

    public BaseUiListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        new HiFoToast(context, "分享成功");
    }

    @Override
    public void onError(UiError error) {
        // The error's own message follows the fixed prefix.
        new HiFoToast(context, "分享失败：" + error.errorMessage);
    }

    @Override
    public void onCancel() {
        new HiFoToast(context, "分享已取消");
    }
}
