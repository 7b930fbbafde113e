// Stand-in for com.alipay.sdk.app.PayTask (Alipay payment SDK, not served here). Billing is not
// available in this build: every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Pays an Alipay order. The answer has the SDK's form
 * "resultStatus={code};memo={text};result={text}"; this stand-in always answers 4000 (order not
 * paid) and takes no money.
 */
public class PayTask {

    private static final String TAG = "PayTask";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment of orderInfo; call it off the main thread, like the SDK. Always unpaid
     * here.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.i(TAG, "order not paid (no Alipay in this build) from " + activity.getClass().getSimpleName() + ": " + orderInfo);
        return "resultStatus={4000};memo={Alipay is not available, the order was not paid};result={}";
    }
}
