/*
 * Presenter that attaches its GiftShowOperateView at construction and declares no other behaviour.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

public class GiftShowPresenter extends BasePresenter<GiftShowOperateView> {
    public GiftShowPresenter(GiftShowOperateView mvpView) {
        attachView(mvpView);
    }
}
