/*
 * Base fragment that makes the subclass's presenter in onCreate and detaches it in onDestroy,
 * which ends its running requests.
 */
package com.calretec.lw16.liwang.framework_mvcbasic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of every tab and page fragment: the same fields as {@link MvpActivity}.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment {
    protected P mvpPresenter;
    protected Context mContext;
    protected Activity mActivity;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getActivity already returns the host here, because a fragment is attached before
        // onCreate; mContext is that same activity.
        mActivity = getActivity();
        mContext = mActivity;
        // Made before super.onCreate, so later lifecycle code finds the presenter; a null
        // presenter is tolerated by onDestroy.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
