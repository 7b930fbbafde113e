/*
 * Find-gift screen that only wires up its presenter; all of the IFindGiftView callbacks have empty
 * bodies, so presenter results have no visible effect.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;

import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.findgift_mvc.FindGiftPresenter;
import com.calretec.lw16.liwang.liwang_business.findgift_mvc.IFindGiftView;

public class FindGiftActivity extends MvpActivity<FindGiftPresenter> implements IFindGiftView {
    @Override
    protected FindGiftPresenter createPresenter() {
        // Passes this activity to the presenter as its view.
        return new FindGiftPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No layout is set, so the screen has no content of its own.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void successLoad(String data) {

    }

    @Override
    public void fail(String result) {

    }

    @Override
    public void sendGift() {

    }

    @Override
    public void receiveGift() {

    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void hide() {

    }
}
