/*
 * Drives the quick login screen. It requests a verification code, submits phone and code to log
 * in, and loads user details, each as a subscription whose callbacks report back to the attached
 * view. quickLogin and getCode show a loading indicator only when given a non-empty message, and
 * they hide it on failure or completion. getUserInfo shows no indicator and ignores failures.
 */
package com.calretec.lw16.liwang.liwang_business.quick_login_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginResult;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

public class QuickLoginPresenter extends BasePresenter<QuickLoginImpl> {

    public QuickLoginPresenter(QuickLoginImpl view){
        attachView(view);
    }

    public void quickLogin(QuickLoginBody body,String msg){

        // A null or empty message skips the indicator, but hide is still called later either way.
        if(mvpView!=null&&!TextUtils.isEmpty(msg)){
            mvpView.loading(msg);
        }
        addSubscription(apiStores.quickLogin(body),new SubscribCallBack<LoginResult>(new ApiCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The msg here is the server's failure message, which shadows the loading-message
                // parameter; a failure only hides the indicator and reaches no other view method.
                if(mvpView!=null){
                    mvpView.hide();
                }
            }

            @Override
            public void onCompleted() {
                if(mvpView!=null){
                    mvpView.hide();
                }
            }
        }));
    }

    public void getCode(String phoneNum,String msg){

        if(mvpView!=null&&!TextUtils.isEmpty(msg)){
            mvpView.loading(msg);
        }
        addSubscription(apiStores.sendCode(phoneNum),new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                // Success does not hide the indicator itself; only onFailure and onCompleted do.
                mvpView.sendCodeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                if(mvpView!=null){
                    mvpView.hide();
                }
            }

            @Override
            public void onCompleted() {
                if(mvpView!=null){
                    mvpView.hide();
                }
            }
        }));
    }

    public void getUserInfo(String userId){

        // No loading call comes before this request, so neither callback has anything to hide.
        addSubscription(apiStores.getUserDetail(userId),new SubscribCallBack<UserInfoResult>(new ApiCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult model) {
                mvpView.getUserInfo(model);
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
