/*
 * Presenter that only attaches the given view; it issues no requests itself.
 */
package com.calretec.lw16.liwang.liwang_business.camera_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

public class CameraGiftPresenter extends BasePresenter<CameraGiftImpl> {
    public CameraGiftPresenter(CameraGiftImpl mvpView) {
        attachView(mvpView);
    }
}
