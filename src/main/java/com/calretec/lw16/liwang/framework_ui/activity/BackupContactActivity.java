/*
 * Shows the contact backup screen. It binds its views, sets the back label and title, and handles
 * two taps: back goes through ActivityStackManager, and the start button shows a message.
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
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;

/**
 * 备份通信录
 */

public class BackupContactActivity extends MvpActivity<BasePresenter> {


    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.backup_contact_start)
    TextView backupContactStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_contact_activity_view);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, so the fields it writes to are already set.
        setInitView();
    }

    private void setInitView() {

        if (null != titleLeft) {
            titleLeft.setText("返回");
        }
        if (null != titleTitleName) {
            titleTitleName.setText("更新通讯录");
        }
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        // Delegates leaving to the ActivityStackManager singleton, passing the inherited
        // mActivity.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }


    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter logic, so a plain BasePresenter is supplied.
        return new BasePresenter();
    }

    @OnClick(R.id.backup_contact_start)
    void startBackup(View view) {


        // The tap shows a completion message through HiFoToast, which is constructed with the
        // inherited mContext.
        new HiFoToast(mContext, "备份完成");
    }

}
