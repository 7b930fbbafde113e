/*
 * Drives the password change and the verification-code request for the attached ModifyPsdImpl
 * view. Both methods may show a loading indicator, then hand a request from apiStores to
 * addSubscription with a callback. modifyPassword reports success through successLoad and getCode
 * through codeSuccess, and both report failures through fail. The indicator is hidden on failure
 * or completion, not in onSuccess.
 */
package com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class ModifyPswPresenter extends BasePresenter<ModifyPsdImpl> {

    public ModifyPswPresenter(ModifyPsdImpl view) {
        attachView(view);
    }

    public void modifyPassword(ModifyPswBody modifyPswBody, final String loadInfo) {

        // A null or empty loadInfo skips the indicator, but hide is still called later whether or
        // not it was shown.
        if (mvpView != null && !TextUtils.isEmpty(loadInfo)) {
            mvpView.loading(loadInfo);
        }

        addSubscription(apiStores.modifyPsd(modifyPswBody), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure hides the indicator and passes its message to the view.
                if (mvpView != null) {
                    mvpView.hide();
                    mvpView.fail(msg);
                }
            }

            @Override
            public void onCompleted() {
                // Completion hides the indicator after a successful change, since onSuccess leaves
                // it showing.
                if (mvpView != null) {
                    mvpView.hide();
                }
            }
        }));
    }

    public void getCode(String phone, final String loadInfo) {
        if (mvpView != null && !TextUtils.isEmpty(loadInfo)) {
            mvpView.loading(loadInfo);
        }

        addSubscription(apiStores.sendCode(phone), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                // The code result goes to codeSuccess rather than successLoad, so the view can
                // tell it apart from a password change.
                mvpView.codeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.hide();
                    mvpView.fail(msg);
                }
            }

            @Override
            public void onCompleted() {
                if (mvpView != null) {
                    mvpView.hide();
                }
            }
        }));
    }
}
