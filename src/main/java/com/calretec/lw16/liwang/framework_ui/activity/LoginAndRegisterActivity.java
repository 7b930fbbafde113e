/*
 * Entry screen that inflates its layout, binds the bottom container and the start text, and opens
 * HomeFragmentActivity when start is tapped. Its MVP presenter is a LoginAndRegisterPresenter
 * built around this activity.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.login_register_mvp.LoginAndRegisterImpl;
import com.calretec.lw16.liwang.liwang_business.login_register_mvp.LoginAndRegisterPresenter;

public class LoginAndRegisterActivity extends MvpActivity<LoginAndRegisterPresenter> implements LoginAndRegisterImpl{
    @BindView(R.id.login_and_regiser_bottom)
    LinearLayout loginAndRegiserBottom;
    @BindView(R.id.login_and_register_start)
    TextView loginAndRegisterStart;

    @Override
    protected LoginAndRegisterPresenter createPresenter() {
        return new LoginAndRegisterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_and_register_activity_view);
        // Binding has to come after setContentView, because the required views are looked up in
        // the inflated layout and a missing one makes bind fail.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.login_and_register_start)
    void startLogin(View view) {
        // No finish call follows, so this screen is not closed here.
        Intent intent = new Intent(this, HomeFragmentActivity.class);
        startActivity(intent);
    }
}
