/*
 * Shows the About screen. After its views are bound, it fills the title bar and a version label.
 * Taps are routed to leave through ActivityStackManager or to start ArguementActivity,
 * HowToUserActivity or CallBackActivity.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;

/**
 * 关于礼往
 */

public class AboutLiWangActivity extends MvpActivity<BasePresenter> {


    @BindView(R.id.title_left)
    TextView titleleft;
    @BindView(R.id.title_title_name)
    TextView titleName;
    @BindView(R.id.user_aboutus_imageview)
    ImageView userAboutusImageview;
    @BindView(R.id.user_aboutus_arguement)
    RelativeLayout userAboutusArguement;
    @BindView(R.id.user_aboutus_help)
    RelativeLayout userAboutusHelp;
    @BindView(R.id.user_aboutus_callback)
    RelativeLayout userAboutusCallback;
    @BindView(R.id.app_versionname)
    TextView appVersionName;

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no logic of its own, so the MvpActivity base is given a plain
        // BasePresenter.
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it and
        // fails on any required id that is missing.
        setContentView(R.layout.aboutliwang_activity_view);
        ButterKnife.bind(this);

        setInitView();
    }

    private void setInitView() {

        if (null != titleleft) {
            titleleft.setText("返回");
        }

        if (null != titleName) {
            titleName.setText("关于礼往");
        }

        // The label is the fixed app name joined directly to the version name from AppUtils. For
        // example, a version name of 1.2 gives the app name followed by 1.2, with no space between
        // them.
        String appName = AppUtils.getVersionName(mContext);
        appVersionName.setText("礼往" + appName);
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        // Leaving is delegated to the ActivityStackManager singleton, which is passed the
        // inherited mActivity; the activity does not call finish() itself.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @OnClick(R.id.user_aboutus_arguement)
    void startArguement(View view) {
        // Each of the three row handlers starts its target screen with a plain explicit Intent
        // that carries no extras.
        Intent intent = new Intent(this, ArguementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_aboutus_help)
    void startHelp(View view) {

        Intent intent = new Intent(this, HowToUserActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_aboutus_callback)
    void callBack(View view) {

        Intent intent = new Intent(this, CallBackActivity.class);
        startActivity(intent);
    }

}
