/*
 * Fetches every gift category and routes the outcome to the attached AllGiftImpl view. The
 * constructor attaches the view, and getGiftCategory hands the request and its callback to
 * addSubscription. Success is passed to successLoad, failure to fail, and completion to hide.
 */
package com.calretec.lw16.liwang.liwang_business.all_gift_skan_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryReult;

public class AllGiftPresenter extends BasePresenter<AllGiftImpl> {
    public AllGiftPresenter(AllGiftImpl mvpView) {
        attachView(mvpView);
    }


    /**
     * 获取所有礼物的种类
     */
    public void getGiftCategory() {
        // No loading() call is made before the request starts. A failure reports only its message,
        // dropping the code, and hides nothing itself.
        addSubscription(apiStores.getGiftCategories(), new SubscribCallBack<>(new ApiCallback<GiftCategoryReult>() {
            @Override
            public void onSuccess(GiftCategoryReult model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.fail(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hide();
            }
        }));
    }
}
