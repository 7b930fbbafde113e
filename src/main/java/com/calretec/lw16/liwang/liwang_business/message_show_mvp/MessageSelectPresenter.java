/*
 * Fetches a ThankMessageResult for a key and reports it to the attached view. The constructor
 * attaches the view before any request. getThanks hands apiStores.getThankValues(key) and a
 * wrapped ApiCallback to addSubscription, and that callback forwards the model to successLoad or
 * the failure message to fail.
 */
package com.calretec.lw16.liwang.liwang_business.message_show_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class MessageSelectPresenter extends BasePresenter<MessageSelectImpl> {
    public MessageSelectPresenter(MessageSelectImpl view) {
        attachView(view);
    }

    public void getThanks(String key){
        addSubscription(apiStores.getThankValues(key), new SubscribCallBack<>(new ApiCallback<ThankMessageResult>() {
            @Override
            public void onSuccess(ThankMessageResult model) {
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
