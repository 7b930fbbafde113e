package com.calretec.lw16.liwang.liwang_business.usercenter_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class UserCenterPresenter extends BasePresenter<IUserCenterView> {

    public UserCenterPresenter(IUserCenterView baseView) {
        this.attachView(baseView);
    }

    /**
     * Fetches user detail by userId and passes it to the view. No loading indicator is shown, a
     * failure goes to the view's fail, and completion does nothing.
     */
    public void getUserInfo(String userId) {
        addSubscription(apiStores.getUserDetail(userId), new SubscribCallBack<>(new ApiCallback<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult model) {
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
