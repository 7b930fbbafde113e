/*
 * Drives the login screen. Each method may show a loading message on the attached view, then
 * starts a network call through apiStores and registers it with addSubscription, wrapped in a
 * SubscribCallBack. Each success result goes to the matching view method. For login, register and
 * getCode, failure or completion hides the loading indicator. checkAccount and setJpush show no
 * loading and do nothing on failure. The view is attached in the constructor and is the target of
 * every callback.
 */
package com.calretec.lw16.liwang.liwang_business.login_mvc;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalBooleanEntity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

/**
 * 登录页面的逻辑类
 */

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView loginView) {
        attachView(loginView);
    }

    public void login(String phone, String password, String loading) {
        // Loading is shown only when a view is attached and a non-empty message is given. The hide
        // call in onFailure or onCompleted ends it.
        if (mvpView!=null&&!TextUtils.isEmpty(loading))mvpView.loading(loading);
        addSubscription(apiStores.login(phone,password), new SubscribCallBack<LoginResult>(new ApiCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult model) {
                // The loader is hidden by onFailure or onCompleted, not here.
                mvpView.loginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView!=null)mvpView.hide();
            }

            @Override
            public void onCompleted() {
                if (mvpView!=null)mvpView.hide();

            }
        }));
    }

    /**
     * Uses the same loading pattern as login and posts the RegisterBody to addUser.
     */
    public void register(RegisterBody registerBody, String loading) {
        if (mvpView!=null&&!TextUtils.isEmpty(loading))mvpView.loading(loading);
        addSubscription(apiStores.addUser(registerBody), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.registerSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView!=null)mvpView.hide();
            }

            @Override
            public void onCompleted() {
                if (mvpView!=null)mvpView.hide();
            }
        }));

    }

    public void checkAccount(String phone) {
        // No loading is shown, and a failed check never reaches the view.
        addSubscription(apiStores.checkAccount(phone), new SubscribCallBack<OrdinalBooleanEntity>(new ApiCallback<OrdinalBooleanEntity>() {
            @Override
            public void onSuccess(OrdinalBooleanEntity model) {
                mvpView.checkAccount(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void getCode(String phone, String loading) {
        if (mvpView!=null&&!TextUtils.isEmpty(loading))mvpView.loading(loading);
        addSubscription(apiStores.sendCode(phone), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {

                // The code-sending result is delivered through successLoad rather than
                // sendCodeSuccess.
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView!=null)mvpView.hide();
            }

            @Override
            public void onCompleted() {
                if (mvpView!=null)mvpView.hide();
            }
        }));
    }

    /**
     * Sends the user id with the two device identifiers to setPushId. Only a success reaches the
     * view.
     */
    public void setJpush(String userId, String regId, String uuId) {
        addSubscription(apiStores.setPushId(userId, regId, uuId), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.setJpushSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
