/*
 * Runs the index screen's three network requests and hands each outcome to the attached
 * IIndexMainView. Every request goes through addSubscription with an ApiCallback wrapped in
 * SubscribCallBack: onSuccess passes the typed result to a view method, onFailure forwards only
 * the message to falil, and onCompleted calls hideLoad. Only getScenType shows the loader first.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class IndexMainPresenter extends BasePresenter<IIndexMainView> {
    public IndexMainPresenter(IIndexMainView view) {
        // Attaching here is required before any request, because every callback writes to mvpView.
        attachView(view);
    }

    public void getScenType(String scen, String content_str) {
        // The loader shows content_str until onCompleted hides it.
        mvpView.showLoad(content_str);
        addSubscription(apiStores.loadTypeData(scen), new SubscribCallBack<>(new ApiCallback<ObjectEntity>() {
            @Override
            public void onSuccess(ObjectEntity model) {
                mvpView.success(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric code is dropped; the view receives just the message.
                mvpView.falil(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoad();
            }
        }));
    }

    /**
     * 加载礼物类型
     */
    public void getGiftCategory() {
        // No showLoad here, yet onCompleted still calls hideLoad.
        addSubscription(apiStores.getGiftCategories(), new SubscribCallBack<>(new ApiCallback<GiftCategoryReult>() {
            @Override
            public void onSuccess(GiftCategoryReult model) {
                mvpView.loadGiftCategiry(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.falil(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoad();
            }
        }));
    }

    /**
     * 加载广告
     *
     * @param banner bannerbody
     */

    public void getBanner(BannerBody banner) {
        addSubscription(apiStores.getBanner(banner), new SubscribCallBack<>(new ApiCallback<BannerResult>() {
            @Override
            public void onSuccess(BannerResult model) {
                mvpView.getBanner(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.falil(msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideLoad();
            }
        }));
    }
}
