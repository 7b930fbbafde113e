/*
 * Lets the user send a gift. The screen shows the current gift's image and title and collects a
 * thank-you message, a money amount, a red-packet count and a send time. Shaking the phone picks a
 * random, not yet shown gift from a candidate list. In contact mode, the presenter sends the gift
 * to one chosen person; when money was entered, a payment dialog then posts the order to the
 * server on a worker thread. Other modes forward the entered values to SendGiftPeopleActivity
 * instead. mHandler runs on the main thread and is shared with worker threads: message 1 re-arms
 * shaking, 2 starts a WeChat payment, 3 starts an Alipay payment, and SDK_PAY_FLAG carries the
 * Alipay result.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lvfq.pickerview.TimePickerView;
import com.alnolin.hzq.tool.TimeEx;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_basicutils.TimeUtils;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.IOSDialogView;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.GetGiftBody;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.WxPayEntity;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.ISendGiftView;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.SendGiftBody;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.SendGiftPresenter;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.ShakeHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class SendGiftActivity extends MvpActivity<SendGiftPresenter> implements ISendGiftView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.send_message_edit)
    EditText sendMessageEdit;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.send_gift_back_first)
    TextView sendGiftBackFirst;
    @BindView(R.id.gift_send_titlename)
    TextView giftSendTitlename;
    @BindView(R.id.gift_send_shake_phone)
    TextView giftSendShakePhone;
    @BindView(R.id.send_gift_time)
    TextView sendGiftTime;
    @BindView(R.id.gift_send_money_rel)
    RelativeLayout giftSendMoneyRel;
    @BindView(R.id.gift_send_start)
    TextView giftSendStart;
    /**
     * Despite its name, this field is the send-time row, and tapping it opens the time picker.
     */
    @BindView(R.id.send_gift_time_rel)
    RelativeLayout giftSendStartRel;
    @BindView(R.id.gift_send_image)
    ImageView send_image;
    @BindView(R.id.send_gift_mony)
    EditText sendGiftMony;
    @BindView(R.id.send_gift_redtotal)
    EditText sendGiftRedtotal;

    private String title = "";
    private String webpageUrl = "";
    private String imageSrc = "";
    /**
     * Read from preferences in onCreate and read again in startSendGift. An empty value is treated
     * as not logged in.
     */
    private String token = "";

    /**
     * The gift that the back-to-first button returns to. It is the first entry of the "exitList"
     * extra, or the first record loaded in successGift. Both paths set it whenever they fill
     * existList, so it is non-null while existList has entries.
     */
    private GiftInfoEntity firstEntity;


    //微信支付
    private IWXAPI iwxapi;

    /**
     * Read from the "mode" intent extra, with MODE_OBJECT as the default. MODE_CONTACT sends
     * directly to selectPeople and offers a gift catalogue. MODE_UPLOAD turns off shaking. Every
     * mode other than contact forwards the send to SendGiftPeopleActivity.
     */
    public static final int MODE_OBJECT = 1;
    public static final int MODE_SCEN = 2;
    public static final int MODE_CONTACT = 3;
    public static final int MODE_UPLOAD = 4;

    private int mode = MODE_OBJECT;

    //筛选出来的数据
    private ArrayList<GiftInfoEntity> existList;
    /**
     * The gift currently shown and sent. It can be set from the intent, a shake, setFirstGift, the
     * gift catalogue result or successGift.
     */
    private GiftInfoEntity giftInfoEntity;

    //分类Id
    private String typeId;
    /**
     * Recipient in contact mode, taken from the "select" extra. Its phone number is required
     * before a gift is sent.
     */
    private PeopleEntity selectPeople;

    /**
     * Keeps the red-packet count in step with the money field. For example, in MODE_OBJECT with
     * the count already "5", typing money keeps 5, while an empty count becomes "1". In
     * MODE_CONTACT the count is forced to "1" on every change. Clearing the money also clears the
     * count.
     */
    private TextWatcher moneyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (mode == MODE_CONTACT) {//转赠好友则默认只能是1个
                    sendGiftRedtotal.setText("1");
                } else {
                    if (TextUtils.isEmpty(sendGiftRedtotal.getText().toString())) {//否则不设置 默认数量1个
                        sendGiftRedtotal.setText("1");
                    }
                }
            } else {//恢复默认
                sendGiftRedtotal.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Handles a shake only while canShake is true, and then blocks further shakes for two seconds.
     * For example, with four gifts left, nextInt(4) might give 2. Gift 2 is then shown and
     * removed, leaving three.
     */
    private ShakeHelper.ShakeOperateListener shakeOperateListener = new ShakeHelper.ShakeOperateListener() {
        @Override
        public void startChake() {
            if (canShake) {//可以摇时才处理
                if (existList.size() > 1) {
                    canShake = false;
                    Random random = new Random();
                    int randow = random.nextInt(existList.size());
                    LogUtil.log("randow==", randow + "");
                    giftInfoEntity = existList.get(randow);

                    // The back-to-first button is shown only when the picked gift differs from
                    // firstEntity.
                    if (!giftInfoEntity.getId().equals(firstEntity.getId())) {//如果不是第一个礼物显示返回第一个
                        AppUtils.showView(sendGiftBackFirst);
                    } else {
                        AppUtils.notShowView(sendGiftBackFirst);
                    }
                    initData();
                    // The gift is removed after it is displayed, so later shakes cannot draw it
                    // again.
                    existList.remove(randow);
                    mHandler.sendEmptyMessageDelayed(1, 2000);//两秒后再次开始摇
                } else if (existList.size() == 1) {
                    canShake = false;
                    giftInfoEntity = existList.get(0);
                    if (!giftInfoEntity.getId().equals(firstEntity.getId())) {//如果不是第一个礼物显示返回第一个
                        AppUtils.showView(sendGiftBackFirst);
                    } else {
                        AppUtils.notShowView(sendGiftBackFirst);
                    }
                    initData();
                    existList.remove(0);
                    mHandler.sendEmptyMessageDelayed(1, 2000);//两秒后再次开始摇
                }
            }
        }
    };
    /**
     * Set to false by a pick and set back to true by handler message 1, which arrives two seconds
     * later.
     */
    private boolean canShake = true;

    /**
     * Created during activity construction, so it handles messages on the main thread. The payment
     * and order threads post their results here so that UI and SDK calls happen on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                canShake = true;//可以震动了
            } else if (msg.what == 2) {
                if (msg.obj instanceof String) {
                    try {
                        // The server's JSON carries the WeChat order as another JSON string in
                        // "Result". Backslashes are removed before Gson parses it. Any exception
                        // is only printed, so a bad response starts no payment.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        LogUtil.log("log", (String) msg.obj);
                        if (jsonObject.has("Result")) {
                            String value = jsonObject.getString("Result").replace("\\", "");
                            Gson gson1 = new Gson();
                            WxPayEntity payEntity = gson1.fromJson(value, WxPayEntity.class);

                            // Builds the WeChat pay request from the parsed order fields. The
                            // package value is fixed, and iwxapi hands the request to the WeChat
                            // app.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = payEntity.getPartnerid();
                            request.prepayId = payEntity.getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = payEntity.getNoncestr();
                            request.timeStamp = payEntity.getTimestamp();
                            request.sign = payEntity.getSign();
                            iwxapi.sendReq(request);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 3) {
                // The order response is parsed into an OrdinalTextEntity, and its result string is
                // the order info passed to alipay. An empty response is ignored.
                if (msg.obj instanceof String) {
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        Gson gson1 = new Gson();
                        OrdinalTextEntity ordinalTextEntity = gson1.fromJson((String) msg.obj, OrdinalTextEntity.class);
                        alipay(ordinalTextEntity.getResult());
                    }
                }
            } else if (msg.what == SDK_PAY_FLAG) {
                // For an Alipay result string longer than 18 characters, the four characters at
                // indexes 14 through 17 are compared against fixed codes. Each matching code shows
                // its own toast. A code outside the list, or a shorter string, shows nothing.
                if (msg.obj instanceof String) {//值是String
                    String resultInfo = (String) msg.obj;
                    LogUtil.log("支付结果", resultInfo);
                    if (resultInfo.length() > 18) {
                        String resultcode = resultInfo.substring(14, 18);
                        if (resultcode.equals("9000")) {
                            new HiFoToast(mActivity, "订单支付成功");
                            // After a successful payment, the user goes to the sent-gifts list and
                            // this screen is closed.
                            Intent intent = new Intent(SendGiftActivity.this, MySendedActivity.class);
                            intent.putExtra("type", "send");
                            startActivity(intent);
                            ActivityStackManager.getInstance().exitActivity(mActivity);

                        } else if (resultcode.equals("8000")) {
                            new HiFoToast(mActivity, "正在处理中");
                        } else if (resultcode.equals("4000")) {
                            new HiFoToast(mActivity, "订单支付失败");
                        } else if (resultcode.equals("6001")) {
                            new HiFoToast(mActivity, "用户中途取消");
                        } else if (resultcode.equals("6002")) {
                            new HiFoToast(mActivity, "网络连接出错");
                        }
                    }
                }
            }
        }
    };
    /**
     * sendTime is set by the time picker. orderNormal holds the order number from successLoad that
     * the payment choices use.
     */
    private String sendTime = "";
    private String orderNormal = "";

    @Override
    protected SendGiftPresenter createPresenter() {
        // The presenter reports back through this activity's ISendGiftView callbacks: successLoad,
        // setJpushSuccess and successGift.
        return new SendGiftPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_gift_activity_view);
        // Binding must come after setContentView, because the views are looked up in that layout.
        // initView then uses the bound fields.
        ButterKnife.bind(this);
        token = PreferenceUtil.getInstance(mContext).getString("token", "");
        initView();
        registerWX();
        registerQQ();
    }


    private void registerQQ() {
        // 腾讯开放平台注册的appId
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
    }

    /**
     * Sets the titles and payment labels first, then reads the intent extras, shows the gift,
     * applies the mode-specific setup, and finally attaches the money watcher.
     */
    private void initView() {
        if (titleTitleName != null) {
            titleTitleName.setText("送礼");
        }
        if (existList == null) {
            existList = new ArrayList<>();
        }
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        // The list is cleared before it is refilled, so a repeated call does not duplicate labels.
        // The dialog shows them in this order, and the listener matches them by text.
        if (payMethod == null) {
            payMethod = new ArrayList<>();
        } else {
            payMethod.clear();
        }
        payMethod.add("支付宝");
        payMethod.add("微信");

        if (getIntent() != null) {
            if (getIntent().hasExtra("gift")) {
                giftInfoEntity = getIntent().getParcelableExtra("gift");
            }
            if (getIntent().hasExtra("mode")) {
                mode = getIntent().getIntExtra("mode", MODE_OBJECT);
            }
            // The first passed gift becomes firstEntity, the target of the back-to-first button.
            if (getIntent().hasExtra("exitList")) {
                existList.clear();
                ArrayList<GiftInfoEntity> data = getIntent().getParcelableArrayListExtra("exitList");
                existList.addAll(data);
                firstEntity = existList.get(0);
            }
            if (getIntent().hasExtra("clouse")) {
                typeId = getIntent().getStringExtra("clouse");
            }
            if (getIntent().hasExtra("select")) {
                selectPeople = getIntent().getParcelableExtra("select");

            }
        }
        // Shows the "gift" extra, if one was given. In contact mode, successGift later replaces it
        // with the first loaded record.
        initData();
        if (mode == MODE_CONTACT) {
            if (selectPeople != null && !TextUtils.isEmpty(selectPeople.getName())) {
                titleTitleName.setText("送" + selectPeople.getName());
            }
            // Asks for page 1 with 10 gifts. The result arrives in successGift, which refills
            // existList.
            if (mvpPresenter != null) {
                GetGiftBody body = new GetGiftBody();
                body.setSize(10);
                body.setPageindx(1);
                mvpPresenter.getGiftBy(body);
            }

            titleRight.setText("更多礼物");
        } else {
            titleRight.setBackgroundResource(R.mipmap.icon_upload_image);
        }
        sendGiftMony.addTextChangedListener(moneyTextWatcher);
    }

    private void registerWX() {
        // The app is registered under the same id that the WeChat PayReq uses.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Message code for Alipay results, kept apart from the codes 1, 2 and 3 that mHandler also
     * handles.
     */
    public static final int SDK_PAY_FLAG = 9;

    /**
     * call alipay sdk pay. 调用SDK支付
     */

    public void alipay(final String orderInfo) {

        // PayTask.pay blocks until the user finishes, so it runs on a new thread. Its result
        // string is posted to mHandler as SDK_PAY_FLAG.
        LogUtil.log("支付宝订单号", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SendGiftActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用 注意
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void getShakeGift() {
        if (mode != MODE_OBJECT) {
            if (mode == MODE_SCEN) {

            }
        }
    }

    /**
     * Null while no payment dialog exists. It is reset to null on each choice or cancel, so the
     * next createIOSDialog builds a new one.
     */
    private IOSDialogView iosDialogView;

    @Override
    protected void onResume() {
        super.onResume();
        //开启摇一摇
        if (mode != MODE_UPLOAD) {//摇一摇模式
            // A new ShakeHelper is built and started on each resume, and onPause stops it. As a
            // result, shakes only count while the screen is in front.
            shakeHelper = new ShakeHelper(mContext);
            shakeHelper.setShakeOperateListener(shakeOperateListener);
            if (shakeHelper != null) {
                shakeHelper.Start();
            }
            AppUtils.showView(giftSendShakePhone);
        } else {//自己上传的
            // In upload mode no helper is created, so the shake hint is hidden.
            AppUtils.notShowView(giftSendShakePhone);
        }
    }

    private ShakeHelper shakeHelper;

    @Override
    protected void onPause() {
        super.onPause();
        // The helper is null in upload mode, which is why this check is needed.
        if (shakeHelper != null) {
            shakeHelper.Stop();
        }
    }

    @OnClick(R.id.send_gift_back_first)
    void setFirstGift(View view) {
        if (firstEntity != null) {
            giftInfoEntity = firstEntity;
        }
        AppUtils.notShowView(sendGiftBackFirst);
        initData();
    }

    @OnClick(R.id.gift_send_image)
    void skanPreview(View view) {
        if (giftInfoEntity == null) {//礼物还没选出来
            return;
        }
        Intent intent = new Intent(this, Camera2GiftActivity.class);
        intent.putExtra("filePath", giftInfoEntity.getThumbnail());
        intent.putExtra("red", sendGiftRedtotal.getText().toString());
        intent.putExtra("money", sendGiftMony.getText().toString());
        intent.putExtra("mode", Camera2GiftActivity.MODE_PREVIEW);
        startActivity(intent);
    }

    @OnClick(R.id.gift_send_titlename)
    void skanPreview2(View view) {
        if (giftInfoEntity == null) {//礼物还没选出来
            return;
        }
        Intent intent = new Intent(this, Camera2GiftActivity.class);
        intent.putExtra("filePath", giftInfoEntity.getThumbnail());
        intent.putExtra("red", sendGiftRedtotal.getText().toString());
        intent.putExtra("money", sendGiftMony.getText().toString());
        intent.putExtra("mode", Camera2GiftActivity.MODE_PREVIEW);
        startActivity(intent);
    }

    /**
     * Loads the image by adding the thumbnail name to a fixed upload path, and shows the
     * placeholder if loading fails. An empty thumbnail or title leaves that view unchanged, so the
     * previous gift's value can remain.
     */
    private void initData() {
        if (giftInfoEntity != null) {
            if (!TextUtils.isEmpty(giftInfoEntity.getThumbnail())) {
                Glide.with(mContext).load("http://img.gift-app.example/upload/"+giftInfoEntity.getThumbnail()).error(R.mipmap.guaguaka_pic).into(send_image);
            }
            if (!TextUtils.isEmpty(giftInfoEntity.getTitle())) {
                giftSendTitlename.setText(giftInfoEntity.getTitle());
            }
        }
    }

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @OnClick(R.id.send_gift_time_rel)
    void setSendTime(View view) {
        String format = "yyyy-MM-dd HH:mm";
        TimeUtils.TimerPickerCallBack pickerCallBack = new TimeUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String date) {
                sendTime = date;
                sendGiftTime.setText(date);
                new HiFoToast(getApplicationContext(), date);
            }
        };
        TimeUtils.alertTimeDialog(this, TimePickerView.Type.ALL, format, pickerCallBack);
    }

    @OnClick(R.id.send_message_edit)
    void selectThankMessage(View view) {
        Intent intent = new Intent(this, SelectSendMessageActivity.class);
        if (!TextUtils.isEmpty(sendMessageEdit.getText())) {
            intent.putExtra("content", sendMessageEdit.getText().toString());
        }
        startActivityForResult(intent, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code pairs with one result code: 9 and 7 bring the chosen message, 8 and 9
        // bring a gift from the catalogue, and 5 and 2 mean login succeeded.
        if (requestCode == 9 && resultCode == 7) {
            if (data != null) {
                if (data.hasExtra("message")) {
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        sendMessageEdit.setText(message);
                    }
                }
            }
        }
        if (requestCode == 8 && resultCode == 9) {
            if (data != null) {
                if (data.hasExtra("gift")) {
                    giftInfoEntity = data.getParcelableExtra("gift");
                    initData();
                }
            }
        }
        if (requestCode == 5 && resultCode == 2) {
            // After login, the send resumes. startSendGift reads the token again, so the new login
            // is used.
            startSendGift();
        }
    }

    @OnClick(R.id.title_right)
    void startUploadImage(View view) {
        // In contact mode this opens the gift catalogue, whose pick returns under request code 8.
        // Other modes open the upload screen without expecting a result.
        if (mode == MODE_CONTACT) {//去选择礼物
            Intent intent = new Intent(this, AllGiftSkanActivity.class);
            startActivityForResult(intent, 8);
        } else {
            Intent intent = new Intent(this, UploadGiftActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void loading(String string) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void successLoad(OrdinalTextEntity ordinalTextEntity) {
        // On success, the presenter pushes a notification to the recipient's phone and name, using
        // the returned id. The payment dialog appears only when that id is non-empty and a money
        // amount was entered.
        if (ordinalTextEntity.isStatus()) {
            if (mvpPresenter != null) {
                mvpPresenter.sendJpush(ordinalTextEntity.getResult(), selectPeople.getPhone(), selectPeople.getName());
            }
            if (!TextUtils.isEmpty(ordinalTextEntity.getResult()) && !TextUtils.isEmpty(sendGiftMony.getText().toString())) {//不空
                createIOSDialog("选择支付方式");//选择一种方式
                // The dialog does not block, but a choice can only come from a later tap. By then
                // orderNormal already holds this order.
                orderNormal = ordinalTextEntity.getResult();
            }
        } else {
            if (!TextUtils.isEmpty(ordinalTextEntity.getMessage())) {
                new HiFoToast(mContext, ordinalTextEntity.getMessage());
                // A failure message that mentions "token" is handled as an expired login. Login
                // opens under request code 5, and its success resumes the send.
                if (ordinalTextEntity.getMessage().contains("token")) {
                    Intent intent = new Intent(SendGiftActivity.this, LoginActivity.class);
                    intent.putExtra("method", "sendgift");
                    startActivityForResult(intent, 5);
                }
            }
        }
    }

    /**
     * Payment labels in dialog order: position 0 is Alipay and position 1 is WeChat.
     */
    private ArrayList<String> payMethod;
    private Tencent mTencent;

    /**
     * An existing dialog is reused and only shown again. The content text is applied only when a
     * new dialog is built.
     */
    private void createIOSDialog(String content) {
        if (iosDialogView == null) {
            iosDialogView = new IOSDialogView(mActivity, R.style.dialog, payMethod, content);
            iosDialogView.setIosDialogSelectListener(iosDialogSelectListener);
            iosDialogView.show();
        } else {
            if (!iosDialogView.isShowing()) {
                iosDialogView.show();
            }
        }
    }

    private IOSDialogView.IosDialogSelectListener iosDialogSelectListener = new IOSDialogView.IosDialogSelectListener() {
        @Override
        public void onItemClick(int position) {
            // The dialog is dropped after each choice. The chosen label decides which order
            // request runs, and an empty orderNormal runs none.
            if (iosDialogView != null && iosDialogView.isShowing()) {
                iosDialogView.dismiss();
                iosDialogView = null;
            }
            String type = payMethod.get(position);
            if (type.equals("支付宝")) {
                if (!TextUtils.isEmpty(orderNormal)) {
                    createAlipay(orderNormal);
                }
            } else if (type.equals("微信")) {
                if (!TextUtils.isEmpty(orderNormal))
                    createOrdinal(orderNormal);
            }
        }

        @Override
        public void cancel() {
            if (iosDialogView != null && iosDialogView.isShowing()) {
                iosDialogView.dismiss();
                iosDialogView = null;
            }
        }
    };


    /**
     * The order request runs on its own thread because it blocks. A non-empty response is posted
     * as message 3. An empty or null response posts nothing, so the user sees no change.
     */
    private void createAlipay(final String orderNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                String result = startSendOrder("http://api.gift-app.example/api/Orders/CreateUnifiedOrder?", "transactionNO=" + orderNo + "&payWay=alipay");
                if (!TextUtils.isEmpty(result)) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = result;
                    mHandler.sendMessage(message);
                }

            }
        }).start();
    }

    /**
     * Same as createAlipay, but it asks for a WeChat order and posts the response as message 2.
     */
    private void createOrdinal(final String orderNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = startSendOrder("http://api.gift-app.example/api/Orders/CreateUnifiedOrder?", "transactionNO=" + orderNo + "&payWay=wechat");
                if (!TextUtils.isEmpty(result)) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = result;
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Sends content as the POST body to path and returns the response body decoded as UTF-8. Any
     * exception returns null, including the error that getInputStream raises for an HTTP status of
     * 400 or above. The connect timeout is 10 seconds, and the read timeout is 2 seconds.
     */
    private String startSendOrder(String path, String content) {
        String  result = null;
        try {
            //1:URL对象
            URL url = new URL(path);
            //2、创建HttpURLConnection对象
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            //3、配置相关信息
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(2000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            //4、得到字符输出流，将数据以流的方式传递到服务器
            PrintWriter printWriter = new PrintWriter(urlConnection.getOutputStream());
            printWriter.write(content);
            printWriter.flush();
            //5、调到字节输入流
            InputStream inputStream = urlConnection.getInputStream();
            //6、封装缓冲流
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            //7、创建字节输出流
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            //8、读取响应内容
            int len = -1;
            // The body is copied in reads of up to 1024 bytes until read returns -1.
            byte[] bytes = new byte[1024];
            while ((len = bufferedInputStream.read(bytes)) != -1) {
                //将读取到的内容写入字节输出流
                byteArrayOutputStream.write(bytes, 0, len);
                byteArrayOutputStream.flush();
            }
            byteArrayOutputStream.close();
            result = byteArrayOutputStream.toString("utf-8");
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }


    @OnClick(R.id.gift_send_start)
    void startSend(View view) {
        // Without a token, the user logs in first, and a successful login resumes the send through
        // request code 5.
        if (TextUtils.isEmpty(token)) {
            new HiFoToast(mContext, "请先登录再发送礼物");
            Intent intent = new Intent(SendGiftActivity.this, LoginActivity.class);
            intent.putExtra("method", "sendgift");
            startActivityForResult(intent, 5);
        } else {
            startSendGift();
        }
    }

    private void startSendGift() {
        token = PreferenceUtil.getInstance(mContext).getString("token", "");
        if (mode == MODE_CONTACT) {//联系人中选择
            if (!TextUtils.isEmpty(token)) {
                // If the presenter, recipient or phone is missing, the method returns without
                // sending or showing anything.
                if (mvpPresenter != null && selectPeople != null && !TextUtils.isEmpty(selectPeople.getPhone())) {
                    SendGiftBody body = new SendGiftBody();
                    body.setToken(token);
                    // "0" in front reads a lone "." or a cleared count as 0
                    if (!TextUtils.isEmpty(sendGiftMony.getText().toString()) && Float.valueOf("0" + sendGiftMony.getText().toString()) > 0) {
                        float money = Float.valueOf("0" + sendGiftMony.getText().toString());
                        // The amount is sent in hundredths. For example, "12.5" becomes 12.5f, and
                        // times 100 gives 1250. Rounding absorbs float error such as 0.1f times
                        // 100.
                        int moneyReal = Math.round(money * 100);
                        body.setMoney(moneyReal);
                        // The count is parsed with a leading "0", so "3" gives 3 and an empty
                        // field gives 0. Money and count stay unset when no positive amount was
                        // entered.
                        body.setCount(Integer.valueOf("0" + sendGiftRedtotal.getText().toString()));
                    }
                    ArrayList<String> receiver = new ArrayList<>();
                    receiver.add(selectPeople.getPhone());
                    if (!TextUtils.isEmpty(sendGiftTime.getText().toString())) {
                        body.setSendtime(sendGiftTime.getText().toString());
                    } else {
                        body.setSendtime(TimeEx.getStringTime19());
                    }

                    body.setReceivers(receiver);
                    // A gift is required. Without one, only a toast asks the user to choose again.
                    if (giftInfoEntity != null) {
                        if (!TextUtils.isEmpty(giftInfoEntity.getId())) {
                            body.setId(giftInfoEntity.getId());//GUID
                        }
                        if (!TextUtils.isEmpty(sendMessageEdit.getText().toString())) {
                            body.setMessage(sendMessageEdit.getText().toString());
                        }
                        mvpPresenter.sendGift(body);
                    } else {
                        new HiFoToast(mContext, "请重新选择礼物");
                    }
                }

            } else {
                new HiFoToast(mContext, "请先登录再发送礼物");
                Intent intent = new Intent(SendGiftActivity.this, LoginActivity.class);
                intent.putExtra("method", "sendgift");
                startActivityForResult(intent, 5);
            }
        } else {//选择联系人
            //选择红包个数 选择联系人
            Intent intent = new Intent(SendGiftActivity.this, SendGiftPeopleActivity.class);
            if (!TextUtils.isEmpty(sendMessageEdit.getText().toString())) {
                intent.putExtra("sendMessage", sendMessageEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(sendGiftTime.getText().toString())) {
                intent.putExtra("time", sendGiftTime.getText().toString());
            }

            if (!TextUtils.isEmpty(sendGiftMony.getText().toString())) {
                intent.putExtra("money", sendGiftMony.getText().toString());
            }

            if (!TextUtils.isEmpty(sendGiftRedtotal.getText().toString())) {
                intent.putExtra("totlaRed", sendGiftRedtotal.getText().toString());
            }

            if (!TextUtils.isEmpty(giftInfoEntity.getThumbnail())) {
                intent.putExtra("imageUrl", giftInfoEntity.getThumbnail());
            }
            intent.putExtra("giftId", giftInfoEntity.getId());
            startActivityForResult(intent, 1);
        }
    }


    @Override
    public void fail(String string) {

    }

    @Override
    public void setJpushSuccess(OrdinalTextEntity ordinalTextEntity) {
        // Without money, a successful push completes the send and leads to the sent-gifts list.
        // With money, navigation waits for the payment result instead.
        if(TextUtils.isEmpty(sendGiftMony.getText().toString())){//不是红包
            Intent intent = new Intent(SendGiftActivity.this, MySendedActivity.class);
            intent.putExtra("type", "send");
            startActivity(intent);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @Override
    public void successGift(GiftShowEntity giftShowEntity) {
        // A successful, non-empty result replaces the shake pool with the loaded records and makes
        // the first record both the shown gift and firstEntity. Otherwise the current state is
        // kept.
        if (giftShowEntity.isStatus()) {
            if (giftShowEntity.getResult() != null) {
                ArrayList<GiftInfoEntity> value = giftShowEntity.getResult().getRecords();
                if (value != null && value.size() > 0) {
                    existList.clear();
                    existList.addAll(value);
                    //直接选取一个
                    giftInfoEntity = existList.get(0);
                    firstEntity = giftInfoEntity;
                    initData();
                }
            }
        }
    }
}
