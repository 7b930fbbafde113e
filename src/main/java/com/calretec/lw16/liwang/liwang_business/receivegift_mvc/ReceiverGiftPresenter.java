/*
 * Fetches two paged gift lists and passes each result to the attached ReceiverGiftViewImpl. Each
 * fetch method passes the owner phone, page index, page size and keyword unchanged to the matching
 * apiStores call and registers it through addSubscription with a callback. A success goes to a
 * view method for that list, successLoad for received gifts and getRecevingData for the other
 * list; a failure goes to fail with only the message, dropping the code.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class ReceiverGiftPresenter extends BasePresenter<ReceiverGiftViewImpl> {

    /**
     * Attaches the view at construction, before any request can be started.
     */
    public ReceiverGiftPresenter(ReceiverGiftViewImpl mReceiveGiftView) {
        attachView(mReceiveGiftView);
    }


    public void getReceivedGift(String ownerPhone,int pageIndex, int pageSize, String keyword) {
        addSubscription(apiStores.getReceivedGift(ownerPhone,pageIndex, pageSize, keyword), new SubscribCallBack<ReceivedResult>(new ApiCallback<ReceivedResult>() {

            @Override
            public void onSuccess(ReceivedResult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.fail(msg);
            }

            // Nothing happens on completion; the view hears only about success or failure.
            @Override
            public void onCompleted() {

            }
        }));

    }

    public void getReceivingGift(String ownerPhone,int pageIndex, int pageSize, String keyword) {
        addSubscription(apiStores.getReceivingGift(ownerPhone,pageIndex, pageSize, keyword), new SubscribCallBack<ReceivingResult>(new ApiCallback<ReceivingResult>() {

            @Override
            public void onSuccess(ReceivingResult model) {
                mvpView.getRecevingData(model);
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
