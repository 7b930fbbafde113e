/*
 * Loads one page of messages for a user and passes the outcome to the attached view. It optionally
 * shows a loading text, then subscribes to `apiStores.getMyMessage` with the paging, type and
 * keyword arguments. A success goes to `successLoad`, and both failure and completion hide the
 * loading state. `attachView` in the constructor sets `mvpView`, which every callback reads.
 */
package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class MyMessagePresenter extends BasePresenter<MyMessageImpl> {
    public MyMessagePresenter(MyMessageImpl view) {
        attachView(view);
    }

    public void getMyMessage(String userId, int pageIndex, int size, int type, String keyWord,String loading) {
        // Loading is shown only when a view is attached and a non-empty text is given. An empty
        // `loading` string fetches without showing any indicator.
        if (mvpView!=null&&!TextUtils.isEmpty(loading)){
            mvpView.loading(loading);
        }
        addSubscription(apiStores.getMyMessage(userId, pageIndex, size, type, keyWord), new SubscribCallBack<MyMessageResult>(new ApiCallback<MyMessageResult>() {
            @Override
            public void onSuccess(MyMessageResult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the view is only told to hide the loading state; `code` and `msg` are
                // not passed on.
                if (mvpView != null) {
                    mvpView.hide();
                }
            }

            @Override
            public void onCompleted() {
                // Completion also hides the loading state, so `hide` may be called on both the
                // failure and the completion path.
                if (mvpView!=null){
                    mvpView.hide();
                }
            }
        }));
    }
}
