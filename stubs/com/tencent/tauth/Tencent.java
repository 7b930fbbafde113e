// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served here). QQ sharing is not
// available in this build: every share reports an error to its listener, never a success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Entry point of the QQ SDK for one app id. A share tells its listener onError at once: "QQ not
 * installed" when the QQ app is absent, otherwise that the QQ SDK is not part of this build.
 */
public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * The SDK's code for a missing or too old QQ app.
     */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final int ERROR_UNKNOWN = -6000;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    /**
     * Hands a QQ activity result to listener. This stand-in never starts a QQ activity, so no
     * result is its own: it returns false and tells the listener nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void reportUnavailable(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (!isQQInstalled()) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ not installed", null));
        } else {
            listener.onError(new UiError(ERROR_UNKNOWN, "QQ SDK not available in this build", "appId " + appId));
        }
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
