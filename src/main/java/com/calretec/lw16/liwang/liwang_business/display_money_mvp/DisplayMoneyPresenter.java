/*
 * Drives the withdrawal screen. Each call passes an apiStores request to addSubscription with a
 * callback that sends success to the matching view method and any failure message to fail. Both
 * requests share the one fail method, so the view cannot tell from fail alone which request
 * failed.
 */
package com.calretec.lw16.liwang.liwang_business.display_money_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class DisplayMoneyPresenter extends BasePresenter<DisplayMoneyImpl> {

    public DisplayMoneyPresenter(DisplayMoneyImpl mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取提现校验码, sent to the phone.
     */
    public void getCode(String phone) {
        addSubscription(apiStores.sendCode(phone), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.sendCodeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.fail(msg);
            }

            // Nothing happens on completion, so any loading indicator is left to the view's
            // success or failure handlers.
            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 提现
     */
    public void displayMoney(DisplayMoneyBody body) {
        addSubscription(apiStores.displayMoney(body), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.changeSuccess(model);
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
