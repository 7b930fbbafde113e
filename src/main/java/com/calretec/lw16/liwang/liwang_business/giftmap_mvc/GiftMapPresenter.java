/*
 * Presenter that attaches its IGiftMapView in the constructor and adds no other behaviour.
 */
package com.calretec.lw16.liwang.liwang_business.giftmap_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

public class GiftMapPresenter extends BasePresenter<IGiftMapView>{
    public GiftMapPresenter(IGiftMapView mvpView){
        attachView(mvpView);
    }
}
