/*
 * Loads a list of SendMessageEntity items and hands the result to the attached SendMessageImpl
 * view. The constructor calls attachView before any request can run. getCategoryThanks subscribes
 * to apiStores.getCategoryThank() through addSubscription, and a SubscribCallBack adapts the
 * ApiCallback below.
 */
package com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class SendMessagePresenter extends BasePresenter<SendMessageImpl> {

    public SendMessagePresenter(SendMessageImpl result) {
        attachView(result);
    }

    /**
     * 加载列表
     */
    public void getCategoryThanks(){
        // A success or a failure reaches the view; completion makes no call to it.
        addSubscription(apiStores.getCategoryThank(), new SubscribCallBack<>(new ApiCallback<MessageResult>() {
            @Override
            public void onSuccess(MessageResult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message text is forwarded; the numeric code is dropped here.
                mvpView.fail(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
