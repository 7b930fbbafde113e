/*
 * Requests gifts for a category and hands the outcome to the attached view. A successful response
 * goes to successLoad, and a failure's message goes to fail.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.GetGiftBody;

public class ShowFragmentPresenter extends BasePresenter<ShowFragmentOperateView> {

    /**
     * The view is attached at construction, so callbacks can reach it as soon as a request is
     * made.
     */
    public ShowFragmentPresenter(ShowFragmentOperateView view) {
        attachView(view);
    }

    public void getGiftByCategory(GetGiftBody giftBody) {
        addSubscription(apiStores.getGift(giftBody), new SubscribCallBack<GiftShowEntity>(new ApiCallback<GiftShowEntity>() {
            @Override
            public void onSuccess(GiftShowEntity model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the failure code is dropped.
                mvpView.fail(msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


}
