/*
 * Runs sign-in with a phone number and an SMS code. startSendCode checks the number and, when no
 * countdown is active, asks the presenter for a code and starts a 60-second timer that locks the
 * button. startLogin sends the phone number and code. After a successful login, successLoad saves
 * the phone number, token, image URL and user id, then requests the profile. getUserInfo stores
 * the names and avatar and either closes with result 8 or, when the profile has no nickname or
 * name, opens ModifyUserInfoActivity first. runningThree is shared between the click handler and
 * the timer.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginResult;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginBody;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginImpl;
import com.calretec.lw16.liwang.liwang_business.quick_login_mvp.QuickLoginPresenter;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoEntity;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

/**
 * 快捷登录页面
 */
public class QuickLoginActivity extends MvpActivity<QuickLoginPresenter> implements QuickLoginImpl {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.quick_login_edit_phone)
    EditText quickLoginEditPhone;
    @BindView(R.id.quick_login_edit_phone_image)
    ImageView quickLoginEditPhoneImage;
    @BindView(R.id.quick_login_sendcode)
    TextView quickLoginSendcode;
    @BindView(R.id.quick_login_codeinput)
    EditText loginCodeinput;
    @BindView(R.id.quick_login_start)
    TextView quickLoginStart;

    /**
     * 是否在获取验证码
     */
    private boolean runningThree = false;
    /**
     * 计时器
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        // Ticks once a second for 60 s; integer division truncates the remaining time, so 45600 ms
        // left shows 45秒.
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            quickLoginSendcode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what lets startSendCode request a new code once the 60 s
            // have passed.
            runningThree = false;
            quickLoginSendcode.setText("发送验证码");
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Only non-empty text is checked: a valid mobile number shows the image and an invalid
            // one hides it, while an emptied field leaves the image as it last was.
            if (!TextUtils.isEmpty(charSequence)) {
                if (AppUtils.isMobile(charSequence.toString())) {
                    AppUtils.showView(quickLoginEditPhoneImage);
                } else {
                    AppUtils.notShowView(quickLoginEditPhoneImage);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_login_activity_view);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (titleTitleName != null) {
            titleTitleName.setText("快捷登录");
        }
        AppUtils.showView(titleLeft);
        titleLeft.setText("返回");
        // The watcher is attached after ButterKnife has bound the image view that it toggles.
        quickLoginEditPhone.addTextChangedListener(textWatcher);
    }

    /**
     * 开始发送验证码
     *
     * @param view 发送验证码按钮
     */
    @OnClick(R.id.quick_login_sendcode)
    void startSendCode(View view) {
        // The checks run in order: empty number, invalid number, then an active countdown. A tap
        // during the countdown does nothing.
        if (TextUtils.isEmpty(quickLoginEditPhone.getText().toString())) {
            new HiFoToast(mContext, "请输入电话号码");
        } else if (!AppUtils.isMobile(quickLoginEditPhone.getText().toString())) {
            new HiFoToast(mContext, "请输入正确的手机号码");
        } else if (!runningThree) {
            // The flag is set at once, so a second tap before the timer's first tick is also
            // ignored.
            runningThree = true;
            if (mvpPresenter != null) {
                mvpPresenter.getCode(quickLoginEditPhone.getText().toString(), "正在发送验证码");
            }
            downTimer.start();
        }
    }

    /**
     * 开始登录
     *
     * @param view 登录按钮
     */
    @OnClick(R.id.quick_login_start)
    void startLogin(View view) {
        // Only emptiness is checked here, not the mobile format that startSendCode tests.
        if (TextUtils.isEmpty(quickLoginEditPhone.getText().toString())) {
            new HiFoToast(mContext, "请输入电话号码");
        } else if (TextUtils.isEmpty(loginCodeinput.getText().toString())) {
            new HiFoToast(mContext, "请输入验证码");
        } else {
            if (mvpPresenter != null) {
                QuickLoginBody body = new QuickLoginBody();
                body.setPhone(quickLoginEditPhone.getText().toString());
                body.setVerifyCode(loginCodeinput.getText().toString());
                mvpPresenter.quickLogin(body, "正在登录");
            }
        }
    }

    @Override
    public void successLoad(LoginResult entity) {
        // An empty token, image URL or user id is skipped, so any value saved earlier under that
        // key stays. The phone number is always overwritten with the field's text.
        if (entity.isStatus()) {
            new HiFoToast(mContext, "登录成功");
            PreferenceUtil.getInstance(mContext).saveString("phone", quickLoginEditPhone.getText().toString());
            if (!TextUtils.isEmpty(entity.getToken())) {
                PreferenceUtil.getInstance(mContext).saveString("token", entity.getToken());
            }
            if (!TextUtils.isEmpty(entity.getReturnUrl())) {
                PreferenceUtil.getInstance(mContext).saveString("imageUrl", entity.getReturnUrl());
            }
            if (!TextUtils.isEmpty(entity.getUserId())) {
                PreferenceUtil.getInstance(mContext).saveString("UserId", entity.getUserId());
            }
            // The profile request continues the login, and its reply arrives in getUserInfo.
            mvpPresenter.getUserInfo(entity.getUserId());
        }
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    public void fail(String result) {
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void getUserInfo(UserInfoResult userInfoResult) {
        if (userInfoResult.isStatus()) {
            UserInfoEntity userInfoEntity = userInfoResult.getResult();
            if (userInfoEntity != null) {
                // modify becomes true when a nickname or a name is present. The avatar does not
                // count, so a profile with only an avatar still goes to the registration form.
                boolean modify = false;
                if (!TextUtils.isEmpty(userInfoEntity.getNickName())) {
                    modify = true;
                    PreferenceUtil.getInstance(mContext).saveString("nikename", userInfoEntity.getNickName());
                }
                if (!TextUtils.isEmpty(userInfoEntity.getName())) {
                    modify = true;
                    PreferenceUtil.getInstance(mContext).saveString("name", userInfoEntity.getName());
                }
                if (!TextUtils.isEmpty(userInfoEntity.getAvatar())) {
                    PreferenceUtil.getInstance(mContext).saveString("avatar", userInfoEntity.getAvatar());
                }
                if (!modify) {
                    Intent intent = new Intent(this, ModifyUserInfoActivity.class);
                    intent.putExtra("mode", ModifyUserInfoActivity.MODE_REGISTRE);
                    // Request code 2 pairs with onActivityResult, which closes this screen with
                    // result 8 only when the form returns code 2.
                    startActivityForResult(intent, 2);
                } else {
                    // Result 8 goes to whichever screen started this one for a result, and it is
                    // set only on this login-plus-profile path.
                    setResult(8);
                    ActivityStackManager.getInstance().exitActivity(mActivity);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            setResult(8);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @Override
    public void sendCodeSuccess(OrdinalTextEntity result) {
        // On failure the reply's message is preferred, with fixed text used when that message is
        // empty.
        if (result.isStatus()) {
            new HiFoToast(mContext, "短信发送成功");
        } else {
            if (!TextUtils.isEmpty(result.getMessage())) {
                new HiFoToast(mContext, result.getMessage());
            } else {
                new HiFoToast(mContext, "短信发送失败");
            }
        }
    }

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this);
    }

    @Override
    public void hide() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the button label after the activity is
        // destroyed.
        downTimer.cancel();
    }
}
