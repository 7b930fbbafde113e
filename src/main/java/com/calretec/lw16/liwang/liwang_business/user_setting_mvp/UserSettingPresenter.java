/*
 * Sends a token to the logout endpoint and reports the outcome to the attached view through its
 * loading, hide and successLoad calls.
 */
package com.calretec.lw16.liwang.liwang_business.user_setting_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class UserSettingPresenter extends BasePresenter<UserSettingImpl> {

    public UserSettingPresenter(UserSettingImpl mvpView) {
        this.attachView(mvpView);
    }


    /**
     * A null or empty message skips the loading indicator; on success, the server response goes to
     * successLoad.
     */
    public void loginOut(String token, final String message) {
        if(mvpView != null && !TextUtils.isEmpty(message))
            mvpView.loading(message);

        addSubscription(apiStores.logout(token), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the indicator is only hidden. The view gets no fail call, so no error
                // message reaches it.
                if(mvpView != null)
                    mvpView.hide();
            }

            @Override
            public void onCompleted() {
                // Hides the indicator again when the request stream completes.
                if(mvpView != null)
                    mvpView.hide();
            }
        }));
    }
}
