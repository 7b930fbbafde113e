/*
 * Presenter that makes three gift-related API calls through apiStores and routes each reply to the
 * attached ISendGiftView. Each call wraps an ApiCallback in a SubscribCallBack and passes it, with
 * the request, to addSubscription. onCompleted does nothing in any of them. The view is attached
 * in the constructor, so mvpView is in place before any request method can run.
 */
package com.calretec.lw16.liwang.liwang_business.sendgift_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.GetGiftBody;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;

public class SendGiftPresenter extends BasePresenter<ISendGiftView> {

    public SendGiftPresenter(ISendGiftView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取接受的礼物信息
     */


    public void getGiftBy(GetGiftBody body) {
        // A loaded GiftShowEntity goes to successGift. On failure only the message reaches fail,
        // and the numeric code is dropped.
        addSubscription(apiStores.getGift(body), new SubscribCallBack<GiftShowEntity>
                (new ApiCallback<GiftShowEntity>() {
                    @Override
                    public void onSuccess(GiftShowEntity model) {
                        mvpView.successGift(model);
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

    /**
     * 发起Jpush
     */
    public void sendJpush(String transNo, String toUser, String toName) {
        // Success is reported through setJpushSuccess, but a failure produces no view callback at
        // all, so the view hears only of pushes that succeed.
        addSubscription(apiStores.sendJpush(transNo, toUser, toName), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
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

    /**
     * 发送礼物
     */
    public void sendGift(SendGiftBody sendGiftBody) {

        // The reply is delivered through successLoad, typed by the OrdinalTextEntity that
        // ISendGiftView passes to BaseOperateView. A failure goes to the view's fail.
        addSubscription(apiStores.sendGift(sendGiftBody), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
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
