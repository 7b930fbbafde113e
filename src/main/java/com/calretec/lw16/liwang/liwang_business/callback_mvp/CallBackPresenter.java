/*
 * Submits a feedback body to the server and reports progress and outcome to the attached
 * CallBackImpl view. setCallBack optionally shows a loading message, then subscribes to the
 * callBack request. Success goes to successLoad. Failure and completion both hide the indicator
 * when a view is attached.
 */
package com.calretec.lw16.liwang.liwang_business.callback_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class CallBackPresenter extends BasePresenter<CallBackImpl>{
    public CallBackPresenter(CallBackImpl mvpView) {
        attachView(mvpView);
    }


    public void  setCallBack(CallBackBody body,String textMsg){
        // Loading is skipped when textMsg is null or empty. A caller can pass an empty message to
        // submit without a visible indicator.
        if (mvpView!=null&&!TextUtils.isEmpty(textMsg)){
            mvpView.loading(textMsg);
        }
        addSubscription(apiStores.callBack(body), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                // Unlike the other two callbacks, this one calls the view without checking for
                // null.
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure hides the loading indicator and passes its message to fail().
                if (mvpView!=null){
                    mvpView.hide();
                    mvpView.fail(msg);
                }
            }

            @Override
            public void onCompleted() {
                if (mvpView!=null){
                    mvpView.hide();
                }
            }
        }));
    }
}
