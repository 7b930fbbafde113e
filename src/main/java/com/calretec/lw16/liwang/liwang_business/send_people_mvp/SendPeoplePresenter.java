/*
 * Sends the three network requests of the gift-sending screen through the apiStores of
 * BasePresenter and hands each answer to the attached SendPeopleImpl view. Each call is registered
 * with addSubscription, wrapping an ApiCallback in a SubscribCallBack, and the view is called from
 * onSuccess. sendJpush and getShareUrl each take a transaction number, which sendGift's answer
 * carries. Only sendGift tells the view about a failure.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.SendGiftBody;

public class SendPeoplePresenter extends BasePresenter<SendPeopleImpl> {

    /**
     * The view is attached at construction, so mvpView is set before any request can answer.
     */
    public SendPeoplePresenter(SendPeopleImpl mvpView) {
        attachView(mvpView);
    }

    /**
     * 发送礼物; the answer's Result is the transaction number.
     */
    public void sendGift(SendGiftBody sendGiftBody) {
        addSubscription(apiStores.sendGift(sendGiftBody), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error code is dropped; only the message reaches the view.
                mvpView.fail(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 通知收礼人
     */
    public void sendJpush(String transNo, String toUser, String toName) {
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
     * 获取分享到微信, QQ 的链接
     */
    public void getShareUrl(String transNo) {
        addSubscription(apiStores.getShareUrl(transNo), new SubscribCallBack<OrdinalTextEntity>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.successShareUrl(model);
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
