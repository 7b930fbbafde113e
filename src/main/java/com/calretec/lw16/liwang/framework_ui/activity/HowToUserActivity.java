/*
 * Shows the how-to-use layout with a title bar whose left item reads a back label and whose centre
 * shows fixed title text. Tapping the left item removes this screen through the shared activity
 * stack manager.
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

public class HowToUserActivity extends MvpActivity<BasePresenter> {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_user_activity_view);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // bind would already have failed if either view were missing, so these checks only guard
        // the fields.
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (titleTitleName != null) {
            titleTitleName.setText("玩转礼网");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick(R.id.title_left)
    void backActivity(View v) {
        // Leaves through the stack manager's exitActivity, passing the base class's mActivity
        // reference.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }
}
