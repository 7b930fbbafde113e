/*
 * Shows the user agreement screen. It binds the title bar and a text view from its layout, sets
 * the back label and title text, and leaves through ActivityStackManager when back is tapped.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;

/**
 * 用户协议啊
 */

public class ArguementActivity extends MvpActivity<BasePresenter> {


    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleName;
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the required ids in
        // it.
        setContentView(R.layout.arguement_activity_view);
        ButterKnife.bind(this);

        if (null != titleLeft) {
            titleLeft.setText("返回");
        }
        if (null != titleName) {
            titleName.setText("用户协议");
        }

    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        // Passes the inherited mActivity to the ActivityStackManager singleton to handle leaving
        // the screen.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No screen-specific logic is needed, so the base receives a plain BasePresenter.
        return new BasePresenter();
    }
}
