/*
 * Requests one page of gifts for a phone number, filtered by state and a key string. A success
 * passes the MyGiftResult to the view's `successLoad` and a failure passes the error message to
 * `fail`. Unlike the message presenter, it shows no loading indicator.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class MySendedPresenter extends BasePresenter<MySendedImpl> {
    public MySendedPresenter(MySendedImpl view) {
        attachView(view);
    }

    public void getUserGift(String phone, int pageIndex, int pageSize, int state, String key) {
        addSubscription(apiStores.getGiftByUser(phone, pageIndex, pageSize, state, key), new SubscribCallBack<MyGiftResult>(new ApiCallback<MyGiftResult>() {
            @Override
            public void onSuccess(MyGiftResult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the numeric error code is dropped.
                mvpView.fail(msg);
            }

            // Completion does nothing here, since no loading state was shown that would need
            // hiding.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
