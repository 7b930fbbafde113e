/*
 * Presenter that attaches the given IFindGiftView in its constructor, so the view is linked as
 * soon as the presenter exists.
 */
package com.calretec.lw16.liwang.liwang_business.findgift_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

public class FindGiftPresenter extends BasePresenter<IFindGiftView> {

    public FindGiftPresenter(IFindGiftView mvpView) {
        attachView(mvpView);
    }

    public void sendGift() {
    }

    public void receiveGift() {
    }
}
