/*
 * Sends a scanned gift's token and transaction value to the server and reports the result to the
 * attached CameraMoveImpl view. The constructor attaches the view, and receiveGift subscribes to
 * the receiveGift request. Success is passed to successLoad.
 */
package com.calretec.lw16.liwang.liwang_business.camera_gift_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class CameraMovePresenter extends BasePresenter<CameraMoveImpl> {
    public CameraMovePresenter(CameraMoveImpl mvpView) {
        attachView(mvpView);
    }

    /**
     * 接收到扫描礼物
     */
    public void  receiveGift(String token,String tranOn){
        // A failure reaches the view's fail() with its message; completion does nothing, and
        // loading() is not shown.
        addSubscription(apiStores.receiveGift(token,tranOn), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                // The view is used without a null check, so it must stay attached until the
                // request ends.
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
