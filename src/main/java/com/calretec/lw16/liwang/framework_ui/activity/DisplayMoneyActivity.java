/*
 * Withdrawal screen: a balance in fen arrives as a float intent extra and is shown in yuan, and
 * the user enters an account phone number, a verification code and an amount. A text watcher
 * checks the amount against the balance as it is typed. The send-code button asks the presenter
 * for a code and starts a 60-second countdown. The start button re-checks the inputs and then
 * shows a picker with two payout methods; the choice triggers startCharge, which builds the
 * request body for the presenter. The DisplayMoneyImpl callbacks report results, and changeSuccess
 * closes the screen when the status is true.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.calretec.lw16.liwang.framework_uikite.dialog.IOSDialogView;
import com.calretec.lw16.liwang.liwang_business.display_money_mvp.DisplayMoneyBody;
import com.calretec.lw16.liwang.liwang_business.display_money_mvp.DisplayMoneyImpl;
import com.calretec.lw16.liwang.liwang_business.display_money_mvp.DisplayMoneyPresenter;

import java.util.ArrayList;

/**
 * mvpPresenter comes from createPresenter and is null-checked before each use here.
 */
public class DisplayMoneyActivity extends MvpActivity<DisplayMoneyPresenter> implements DisplayMoneyImpl{
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.display_money_phone)
    EditText displayMoneyPhone;
    @BindView(R.id.display_money_code)
    EditText displayMoneyCode;
    @BindView(R.id.display_send_code)
    TextView displaySendCode;
    @BindView(R.id.display_money_codelaber)
    TextView displayMoneyCodeLaber;
    @BindView(R.id.with_draw_money)
    EditText withDrawMoney;
    @BindView(R.id.display_money_currentmoney)
    TextView displayMoneyCurrentmoney;
    @BindView(R.id.display_all_change)
    TextView displayAllChange;
    @BindView(R.id.display_money_start)
    TextView displayMoneyStart;

    //与后台交互的钱，以分为单位
    //展示给用户的钱，两者之间的换算是/100
    private float money;//传过来的用户的钱，单位为分
    /**
     * Balance in yuan as text, set once in initView as money / 100, so 1050 gives "10.5" and 1000
     * gives "10.0"; it stays empty when no positive balance was passed.
     */
    private String accuntMoney = "";//账户的钱
    private String phone = "";

    /**
     * True while the countdown runs, so repeated taps on the send-code button neither request
     * another code nor restart the timer.
     */
    private boolean runningThree = false;

    /**
     * Modes of the all-balance toggle: MODE_BALANCE means the amount field holds the whole
     * balance, and MODE_NORMAL means the user types the amount.
     */
    public static final int MODE_BALANCE = 0x0001;
    public static final int MODE_NORMAL = 0x0002;

    private IOSDialogView iosDialogView;//提现方式选择对话框
    private ArrayList<String> chargeMethod;//用来存放对话框所需要展示的几种提现方式

    /**
     * @des 验证码倒计时
     * */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {

        // Fires about once a second and shows whole remaining seconds; integer division turns
        // 59999 ms into 59.
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            displaySendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        // Clearing the flag here lets the next tap request a new code.
        @Override
        public void onFinish() {
            runningThree = false;
            displaySendCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops pending ticks from writing to the button after the activity
        // is gone.
        downTimer.cancel();
    }

    /**
     * The screen starts in manual entry, so the first tap on the toggle fills in the full balance.
     */
    private int mode = MODE_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_money_activity_view);
        ButterKnife.bind(this);
        //手机号
        phone = PreferenceUtil.getInstance(mContext).getString("phone","");
        // This must run after ButterKnife.bind, because initView writes to the bound views.
        initView();
        // The watcher is attached after initView, so setting up the screen does not trigger it; it
        // fires on every later change, including setText calls from setAllMoney.
        withDrawMoney.addTextChangedListener(drawWatcher);
    }
    private void initView(){
        // Clearing an existing list keeps it at exactly two entries if initView runs again.
        if(chargeMethod == null){
            chargeMethod = new ArrayList<>();
        }else{
            chargeMethod.clear();
        }
        if(titleLeft != null){
            titleLeft.setText("返回");
        }

        // The dialog listener matches these labels by their text, so a change here must also be
        // made there.
        chargeMethod.add("支付宝");
        chargeMethod.add("微信");

        AppUtils.showView(titleLeft);
        if(titleTitleName != null){
            titleTitleName.setText("提现");
        }
        if(getIntent() != null){
            money = getIntent().getFloatExtra("money",0f);
        }
        // A zero or missing extra leaves accuntMoney empty, and the label then shows no number.
        if(money > 0){
            accuntMoney = String.valueOf(money / 100);
        }
        displayMoneyCurrentmoney.setText("当前的余额"+accuntMoney+"元");
    }

    /**
     *@des 切换全部提现与手动输入
     * @param view
     */
    @OnClick(R.id.display_all_change)
    void setAllMoney(View view){
        // Each tap flips the mode; the setText calls go through drawWatcher, so the button state
        // and balance label update just as they do for typed input.
        if(mode == MODE_NORMAL){
            mode = MODE_BALANCE;
            withDrawMoney.setText(accuntMoney);
        }else{
            mode = MODE_NORMAL;
            withDrawMoney.setText("");
        }
    }

    @OnClick(R.id.display_send_code)
    void startSendCode(View view){
        if(TextUtils.isEmpty(displayMoneyPhone.getText().toString())){
            new HiFoToast(mContext,"请先输入支付宝绑定的电话号码");
        }else{
            // The flag is set before start, so a second tap before the first tick is also ignored.
            if(!runningThree){
                runningThree = true;
                // The code is requested for the phone number read from preferences in onCreate,
                // and hasChecked is reset to false for the new code.
                if(mvpPresenter != null){
                    mvpPresenter.getCode(phone);
                    hasChecked = false;
                }
                if(downTimer != null){
                    downTimer.start();
                }
            }
        }
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void hide() {

    }

    @OnClick(R.id.title_left)
    void backActivity(View view){
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    public void successLoad(OrdinalTextEntity payResultEntity) {

    }

    @Override
    public void fail(String result) {

    }

    @Override
    public void changeSuccess(OrdinalTextEntity payResultEntity) {
        // Result code 2 is set only on this path, before the screen closes; on failure the server
        // message is shown if present, otherwise a generic failure text.
        if(payResultEntity.isStatus()){
            new HiFoToast(mContext, "提现成功");
            setResult(2);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }else{
            if(!TextUtils.isEmpty(payResultEntity.getMessage())){
                new HiFoToast(mContext,payResultEntity.getMessage());
            }else{
                new HiFoToast(mContext,"提现失败");
            }
        }
    }

    @Override
    protected DisplayMoneyPresenter createPresenter() {
        return new DisplayMoneyPresenter(this);
    }

    @Override
    public void sendCodeSuccess(OrdinalTextEntity payResultEntity) {
        if(payResultEntity.isStatus()){
            new HiFoToast(mContext, "验证码发送成功");
        }else{
            if(!TextUtils.isEmpty(payResultEntity.getMessage())){
                new HiFoToast(mContext, "短信发送失败，请重新获取");
            }else{
                new HiFoToast(mContext, "短信发送失败，请重新获取");
            }
        }
    }

    /**
     * Set only by a successful checkCode reply, and reset whenever a new code is requested.
     */
    private boolean hasChecked = false;
    @Override
    public void checkCode(OrdinalTextEntity payResultEntity) {
        if(payResultEntity.isStatus()){
            hasChecked = true;
            new HiFoToast(mContext, "提现校验码验证通过");
        }else{
            if(!TextUtils.isEmpty(payResultEntity.getMessage())){
                new HiFoToast(mContext,payResultEntity.getMessage());
            }else{
                new HiFoToast(mContext, "提现校验码验证失败");
            }
        }
    }

    /**
     * 校验输入后弹出提现方式选择
     * @param view
     */
    @OnClick(R.id.display_money_start)
    void startDisplay(View view){
        // The checks run in field order and stop at the first empty field, so each tap shows at
        // most one toast.
        if(TextUtils.isEmpty(displayMoneyPhone.getText().toString())){
            new HiFoToast(mContext,"请输入支付宝账号");
            return;
        }
        if(TextUtils.isEmpty(displayMoneyCode.getText().toString())){
            new HiFoToast(mContext,"请输入提现校验码");
            return;
        }
        if(TextUtils.isEmpty(withDrawMoney.getText().toString())){
            new HiFoToast(mContext,"请输入提现额度");
            return;
        }
        //显示转换为后台的，单位为分; "0" in front reads a lone "." as 0
        Float changer = Float.valueOf("0" + withDrawMoney.getText().toString()) * 100;
        // The comparison is in fen: with money 1050, the input "10.6" becomes 1060 and is refused,
        // while "10.5" gives 1050 and opens the picker.
        if(changer > money){
            new HiFoToast(mContext,"提现金额不能大于账户余额");
        }else{
            createIOSDialog("请选择提现方式");
        }
    }

    /**
     * 发出提现请求
     * @param method
     */
    private void startCharge(String method){
        // Nothing is sent when no presenter exists.
        if(mvpPresenter != null){
            DisplayMoneyBody body = new DisplayMoneyBody();
            body.setVerifyCode(displayMoneyCode.getText().toString());
            body.setAccount(displayMoneyPhone.getText().toString());
            // The token is read at send time, with "" as the fallback value.
            String token = PreferenceUtil.getInstance(mContext).getString("token","");
            body.setToken(token);
            // method is the recvType chosen in the dialog listener, either "alipay" or "wechat".
            body.setRecvType(method);
            //与显示用钱相差100倍；
            body.setMoney(Math.round(Float.valueOf("0" + withDrawMoney.getText().toString()) * 100));
            // Rounding to whole fen above means that a float product just under 1230 for an input
            // of "12.3" still sends 1230.
            mvpPresenter.displayMoney(body);
        }
    }

    /**
     * Runs on every edit of the amount field, including text that setAllMoney sets.
     */
    private TextWatcher drawWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty input enables the start button, and the value is then compared with the
            // balance in fen.
            if(!TextUtils.isEmpty(s)){
                displayMoneyStart.setEnabled(true);
                //显示转换为后台的，单位为分; "0" in front reads a lone "." as 0
                Float money2 = Float.valueOf("0" + withDrawMoney.getText().toString()) * 100;
                // When the amount is over the balance, the label turns red and the all-balance
                // toggle is hidden; otherwise the normal label and grey colour return.
                if(money2 > money){
                    displayMoneyCurrentmoney.setText("输入金额超过账户余额");
                    displayMoneyCurrentmoney.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    AppUtils.notShowView(displayAllChange);
                }else{
                    AppUtils.showView(displayAllChange);
                    displayMoneyCurrentmoney.setText("当前的余额"+accuntMoney+"元");
                    displayMoneyCurrentmoney.setTextColor(ContextCompat.getColor(mContext,R.color.grey_helf));
                }
            }else{
                // Empty input disables the start button and restores the default label and toggle.
                displayMoneyStart.setEnabled(false);
                AppUtils.showView(displayAllChange);
                displayMoneyCurrentmoney.setText("当前的余额"+accuntMoney+"元");
                displayMoneyCurrentmoney.setTextColor(ContextCompat.getColor(mContext,R.color.grey_helf));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void createIOSDialog(String des){
        // One dialog is built per selection round and reused while it exists; a tap while it is
        // already showing does nothing.
        if(iosDialogView == null){
            iosDialogView = new IOSDialogView(mActivity,R.style.dialog,chargeMethod,des);

            iosDialogView.setIosDialogSelectListener(iosDialogSelectListener);
            iosDialogView.show();
        }else if(!iosDialogView.isShowing()){
            iosDialogView.show();
        }
    }

    private IOSDialogView.IosDialogSelectListener iosDialogSelectListener = new IOSDialogView.IosDialogSelectListener() {
        @Override
        public void onItemClick(int position) {
            // Dismissing and nulling the dialog first lets createIOSDialog build a fresh one next
            // time.
            if(iosDialogView != null && iosDialogView.isShowing()){
                iosDialogView.dismiss();
                iosDialogView = null;
            }
            // The position indexes chargeMethod, so position 0 sends "alipay" and position 1 sends
            // "wechat".
            String type = chargeMethod.get(position);
            if(type.equals("支付宝")){
                startCharge("alipay");
            }else if(type.equals("微信")){
                startCharge("wechat");
            }
        }

        @Override
        public void cancel() {
            if(iosDialogView != null && iosDialogView.isShowing()){
                iosDialogView.dismiss();
                iosDialogView = null;
            }
        }
    };
}
