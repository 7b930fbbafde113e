/*
 * Shows one user-info value for editing and hands the edited text back to the caller. The
 * launching intent may carry a "type" string, shown as the screen title, and a "value" string, put
 * into the edit box. The left title button leaves without setting a result. The right one returns
 * the box's text under "value" with result code 2. ButterKnife must bind before initView runs,
 * because initView reads the bound views.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;

/**
 * 根据type来设定修改的用户信息种类
 */
public class UserInfoEditActivity extends MvpActivity<BasePresenter> {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.modify_info_edit)
    EditText modifyInfoEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_edit_activity_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (titleRight != null) {
            titleRight.setText("保存");
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                String type = getIntent().getStringExtra("type");
                titleTitleName.setText(type);
            }
            if (getIntent().hasExtra("value")) {
                modifyInfoEdit.setText(getIntent().getStringExtra("value"));
                // Setting the selection to the string's length puts the cursor after the last
                // character, e.g. a value "abc" gives selection 3.
                modifyInfoEdit.setSelection(getIntent().getStringExtra("value").length());
            }
        }
    }


    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @OnClick(R.id.title_right)
    void saveValue(View view) {
        Intent intent = new Intent();
        intent.putExtra("value", modifyInfoEdit.getText().toString());
        // The caller receives code 2 together with the text, which is an empty string when the box
        // has been cleared.
        setResult(2, intent);
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
