package com.calretec.lw16.liwang.framework_mvcbasic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: creates the presenter before the subclass code runs and detaches it when
 * the screen goes.
 */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mvpPresenter;
    protected Context mContext;
    protected Activity mActivity;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
