package com.calretec.lw16.liwang.liwang_business.upload_gift_mvp;

import android.text.TextUtils;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_net.rxjava.ApiCallback;
import com.calretec.lw16.liwang.framework_net.rxjava.SubscribCallBack;

public class UploadGiftPresenter extends BasePresenter<UploadGiftImpl> {

    public UploadGiftPresenter(UploadGiftImpl baseView) {
        this.attachView(baseView);
    }



    /**
     * Posts the body to addGifts. A null or empty text skips the loading indicator. The indicator
     * is hidden on failure, which also goes to the view's fail, and again on completion.
     */
    public void addGifts(UploadGiftBody body, final String text) {
        if(mvpView != null && !TextUtils.isEmpty(text))
            mvpView.loading(text);

        addSubscription(apiStores.addGifts(body), new SubscribCallBack<>(new ApiCallback<OrdinalTextEntity>() {
            @Override
            public void onSuccess(OrdinalTextEntity model) {
                mvpView.successLoad(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view hides its loading state and gets the failure message.
                if(mvpView != null) {
                    mvpView.hide();
                    mvpView.fail(msg);
                }
            }

            @Override
            public void onCompleted() {
                if(mvpView != null)
                    mvpView.hide();
            }
        }));
    }
}
