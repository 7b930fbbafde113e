/*
 * Runs a phone-and-password login screen that turns itself into a registration form when the typed
 * number is not yet known. Typing a valid mobile number asks the presenter to check the account,
 * and checkAccount switches mode, the code row and the button label. next then sends either a
 * login or a register request, and hasRunning blocks a second request until a callback or a
 * validation failure clears it. A successful registration sets isRegister and logs in
 * automatically. A successful login saves the returned values in preferences, then either
 * registers a push id first or finishes, possibly through the profile screen.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalBooleanEntity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.WaitDialog;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginPresenter;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginResult;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginView;
import com.calretec.lw16.liwang.liwang_business.login_mvc.RegisterBody;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView {
    /**
     * Values of mode: next sends a login request for MODE_LOGIN and a register request for any
     * other value.
     */
    public static final int MODE_LOGIN = 0x001;
    public static final int MODE_REGISTER = 0x002;
    @BindView(R.id.login_image)
    ImageView loginImage;
    @BindView(R.id.login_x86)
    TextView loginX86;
    @BindView(R.id.login_edit_phone)
    EditText loginEditPhone;
    @BindView(R.id.login_edit_phone_image)
    ImageView loginEditPhoneImage;
    @BindView(R.id.login_password)
    ImageView loginPassword;
    @BindView(R.id.login_edit_password)
    EditText loginEditPassword;
    @BindView(R.id.login_edit_password_image)
    ImageView loginEditPasswordImage;
    @BindView(R.id.login_sendcode)
    TextView loginSendcode;
    @BindView(R.id.login_codeinput)
    EditText loginCodeinput;
    @BindView(R.id.login_register_rel)
    RelativeLayout loginRegisterRel;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    @BindView(R.id.login_next)
    TextView loginNext;
    @BindView(R.id.login_quicklogin)
    TextView loginQuickLogin;
    @BindView(R.id.login_close_image)
    ImageView loginCloseImage;
    private  int mode = MODE_LOGIN;//默认是登陆
    /**
     * Set from the launching intent's "method" extra and compared with "first" and "sendgift" to
     * choose the result code. It starts as empty so those equals calls work when no extra was
     * given.
     */
    private String method ="";//用于界面回跳
    /**
     * Created lazily by createDialog and then reused; dismissed in hide, onPause and onDestroy.
     */
    private WaitDialog waitDialog;
    @Override
    protected LoginPresenter createPresenter() {
        // The presenter gets this activity as its LoginView, so its results arrive in the
        // callbacks below.
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_view);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; until then the view fields are null.
        ButterKnife.bind(this);
        // The watcher is added before the phone extra is copied in, so a prefilled valid number
        // also triggers the account check.
        loginEditPhone.addTextChangedListener(phoneTextWatcher);
        if (getIntent()!=null){
            if (getIntent().hasExtra("method")){
                method=getIntent().getStringExtra("method");
            }
            if (getIntent().hasExtra("phone")){
                loginEditPhone.setText(getIntent().getStringExtra("phone"));
                // Puts the cursor after the prefilled number.
                loginEditPhone.setSelection(getIntent().getStringExtra("phone").length());
            }
        }

    }
    @OnClick(R.id.login_quicklogin)
    void startQuickLogin(View view){
        Intent intent=new Intent(this,QuickLoginActivity.class);
        // Request code 5: onActivityResult treats result 8 from this screen as a completed login.
        startActivityForResult(intent,5);
    }
    @OnClick(R.id.login_edit_password_image)
    void startShowPassword(View view){
        // isShowing mirrors whether the password is currently visible. Each tap flips it, the
        // input type and the eye icon.
        if (isShowing){//当前显示密码,切换为隐藏
            isShowing=false;
            loginEditPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            loginEditPassword.setSelection(loginEditPassword.getText().toString().length());
            loginEditPasswordImage.setImageResource(R.mipmap.icon_password_normal);
        }else{//当前隐藏密码,切换为显示
            isShowing=true;
            loginEditPassword.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            loginEditPassword.setSelection(loginEditPassword.getText().toString().length());
            loginEditPasswordImage.setImageResource(R.mipmap.icon_password_select);
        }
    }
    /**忘记密码**/
    @OnClick(R.id.login_forget_password)
    void forgetPsd(View v){
        Intent intent=new Intent(this,LostAndModifyPsdActivity.class);
        intent.putExtra("mode",LostAndModifyPsdActivity.FORGET);
        // Request code 9: a result of 2 may carry a "phone" extra, which is copied into the phone
        // field.
        startActivityForResult(intent,9);
    }
    private boolean isShowing=false;//是否已经显示
    @Override
    public void successLoad(OrdinalTextEntity tResult) {

    }

    @Override
    public void fail(String failMessage) {
        // Only releases the request guard so that next can send again; no message is shown here.
        hasRunning=false;//请求结束后表示下一次可以继续请求

    }

    @Override
    public void loginSuccess(LoginResult entity) {
        hasRunning=false;//请求结束后表示下一次可以继续请求
        // A false status means the login was refused. Its message, or a default one, is shown and
        // nothing is saved.
        if (entity.isStatus()){
            new HiFoToast(mContext,"登录成功");
            // The saved phone comes from the input field, not from the result. Token, image url
            // and user id are saved only when non-empty; otherwise any earlier stored value stays
            // in place.
            PreferenceUtil.getInstance(mContext).saveString("phone",loginEditPhone.getText().toString());
            if (!TextUtils.isEmpty(entity.getToken())){
                PreferenceUtil.getInstance(mContext).saveString("token",entity.getToken());
            }
            if (!TextUtils.isEmpty(entity.getReturnUrl())){
                PreferenceUtil.getInstance(mContext).saveString("imageUrl",entity.getReturnUrl());
            }
            if (!TextUtils.isEmpty(entity.getUserId())){
                PreferenceUtil.getInstance(mContext).saveString("UserId",entity.getUserId());
            }
            // When both a stored push id and a user id exist, navigation waits for
            // setJpushSuccess; otherwise this method closes the screen itself.
            String pushId= PreferenceUtil.getInstance(mContext).getString("channId","");
            //这里需要重新调极光接口
            if (!TextUtils.isEmpty(pushId)&&!TextUtils.isEmpty(entity.getUserId())){
                mvpPresenter.setJpush(entity.getUserId(),pushId,"");

            }else{
                // isRegister is set only in registerSuccess. A login that follows a registration
                // therefore opens ModifyUserInfoActivity with mode 1 and, as this screen closes,
                // hands it this screen's caller, which gets its result 2 once the profile is saved.
                if (isRegister){
                    Intent intent=new Intent(this, ModifyUserInfoActivity.class);
                    intent.putExtra("id",entity.getUserId());
                    intent.putExtra("mode",ModifyUserInfoActivity.MODE_REGISTRE);
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    ActivityStackManager.getInstance().exitActivity(mActivity);

                }else{
                    // All three branches set result 2 and close, so method does not change the
                    // outcome here.
                    if (method.equals("first")){
                        setResult(2);
                        ActivityStackManager.getInstance().exitActivity(mActivity);
                    }else if (method.equals("sendgift")){
                        setResult(2);
                        ActivityStackManager.getInstance().exitActivity(mActivity);
                    }else{
                        setResult(2);
                        ActivityStackManager.getInstance().exitActivity(mActivity);
                    }
                }
            }
        }else{
            if (!TextUtils.isEmpty(entity.getMessage())){
                new HiFoToast(mContext,entity.getMessage());
            }else{
                new HiFoToast(mContext,"登录失败,请重新登录");
            }
        }
    }  /**
     * 设置jpush的信息
     */
    @Override
    public void setJpushSuccess(OrdinalTextEntity ordinalTextEntity) {
        // Routes the same way as the fallback in loginSuccess, except that the profile intent
        // carries no "id" extra.
        if (isRegister){
            Intent intent=new Intent(this, ModifyUserInfoActivity.class);
            intent.putExtra("mode",ModifyUserInfoActivity.MODE_REGISTRE);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            ActivityStackManager.getInstance().exitActivity(mActivity);

        }else{
            if (method.equals("first")){
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }else if (method.equals("sendgift")){
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }else{
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 8 from quick login (request 5): a caller that passed method "first" gets result
        // 9, and any other caller gets 2. The later checks test other request codes, so at most
        // one branch runs.
        if (requestCode==5&&resultCode==8){//登录成功后,新用户
            if (method.equals("first")){
                setResult(9);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }else if (method.equals("sendgift")){
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }else{
                setResult(2);
                ActivityStackManager.getInstance().exitActivity(mActivity);
            }
        }
        // Returning from password recovery with a chosen number puts it in the phone field, which
        // through the watcher checks that account again.
        if (requestCode==9&&resultCode==2){//修改完密码、选择手机号一块返回
            if (data.hasExtra("phone")){
                loginEditPhone.setText(data.getStringExtra("phone"));
                loginEditPhone.setSelection(data.getStringExtra("phone").length());
            }

        }else if (requestCode==4&&resultCode==2){//修改完成后 点击返回
            // Request 4 with result 2 passes result 2 on to this screen's caller and closes.
            setResult(2);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            // The back key is consumed, and closing goes through ActivityStackManager instead of
            // the default back handling.
            ActivityStackManager.getInstance().exitActivity(mActivity);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void registerSuccess(OrdinalTextEntity entity) {
        hasRunning=false;//请求结束后表示下一次可以继续请求
        if (entity.isStatus()){
            new HiFoToast(mContext,"注册成功");
            // Nothing in this class resets isRegister, so it stays true for the rest of this
            // activity. startLogin reuses the phone and password just registered, and loginSuccess
            // then takes the registration path.
            isRegister=true;//进行一次登录操作
            //进行自动登陆 然后去填写个人信息
            startLogin();//进行自动登陆
        }else{
            if (!TextUtils.isEmpty(entity.getMessage())){
                new HiFoToast(mContext,entity.getMessage());
            }else{
                new HiFoToast(mContext,"注册失败,请重新再注册");
            }
        }
    }

    /**
     * For each edit that leaves a non-empty, valid mobile number, asks the presenter whether the
     * account exists, and the answer arrives in checkAccount. Every such change sends a new check.
     */
    private TextWatcher phoneTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())){
                if (AppUtils.isMobile(s.toString())){//判断是不是手机号
                    if (mvpPresenter!=null){//然后判断你是否已经存在了
                        mvpPresenter.checkAccount(s.toString());
                    }

                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private boolean isRegister =false;//是否已经注册了?
    /**
     * Guards against duplicate login or register requests. next sets it; fail, loginSuccess,
     * registerSuccess and each validation failure in startLogin and startRegister clear it.
     */
    private boolean hasRunning=false;
    @Override
    public void checkAccount(OrdinalBooleanEntity tResult) {
        //如果不存在,就要显示验证码等,如果存在,直接显示登陆
        if (tResult.isStatus()){
            // getResult false means the number is unknown: the code row appears, mode becomes
            // register and the button is relabelled. When status is false nothing changes, and the
            // previous mode stays.
            if (!tResult.getResult()){//如果用户不存在,就显示验证码输入
                AppUtils.showView(loginRegisterRel);
                mode=MODE_REGISTER;//注册状态
                AppUtils.notShowView(loginEditPhoneImage);
                loginNext.setText("注册");
            }else{
                mode=MODE_LOGIN;//登录状态
                AppUtils.notShowView(loginRegisterRel);
                AppUtils.showView(loginEditPhoneImage);
                loginNext.setText("登录");
            }
        }
    }
    /**
     * True while the 60-second countdown runs, so startSendCode ignores taps until onFinish clears
     * it.
     */
    private boolean runningThree=false;
    @OnClick(R.id.login_sendcode)
    void startSendCode(View view){//发送短信验证码
       // An empty phone field is ignored without a message. The countdown starts whether or not a
       // presenter exists.
       if (!TextUtils.isEmpty(loginEditPhone.getText().toString())){
           if (!runningThree){
               runningThree=true;
               if (mvpPresenter!=null){
                   mvpPresenter.getCode(loginEditPhone.getText().toString(),"正在发送验证码");
               }
               downTimer.start();//开始倒计时
           }
       }
    }
    @OnClick(R.id.login_close_image)
    void closeActivity(View view){
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }
    @OnClick(R.id.login_next)
    void next(View view){
        if (mode==MODE_LOGIN){//登录
            // Both branches share hasRunning, so only one login or register request can be pending
            // at a time.
            if (!hasRunning){//本次登录-注册-重置可以进行
                hasRunning=true;
                startLogin();

            }
        }else{//注册
            //1、手机号验证码,
            if (!hasRunning){//本次登录-注册-重置可以进行
                hasRunning=true;
                startRegister();

            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, which resets hasRunning and shows a
     * message. For example, "123" passes the empty check, fails isMobile, and no request is sent.
     */
    private void startLogin(){
        if (TextUtils.isEmpty(loginEditPhone.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请先输入用户名");
        }else if (!AppUtils.isMobile(loginEditPhone.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请输入正确的手机号码");
        }else if (TextUtils.isEmpty(loginEditPassword.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请先输入密码");
        }else{
            if (mvpPresenter!=null){
                mvpPresenter.login(loginEditPhone.getText().toString(),loginEditPassword.getText().toString(),"正在登陆");
            }
        }
    }
    /**
     * Runs the same checks as startLogin plus a non-empty verification code, then sends the phone,
     * password and code to the presenter in a RegisterBody.
     */
    private void startRegister(){
        if (TextUtils.isEmpty(loginEditPhone.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请先输入用户名");
        }else if (!AppUtils.isMobile(loginEditPhone.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请输入正确的手机号码");
        }else if (TextUtils.isEmpty(loginEditPassword.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请先输入密码");
        }else if (TextUtils.isEmpty(loginCodeinput.getText().toString())){
            hasRunning=false;
            new HiFoToast(mContext,"请先验证码");
        }else if (mvpPresenter!=null){//开始请求
            RegisterBody registerBody=new RegisterBody();
            registerBody.setVerifyCode(loginCodeinput.getText().toString());
            registerBody.setPhone(loginEditPhone.getText().toString());
            registerBody.setPassword(loginEditPassword.getText().toString());
            mvpPresenter.register(registerBody,"正在注册");
        }
    }
    @Override
    public void sendCodeSuccess(OrdinalTextEntity entity) {
        // Only reports the outcome; the countdown started in startSendCode keeps running even when
        // sending failed.
        if (entity.isStatus()){
            new HiFoToast(mContext,"短信发送成功");
        }else{
            if (!TextUtils.isEmpty(entity.getMessage())){
                new HiFoToast(mContext,entity.getMessage());
            }else{
                new HiFoToast(mContext,"短信发送失败，请一分钟后再试");
            }
        }
    }

    @Override
    public void checkCode(OrdinalTextEntity entity) {
        // A valid code leads straight to startRegister, which repeats the field checks before
        // sending.
        if (entity.isStatus()){//如果验证码正确,可以调注册接口
           //调注册接口
             startRegister();
        }else{
            new HiFoToast(mContext,entity.getMessage());
        }

    }
    /**
     * Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds left by integer
     * division, so 42700 ms shows 42.
     */
    private CountDownTimer downTimer=new CountDownTimer(60000,1000) {//倒计时60秒
        @Override
        public void onTick(long millisUntilFinished) {
            // Set again on every tick so the send button stays blocked for the whole run.
            runningThree=true;
            loginSendcode.setText(millisUntilFinished/1000+"秒");
            loginSendcode.setTextColor(ContextCompat.getColor(mContext,R.color.half_white));
            loginSendcode.setBackgroundColor(ContextCompat.getColor(mContext,R.color.darkgray));
        }

        @Override
        public void onFinish() {
            // Restores the label and colours and allows another send.
            runningThree=false;
            loginSendcode.setText("发送验证码");
            loginSendcode.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            loginSendcode.setBackgroundColor(ContextCompat.getColor(mContext,R.color.tab_clolr));
        }
    };
    /**
     * title_def only takes effect when the dialog is first created. Later calls reuse the existing
     * dialog with its original title and only show it if it is hidden.
     */
    private void createDialog(String title_def) {
        if (waitDialog == null) {
            //带有标题的自定义对话框
            waitDialog = new WaitDialog(mActivity, R.style.wait_dialog, title_def);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    @Override
    public void loading(String title_des) {
        createDialog(title_des);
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
        // Dismisses the dialog without discarding it, so a later loading call shows the same
        // dialog again.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch this screen's views.
        downTimer.cancel();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
