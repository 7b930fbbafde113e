/*
 * Screen for either resetting a forgotten password or changing the current one. The "mode" int
 * extra (FORGET by default) picks the title and the submit label. Send-code asks the presenter for
 * an SMS code and starts a 60-second countdown on its button, and submit checks the three inputs
 * before sending a ModifyPswBody. The presenter answers through loading, hide, codeSuccess,
 * successLoad and fail, which show or dismiss one shared WaitDialog and report with toasts.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp.ModifyPsdImpl;
import com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp.ModifyPswBody;
import com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp.ModifyPswPresenter;

/**
 * 重置密码
 */

public class LostAndModifyPsdActivity extends MvpActivity<ModifyPswPresenter> implements ModifyPsdImpl {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.modify_psw_phone)
    EditText modifyPswPhone;
    @BindView(R.id.modify_psw_code)
    EditText modifyPswCode;
    @BindView(R.id.modify_psd_sendcode)
    TextView modifyPsdSendcode;
    @BindView(R.id.modify_psw_newpassword)
    EditText modifyPswNewpassword;
    @BindView(R.id.modify_psw_submit)
    TextView modifyPswSubmit;
    public static final int MODIFY = 1;
    public static final int FORGET = 2;
    /**
     * Stays FORGET unless the launching intent carries a "mode" extra. Any value other than FORGET
     * is treated as a change of password.
     */
    private int mode = FORGET;
    /**
     * True while a countdown is pending. startSendCode sets it before starting the timer and only
     * onFinish clears it, so taps during the 60 seconds are ignored.
     */
    private boolean runningThree = false;
    /**
     * Runs for 60000 ms with a tick every 1000 ms. Integer division turns, for example, 45300 ms
     * left into "45" plus the seconds suffix on the send-code button.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            modifyPsdSendcode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            modifyPsdSendcode.setText("发送验证码");
        }
    };
    private WaitDialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password_activity_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getIntExtra("mode",FORGET);
        }
        if (mode == FORGET) {
            titleTitleName.setText("找回密码");
            modifyPswSubmit.setText("保存");
        } else {
            titleTitleName.setText("修改密码");
            modifyPswSubmit.setText("修改");
        }
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @OnClick(R.id.modify_psd_sendcode)
    void startSendCode(View view) {
        // A code is requested only when the phone is non-empty and no countdown is running. The
        // timer starts even without a presenter, so the button still locks for a minute.
        if(!TextUtils.isEmpty(modifyPswPhone.getText().toString()) && !runningThree){
            runningThree = true;
            if (mvpPresenter != null) {
                mvpPresenter.getCode(modifyPswPhone.getText().toString(),"正在发送验证码");
            }
            downTimer.start();
        }
    }

    @OnClick(R.id.modify_psw_submit)
    void submit(View view) {
        // The checks run phone, then code, then new password, and stop with a toast at the first
        // empty one. The presenter therefore only gets a body with three non-empty values.
        if (TextUtils.isEmpty(modifyPswPhone.getText().toString())) {
            new HiFoToast(mContext,"请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(modifyPswCode.getText().toString())) {
            new HiFoToast(mContext,"请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(modifyPswNewpassword.getText().toString())) {
            new HiFoToast(mContext,"请输入新密码");
            return;
        }
        if (mvpPresenter != null) {
            ModifyPswBody body = new ModifyPswBody();
            body.setVerifyCode(modifyPswCode.getText().toString());
            body.setPhone(modifyPswPhone.getText().toString());
            body.setNewPassword(modifyPswNewpassword.getText().toString());
            mvpPresenter.modifyPassword(body,"正在保存");
        }
    }

    @Override
    public void successLoad(OrdinalTextEntity ordinalTextEntity) {
        // The dialog closes first whatever the status. When status is false, the server's message
        // is toasted if present and a generic failure text if not.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (ordinalTextEntity.isStatus()){
            new HiFoToast(mContext,"密码修改成功");
            if (mode == FORGET) {
                Intent intent = new Intent();
                intent.putExtra("phone", modifyPswPhone.getText().toString());
                intent.putExtra("mode","forget");
                // Returns result code 2 with the phone and mode "forget" to whichever activity
                // started this one, then exits without touching stored preferences.
                this.setResult(2,intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            } else {
                // After a change of password, the saved phone, token, imageUrl and UserId are
                // overwritten with empty strings. LoginActivity is then opened with the phone and
                // mode "modify".
                PreferenceUtil.getInstance(mContext).saveString("phone", "");
                PreferenceUtil.getInstance(mContext).saveString("token", "");
                PreferenceUtil.getInstance(mContext).saveString("imageUrl", "");
                PreferenceUtil.getInstance(mContext).saveString("UserId", "");
                Intent intent = new Intent(this,LoginActivity.class);
                intent.putExtra("phone", modifyPswPhone.getText().toString());
                intent.putExtra("mode","modify");
                startActivity(intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        } else {
            if (!TextUtils.isEmpty(ordinalTextEntity.getMessage())) {
                new HiFoToast(mContext,ordinalTextEntity.getMessage());
            } else {
                new HiFoToast(mContext,"修改密码失败");
            }
        }
    }

    @Override
    public void fail(String result) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void codeSuccess(OrdinalTextEntity ordinalTextEntity) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // The countdown started in startSendCode keeps running on either outcome, so a failed send
        // still locks the button until onFinish.
        if (ordinalTextEntity.isStatus()) {
            new HiFoToast(mContext,"短信发送成功");
        } else {
            if (!TextUtils.isEmpty(ordinalTextEntity.getMessage())) {
                new HiFoToast(mContext,ordinalTextEntity.getMessage());
            } else {
                new HiFoToast(mContext,"短信发送失败，请一分钟后再试");
            }
        }
    }

    private void createDialog(String waitDialogtitle) {
        // The dialog is built only once, so it keeps the title from the first loading call. Later
        // titles are not applied to the reused dialog.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity,R.style.wait_dialog,waitDialogtitle);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }
    @Override
    public void loading(String loading) {
        createDialog(loading);
    }

    @Override
    public void hide() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to modifyPsdSendcode after destruction.
        downTimer.cancel();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected ModifyPswPresenter createPresenter() {
        return new ModifyPswPresenter(this);
    }
}
