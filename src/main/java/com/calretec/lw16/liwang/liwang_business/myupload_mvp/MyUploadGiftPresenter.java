/*
 * Fetches uploaded gifts for the given token and forwards either the result or the failure message
 * to the view attached in the constructor.
 */
package com.calretec.lw16.liwang.liwang_business.myupload_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class MyUploadGiftPresenter extends BasePresenter<MyUploadGiftImpl> {

    public MyUploadGiftPresenter(MyUploadGiftImpl view){
        attachView(view);
    }

    public void getMyUploadGift(String token) {
        // addSubscription pairs the request with a callback that passes a success to successLoad
        // and a failure to fail with only its message.
        addSubscription(apiStores.getMyUploadGift(token),new SubscribCallBack<MyUploadGiftResult>(new ApiCallback<MyUploadGiftResult>() {
            @Override
            public void onSuccess(MyUploadGiftResult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.fail(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
