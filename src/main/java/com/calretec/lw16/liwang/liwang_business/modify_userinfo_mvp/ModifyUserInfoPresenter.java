/*
 * Sends user-info updates and fetches user details for the attached ModifyInfoImpl view.
 * updateUserinfo may show a loading indicator, then hands apiStores.updateUserInfo to
 * addSubscription with a callback that reports through successLoad or fail. getUserInfo hands
 * apiStores.getUserDetail to addSubscription and passes a successful result to the view's
 * getUserInfo. The constructor attaches the view, so mvpView is set before either request.
 */
package com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

public class ModifyUserInfoPresenter extends BasePresenter<ModifyInfoImpl> {

    public ModifyUserInfoPresenter(ModifyInfoImpl view) {
        attachView(view);

    }

    public void updateUserinfo(ModifyUserBody modifyUserBody, final String loading) {
        // A null or empty loading text means no indicator is shown, and the callbacks below then
        // skip hide as well. For example, passing "" gives a silent update.
        if (!TextUtils.isEmpty(loading) && mvpView != null) {
            mvpView.loading(loading);
        }
        addSubscription(apiStores.updateUserInfo(modifyUserBody), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.successLoad(model);
                // hide can run here and again in onCompleted when both are delivered.
                if (!TextUtils.isEmpty(loading)) {
                    mvpView.hide();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.fail(msg);
                if (!TextUtils.isEmpty(loading)) {
                    mvpView.hide();
                }
            }

            @Override
            public void onCompleted() {
                if (!TextUtils.isEmpty(loading)) {
                    mvpView.hide();
                }
            }
        }));
    }

    public void getUserInfo(String id) {
        addSubscription(apiStores.getUserDetail(id), new SubscribCallBack<>(new ApiCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult model) {
                mvpView.getUserInfo(model);
            }

            // A failed lookup is ignored, and the view gets no callback.
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
