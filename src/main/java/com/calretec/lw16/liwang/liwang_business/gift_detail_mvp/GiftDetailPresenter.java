package com.calretec.lw16.liwang.liwang_business.gift_detail_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class GiftDetailPresenter extends BasePresenter<GiftDetailImpl>{
    public GiftDetailPresenter(GiftDetailImpl mvpView) {
        attachView(mvpView);
    }

    /**
     * Loads the detail for TanId. On success the whole MySendGiftDetail wrapper, not only its
     * entity, goes to the view's successLoad; a failure goes to its fail.
     */
    public void getMyGift(String TanId){
        addSubscription(apiStores.getMyGift(TanId), new SubscribCallBack<>(new ApiCallback<MySendGiftDetail>() {
            @Override
            public void onSuccess(MySendGiftDetail model) {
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
