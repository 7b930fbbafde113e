/*
 * Lets the user pick gift recipients from the phone's contacts, or pick a WeChat or QQ share
 * channel, and submits the gift. When a money amount was passed in, it then takes payment, and
 * finally shares the gift link or moves on to MySendedActivity. onCreate reads the gift details
 * from the launching Intent, gets contacts permission, loads contacts into datas, and builds the
 * alphabetical list and the selected-recipients strip. Sending goes through SendPeoplePresenter,
 * whose callbacks successLoad, successShareUrl and setJpushSuccess drive the next step, with type
 * choosing between the phone path and a share channel. Background threads download images, create
 * orders and run Alipay, and they post results to mHandler under distinct what codes.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.alnolin.hzq.tool.TimeEx;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_basicutils.ImageUtils;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.framework_basicutils.NewPremissionUtils;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.framework_uikite.HornalListivew;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.framework_uikite.dialog.IOSDialogView;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SideLatterBar;
import com.calretec.lw16.liwang.liwang_business.select_contact_mvp.CharacterPrices;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.SelectedPeopleAdapter;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.SendPeopleImpl;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.SendPeoplePresenter;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.SortAdapter;
import com.calretec.lw16.liwang.liwang_business.send_people_mvp.WxPayEntity;
import com.calretec.lw16.liwang.liwang_business.sendgift_mvc.SendGiftBody;
import com.calretec.lw16.liwang.sharepackage.BaseUiListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the presenter's view through SendPeopleImpl and as the click listener for the four
 * share entries in the list header.
 */
public class SendGiftPeopleActivity extends MvpActivity<SendPeoplePresenter> implements SendPeopleImpl, View.OnClickListener {




    @BindView(R.id.select_people_cancel)
    TextView selectPeopleCancel;
    @BindView(R.id.select_people_sure)
    TextView selectPeopleSure;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.select_people_edit)
    TextView selectPeopleEdit;

    @BindView(R.id.select_people_recyclerview)
    ListView selectPeopleRecyclerview;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLatterBar sideLetterBar;
    @BindView(R.id.send_gift_people_selected_rel)
    RelativeLayout sendGiftPeopleSelectedRel;



    @BindView(R.id.send_gift_hasselect_list)
    HornalListivew sendGiftHasselectList;
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;
    /**
     * Shows selectedList in the horizontal strip; every change to selectedList is followed by
     * notifyDataSetChanged on this adapter.
     */
    private SelectedPeopleAdapter selectedAdapter;


    private SortAdapter sortAdapter;
    /**
     * Every contact row read in initData; the keys of sortAdapter's selection map are indexes into
     * this list.
     */
    private ArrayList<PeopleEntity> datas;
    /**
     * Current recipients, shared by both adapters' listeners, search results and sendGift; only
     * its phone numbers reach the server.
     */
    private ArrayList<PeopleEntity> selectedList;
    /**
     * Passed to SortAdapter and never filled here, so it starts empty.
     */
    private ArrayList<PeopleEntity> existList = new ArrayList<>();


    /**
     * The third column is read by index 2 in initData, so its position in this array must not
     * change.
     */
    private static final String[] PHONES_PROJECTION = new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, "sort_key"}; //电话号码查找的集合
    private boolean hasContact;
    private CharacterPrices characterPrices;

    /**
     * Values for type: TYPE_PHONE sends to the selected contacts, and the other four pick a share
     * channel.
     */
    public final static int TYPE_WEX = 0x01;
    public final static int TYPE_SCENE = 0x02;
    public final static int TYPE_QQ = 0x03;
    public final static int TYPE_ZONE = 0x04;
    public final static int TYPE_PHONE = 0x05;

    private TextView wxsingle;
    private TextView wxfriends;
    private TextView QQfriends;
    private TextView QQZone;

    /**
     * Set by onClick or sendGiftStart just before sendGift and read again by the asynchronous
     * callbacks to choose the next step, so it has to stay unchanged between sending and those
     * callbacks.
     */
    private int type;
    private IWXAPI iwxapi;
    private Tencent mTencent;

    /**
     * True only when the "money" extra is present and non-empty; it decides whether successLoad
     * opens the payment dialog.
     */
    private boolean needPay = false;
    private String id = "";
    private String thankMesage = "";
    /**
     * Amount as a string in the launching Intent; sendGift multiplies it by 100 before sending.
     */
    private String mongey = "";
    private String totalNumber = "";
    private String token = "";
    private String time = "";



    /**
     * Empty until successShareUrl stores the server's link; the WeChat and QQ shares use whatever
     * value it has at that moment.
     */
    private String urlShare = "";
    private String shareTitle = "有人送你礼物";
    private String imageUrl = "http://www.giftshop.example/Content/images/lp.png";
    private NewPremissionUtils newPremissionUtils;



    @Override
    protected SendPeoplePresenter createPresenter() {
        return new SendPeoplePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind finds every field's view in
        // it.
        setContentView(R.layout.send_gift_people_activity_view);
        ButterKnife.bind(this);
        characterPrices = CharacterPrices.getInstance();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        // The dialog reports a position into this list and the listener compares the entry text,
        // so the two entries and their order must match the strings checked in
        // iosDialogSelectListener.
        if (payMethod == null) {
            payMethod = new ArrayList<>();
        }else {
            payMethod.clear();
        }
        payMethod.add("支付宝");
        payMethod.add("微信");



        // initSendData runs first so token and the gift fields are ready; requsetContact may build
        // the list at once, which needs the bound views.
        initSendData();
        requsetContact();
        registerWX();
        registerQQ();



    }

    private void registerWX() {
        // Registering the app id is needed before isWXAppInstalled or sendReq are used in shareWX
        // and mHandler.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    private void registerQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
    }

    private void initSendData() {
        // An empty token means no login; sendGiftStart checks it before sending.
        token = PreferenceUtil.getInstance(mContext).getString("token","");
        if (getIntent() != null) {
            if (getIntent().hasExtra("giftId")) {
                id = getIntent().getStringExtra("giftId");
            }
            if (getIntent().hasExtra("sendMessage")) {
                thankMesage = getIntent().getStringExtra("sendMessage");
            }
            if (getIntent().hasExtra("money")) {
                mongey = getIntent().getStringExtra("money");
                // needPay follows the extra: an empty amount clears it again, so a gift without
                // money skips the payment dialog.
                if (!TextUtils.isEmpty(mongey)) {
                    needPay = true;
                }else {
                    needPay = false;
                }

            }
            if (getIntent().hasExtra("totlaRed")) {
                totalNumber = getIntent().getStringExtra("totlaRed");
            }

            if (getIntent().hasExtra("time")) {
                time = getIntent().getStringExtra("time");
            }

        }
    }

    /**
     * Builds both adapters and the letter bar; it is called only from initData, so it runs only
     * after the contacts have been read.
     */
    private void initDate() {
        //填充已经选择的数据
        selectedAdapter = new SelectedPeopleAdapter(selectedList,mContext);
        sendGiftHasselectList.setAdapter(selectedAdapter);
        selectedAdapter.setDeleteSelectedListener(deleteSelectedListener);
        sendGiftHasselectList.setOnItemClickListener(onItemClickListener);

        //填充整个界面
        sortAdapter = new SortAdapter(mContext, datas,existList);
        sortAdapter.setStateSelectListener(stateSelectListener);
        // The header carrying the share entries is added before setAdapter, which older ListView
        // versions require.
        selectPeopleRecyclerview.addHeaderView(addHeaderView());
        selectPeopleRecyclerview.setAdapter(sortAdapter);

        sideLetterBar.setOnLetterChangedListener(new SideLatterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // getPositionForSection receives the letter's first char; -1 means no contact
                // starts with it, and then the list is left where it is.
                int position = sortAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    selectPeopleRecyclerview.setSelection(position);
                }
            }
        });
    }


    /**
     * Rebuilds selectedList from scratch on every selection change, taking each key of the
     * selection map as an index into datas. For example, keys {0, 3} yield datas[0] and datas[3].
     * The strip is shown only while the list is non-empty.
     */
    private SortAdapter.StateSelectListener stateSelectListener = new SortAdapter.StateSelectListener() {
        @Override
        public void operate() {
            if (sortAdapter != null) {
                Map<Integer,Integer> maps = sortAdapter.getSelectArray();
                selectedList.clear();
                for (Integer value : maps.keySet()) {
                    selectedList.add(datas.get(value));
                }
                if (selectedList.size() > 0) {
                    AppUtils.showView(sendGiftPeopleSelectedRel);
                }else {
                    AppUtils.notShowView(sendGiftPeopleSelectedRel);
                }
                selectedAdapter.notifyDataSetChanged();
            }
        }
    };



    private SelectedPeopleAdapter.DeleteSelectedListener deleteSelectedListener = new SelectedPeopleAdapter.DeleteSelectedListener() {
        @Override
        public void deletePeople(int position) {

        }
    };


    /**
     * 已选列表的点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The entity is read before removal so sortAdapter can still be told which contact to
            // deselect.
            PeopleEntity delete = selectedList.get(position);
            selectedList.remove(position);
            selectedAdapter.notifyDataSetChanged();
            sortAdapter.notifyDataSetChanged();

            if (selectedList.size() > 0) {
                AppUtils.showView(sendGiftPeopleSelectedRel);
            }else {
                AppUtils.notShowView(sendGiftPeopleSelectedRel);
            }

            if (delete != null) {
                sortAdapter.removeData(delete);
            }
        }
    };





    /**
     * Hands the whole contact list to the search screen. Request code 9 returns its choice through
     * onActivityResult with result code 2 and a "select" extra.
     */
    @OnClick(R.id.select_people_edit)
    void seachPeople(View view) {
        Intent intent = new Intent(this, ContactSearchActivity.class);
        intent.putExtra("mode",ContactSearchActivity.MODE_SEND);
        intent.putExtra("source",datas);
        startActivityForResult(intent,9);
    }

    @OnClick(R.id.select_people_cancel)
    void backActivity(View view) {
        // Cancel closes only this activity through the shared stack manager.
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * Adds a contact picked in search unless a recipient with the same phone string is already
     * present. For example, with "123" selected, another "123" is not added twice.
     */
    private void setSelectedUIView(PeopleEntity entity) {
        boolean need = true;
        for (PeopleEntity value : selectedList) {
            if (value.getPhone().equals(entity.getPhone())) {
                need = false;
                break;
            }
        }
        if (need) {
            selectedList.add(entity);
        }
        if (selectedList.size() > 0) {
            AppUtils.showView(sendGiftPeopleSelectedRel);
        }else {
            AppUtils.notShowView(sendGiftPeopleSelectedRel);
        }
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void successShareUrl(OrdinalTextEntity entity) {
        if (entity.isStatus()) {
            urlShare = entity.getResult();
            if (!needPay && type != TYPE_PHONE) {//不用付款时,链接到了再分享
                share();
            }
        }
    }

    private boolean need = false;
    /**
     * When hasNeedReqset is false, contacts load immediately. Otherwise a request with code 6 is
     * made, and loading waits for onRequestPermissionsResult unless the request reports that
     * permission is already held.
     */
    private void requsetContact() {
        if (newPremissionUtils == null) {
            newPremissionUtils = new NewPremissionUtils(mActivity);
        }
        need = newPremissionUtils.hasNeedReqset();
        if (need) {
            hasContact = newPremissionUtils.requestReadContactPermissions(6);
            if (hasContact) {
                initData();
            }
        }else {
            initData();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            // Only the first grant result is checked, since a single permission is requested under
            // code 6.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasContact = true;
                initData();
            }else {

                new HiFoToast(mContext,"请允许获取联系人权限，不然无法获取收礼人");

            }
        }
    }

    @Override
    public void setJpushSuccess(OrdinalTextEntity entity) {
        if (!needPay) {
            Intent intent = new Intent(this,MySendedActivity.class);
            intent.putExtra("type","send");
            startActivity(intent);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }



    }

    /**
     * Queries every phone row ordered by sort_key and turns each into a PeopleEntity. A contact
     * with two numbers produces two entries.
     */
    private void initData() {
        // 获取联系人信息
        Uri uri = Phone.CONTENT_URI;
        Cursor cursor = mContext.getContentResolver().query(uri, PHONES_PROJECTION, null, null, "sort_key");
        if (cursor.moveToFirst() && cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                // Index 2 is the "sort_key" column of PHONES_PROJECTION.
                String sortKey = getSortKey(cursor.getString(2));

                PeopleEntity contact = new PeopleEntity();
                contact.setName(name);
                if (!TextUtils.isEmpty(number)) {
                    // Spaces are removed so the phone comparisons in setSelectedUIView and the
                    // numbers sent in sendGift match; an empty number leaves the phone unset.
                    number = number.replace(" ","");
                    contact.setPhone(number);
                }
                contact.setLetter(sortKey);
                datas.add(contact);
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        // Runs after the loop so the adapters are built over the full contact list.
        initDate();
    }


    /**
     * Upper-cases the first char of what characterPrices.getSelling returns and keeps it only if
     * it is A–Z. For example, "abc" gives "A", "9x" gives "#", and null gives "#".
     */
    private String getSortKey(String sortKeyString) {
        String key = null;
        String selling = characterPrices.getSelling(sortKeyString);
        if (selling != null) {
            key = selling.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (key.matches("[A-Z]")) {
                return key;
            } else {
                return "#";
            }
        }

        return "#";
    }

    /**
     * Inflates the header with the four share entries and routes their clicks to onClick; it is
     * called once, from initDate.
     */
    protected View addHeaderView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_item_header, null);
        wxsingle = view.findViewById(R.id.select_people_header_wxsingle);
        wxfriends = view.findViewById(R.id.select_people_header_wxfriends);
        QQfriends = view.findViewById(R.id.select_people_header_qq);
        QQZone = view.findViewById(R.id.select_people_header_qqzone);

        wxsingle.setOnClickListener(this);
        wxfriends.setOnClickListener(this);
        QQfriends.setOnClickListener(this);
        QQZone.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_people_header_wxsingle) {
            type = TYPE_WEX;
        } else if (v.getId() == R.id.select_people_header_wxfriends) {
            type = TYPE_SCENE;
        } else if (v.getId() == R.id.select_people_header_qq) {
            type = TYPE_QQ;
        } else if (v.getId() == R.id.select_people_header_qqzone) {
            type = TYPE_ZONE;
        }
        sendGift(type);
    }

    /**
     * Builds the SendGiftBody and hands it to the presenter. receivers is a list of space-free
     * phone numbers only for TYPE_PHONE and stays null for share channels. Nothing is sent while
     * id is empty.
     */
    private void sendGift(int type) {
        ArrayList<String> value = null;
        if (type == TYPE_PHONE) {
            value = new ArrayList<>();
            if (selectedAdapter != null && selectedList.size() > 0) {
                for (PeopleEntity entity : selectedList) {
                    value.add(entity.getPhone().replace(" ",""));
                    LogUtil.log("电话号码",entity.getPhone().replace(" ",""));
                }
            }else {
                new HiFoToast(mContext,"您没有选择接受人,讲默认发送");
            }
        }
        if (TextUtils.isEmpty(id)) {
            new HiFoToast(mContext,"请先选择礼物再发送");
        }else {
            if (mvpPresenter != null) {
                SendGiftBody body = new SendGiftBody();
                body.setId(id);
                body.setMessage(thankMesage);
                body.setToken(token);
                body.setTimed(false);
                // The Intent's time is used when given; otherwise the current time from TimeEx is
                // used.
                if (!TextUtils.isEmpty(time)) {
                    body.setSendtime(time);
                }else {
                    body.setSendtime(TimeEx.getStringTime19());
                }

                float money = 0;
                if (!TextUtils.isEmpty(mongey)) {//"0" in front reads a lone "." as 0
                    // The amount is converted to an integer count of hundredths. For example,
                    // "12.5" becomes "012.5", then 1250.0, then 1250, and "0.29" becomes
                    // 28.999998, which Math.round turns into 29.
                    money = Float.valueOf("0" + mongey) * 100;
                }
                int redCount = 0;
                if (!TextUtils.isEmpty(totalNumber)) {
                    // A non-numeric totalNumber throws NumberFormatException here; an empty one
                    // leaves the count at 0.
                    redCount = Integer.valueOf(totalNumber);
                }

                body.setMoney(Math.round(money));
                body.setReceivers(value);
                body.setCount(redCount);
                mvpPresenter.sendGift(body);
            }
        }
    }

    @OnClick(R.id.select_people_sure)
    void sendGiftStart(View view) {
        if (!TextUtils.isEmpty(token)) {
            if (selectedList == null || selectedList.size() <= 0) {
                new HiFoToast(mContext,"请先选择赠送人，或者赠送微信，QQ好友");
            }else {
                type = TYPE_PHONE;
                sendGift(type);
            }
        }else {
            new HiFoToast(mContext,"请先登录再发送礼物");
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("method","sendgift");
            startActivityForResult(intent,5);
        }
    }


    @Override
    public void loading(String loading) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void successLoad(OrdinalTextEntity entity) {
        if (entity.isStatus()) {
            if (mvpPresenter != null) {
                StringBuffer buffer = new StringBuffer();
                StringBuffer name = new StringBuffer();
                if (selectedList != null) {
                    for (PeopleEntity value : selectedList) {
                        buffer.append(value.getPhone()).append(",");
                        name.append(value.getName()).append(",");
                    }
                }
                //通知对方收到礼物
                if (type == TYPE_PHONE) {
                    mvpPresenter.sendJpush(entity.getResult(),buffer.toString(),name.toString());
                }

                //当微信，QQ分享时，获取分享的url
                mvpPresenter.getShareUrl(entity.getResult());
            }


            // A paid gift opens the payment choice, and orderNormal keeps the order for the
            // listener. An unpaid TYPE_PHONE send goes to share, whose fallback branch opens the
            // sent list.
            if (!TextUtils.isEmpty(entity.getResult()) && needPay) {

                createIOSDialog("选择支付方式");
                orderNormal = entity.getResult();
            }else if (type == TYPE_PHONE) {//分享到微信,QQ时等分享链接回来
                share();
            }

        }else {
            if (!TextUtils.isEmpty(entity.getMessage())) {
                new HiFoToast(mContext,entity.getMessage());
            }
        }
    }

    /**
     * WeChat types download the thumbnail first and share from mHandler; QQ and Qzone share
     * immediately with the current urlShare. Any other type, including TYPE_PHONE, opens the
     * sent-gift list and closes this activity.
     */
    public void share() {
        if (type == TYPE_WEX) {
            startLoadImage(imageUrl);
        } else if (type == TYPE_SCENE) {
            startLoadImage(imageUrl);
        } else if (type == TYPE_QQ) {
            shareQQ(shareTitle,urlShare,imageUrl);
        } else if (type == TYPE_ZONE) {
            shareToQzone(shareTitle,urlShare,imageUrl);
        }else {
                Intent intent = new Intent(this, MySendedActivity.class);
                intent.putExtra("type", "send");
                startActivity(intent);
                ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }


    @Override
    public void wxpayOrder(OrdinalTextEntity entity) {
        if (entity.isStatus()) {
            if (!TextUtils.isEmpty(entity.getResult())) {

                alipay(entity.getResult());
            }
        }
    }

    private IOSDialogView iosDialogView;
    /**
     * Dismisses and drops the dialog so createIOSDialog builds a new one next time, then looks up
     * the chosen entry in payMethod. Alipay goes to createAlipay and WeChat to createOrdinal, and
     * both need orderNormal.
     */
    private IOSDialogView.IosDialogSelectListener iosDialogSelectListener = new IOSDialogView.IosDialogSelectListener() {
        @Override
        public void onItemClick(int position) {
            if (iosDialogView != null && iosDialogView.isShowing()) {
                iosDialogView.dismiss();
                iosDialogView = null;
            }
            String type = payMethod.get(position);
            if (type.equals("支付宝")) {
                if (!TextUtils.isEmpty(orderNormal)) {
                    createAlipay(orderNormal);

                }
            }else if (type.equals("微信")) {
                if (!TextUtils.isEmpty(orderNormal)) {
                    createOrdinal(orderNormal);
                }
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
    private ArrayList<String> payMethod;
    /**
     * mHandler's what code for an Alipay result; it is kept apart from codes 1, 2 and 3 used by
     * the other threads.
     */
    public static final int SDK_PAY_FLAG = 9;


    @Override
    public void fail(String result) {

    }

    /**
     * Without WeChat installed, it only shows a toast. Otherwise it sends a webpage message whose
     * title starts with the stored nikename, or else the stored name. The thumbnail is the given
     * bitmap or the bundled QQ icon, and scene picks session or timeline.
     */
    private void shareWX(String url, String title, int type,Bitmap bitmap) {
        if (!iwxapi.isWXAppInstalled()) {
            new HiFoToast(mActivity, "您还未安装微信客户端,暂不能执行该功能");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage mediaMessage = new WXMediaMessage(webpage);


            String username = PreferenceUtil.getInstance(mContext).getString("name","");
            String nikename = PreferenceUtil.getInstance(mContext).getString("nikename","");
            String value = "";
            if (!TextUtils.isEmpty(username)) {
                value = username;
            }

            if (!TextUtils.isEmpty(nikename)) {
                value = nikename;
            }

            mediaMessage.title = value + "赠送一个神秘礼物,请查收！！";
            if (!TextUtils.isEmpty(thankMesage)) {
                mediaMessage.description = thankMesage;
            }else {
                mediaMessage.description = "以'礼'之名,开启沟通无限可能!!";
            }

            if (bitmap != null) {
                mediaMessage.thumbData = ImageUtils.bmpToByteArray(bitmap, true);
            }else {
                Bitmap defaultbitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon_share_qq);
                mediaMessage.thumbData = ImageUtils.bmpToByteArray(defaultbitmap, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.scene = type;
            // The transaction id is the current time in seconds.
            req.transaction = String.valueOf(TimeEx.getSecTime());
            req.message = mediaMessage;
            iwxapi.sendReq(req);
        }
    }

    /**
     * The download runs off the main thread. Its result, possibly null, is posted as what 1, and
     * mHandler shares only when it receives a Bitmap.
     */
    private void startLoadImage(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmap(path);
                Message message = new Message();
                message.obj = bitmap;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }).start();
    }


    /**
     * Downloads and scales the image to 120×120. Any exception is printed, and the method then
     * returns null.
     */
    private Bitmap getBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();
            if(is!=null){
                Bitmap bmp = BitmapFactory.decodeStream(is);
                bitmap =	Bitmap.createScaledBitmap(bmp,120,120,true);
                // createScaledBitmap may hand back the source itself when it already has the target size
                if (bmp != bitmap) {
                    bmp.recycle();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Both title and summary carry the same text; the request is skipped if Tencent was not
     * created.
     */
    private void shareQQ(String title,String target_url,String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", title);
        params.putString("targetUrl", target_url);
        params.putString("imageUrl", imageUrl);

        if (mTencent != null) {
            mTencent.shareToQQ(mActivity, params, new BaseUiListener(mActivity));
        }
    }



    private void shareToQzone(String title,String target_url,String imageUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", title);
        params.putString("targetUrl", target_url);
        ArrayList<String> imagelist = new ArrayList<>();
        imagelist.add(imageUrl);
        // Qzone takes its image as a list under the "imageUrl" key, unlike the single string used
        // for QQ.
        params.putStringArrayList("imageUrl", imagelist);
        if (mTencent != null) {
            mTencent.shareToQzone(mActivity, params, new BaseUiListener(mActivity));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4) {
            Intent intent = new Intent(this, MySendedActivity.class);
            intent.putExtra("type", "send");
            startActivity(intent);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }else if (requestCode == 9) {
            if (resultCode == 2 && data != null && data.hasExtra("select")) {
                PeopleEntity entity = data.getParcelableExtra("select");
                if (entity != null && sortAdapter !=null) {
                    // The contact is marked in the main list before being added to selectedList,
                    // and setSelectedUIView skips it if that phone is already there.
                    sortAdapter.addOneData(entity);
                    setSelectedUIView(entity);
                }
            }
        }else if (requestCode == 5) {
            if (resultCode == 2) {
                token = PreferenceUtil.getInstance(mContext).getString("token","");
                if (selectedList != null && selectedList.size() > 0) {
                    type = TYPE_PHONE;
                    sendGift(type);
                }else {
                    new HiFoToast(mContext,"请先选择赠送人，或者赠送微信，QQ好友");
                }

            }
        }else {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener(this) );
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("wxpay")) {
            int success = intent.getIntExtra("wxpay", 0);
            if (success == 1) {
                share();
            }
        }
        if (intent.hasExtra("wxshare")) {
            int success = intent.getIntExtra("wxshare", 0);
            if (success == 1) {
                Intent intentSend = new Intent(this, MySendedActivity.class);
                intentSend.putExtra("type", "send");
                startActivity(intentSend);
                ActivityStackManager.getInstance().exitActivity(mActivity);

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (wxPayResult == 1) {
            share();
        }else if (wxShareResult == 1) {
            Intent intentSend = new Intent(this, MySendedActivity.class);
            intentSend.putExtra("type", "send");
            startActivity(intentSend);
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Static so the static PayRegister can write them without an activity instance. They keep
     * their value until the receiver overwrites them.
     */
    private static int wxPayResult = -1;
    private static int wxShareResult = -1;

    /**
     * Stores the WeChat pay or share outcome for onResume. Whichever extra is present sets its own
     * flag and resets the other to -1, so a later extra replaces an earlier one.
     */
    public static class PayRegister extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.calretec.wxpay")) {
                if (intent.hasExtra("wxpay")) {
                    wxPayResult = intent.getIntExtra("wxpay", 0);
                    wxShareResult = -1;
                }

                if (intent.hasExtra("wxshare")) {
                    wxPayResult = -1;
                    wxShareResult = intent.getIntExtra("wxshare", 0);
                }
            }

        }
    }


    /**
     * Reuses an existing dialog and only shows it again if hidden; after a choice or cancel the
     * listener nulls it, so a fresh one is built next time.
     */
    private void createIOSDialog(String method) {
        if (iosDialogView == null) {
            iosDialogView = new IOSDialogView(mActivity,R.style.dialog,payMethod,method);
            iosDialogView.setIosDialogSelectListener(iosDialogSelectListener);
            iosDialogView.show();
        }else {
            if (!iosDialogView.isShowing()) {
                iosDialogView.show();
            }
        }
    }

    /**
     * Order number from successLoad that the payment listener needs; while it is empty, a payment
     * choice does nothing.
     */
    private String orderNormal = "";

    /**
     * Runs on the main thread and dispatches by what code: 1 is a downloaded thumbnail for WeChat
     * sharing, 2 is the WeChat order JSON, 3 is the Alipay order JSON, and SDK_PAY_FLAG is the
     * Alipay result.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(msg.obj instanceof Bitmap){
                    if(type == TYPE_WEX){
                        //分享到微信
                        shareWX(urlShare, "", SendMessageToWX.Req.WXSceneSession, (Bitmap)msg.obj);
                    }else if(type == TYPE_SCENE){
                        shareWX(urlShare, "", SendMessageToWX.Req.WXSceneTimeline, (Bitmap)msg.obj);
                    }
                }
            }else if(msg.what == 2) {
                if (msg.obj instanceof String) {

                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        LogUtil.log("log", (String) msg.obj);
                        if (jsonObject.has("Result")) {
                            // "Result" holds JSON text whose backslashes are removed before Gson
                            // reads it. For example, {\"a\":1} becomes {"a":1}.
                            String value = jsonObject.getString("Result").replace("\\", "");
                            Gson gson = new Gson();
                            WxPayEntity entity = gson.fromJson(value, WxPayEntity.class);
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = entity.getPartnerid();
                            req.prepayId = entity.getPrepayid();
                            // "Sign=WXPay" is the fixed package value the WeChat SDK expects for
                            // app payments; the other fields come from the server's order.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = entity.getNoncestr();
                            req.timeStamp = entity.getTimestamp();
                            req.sign = entity.getSign();
                            iwxapi.sendReq(req);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if (msg.what == 3) {
                if (msg.obj instanceof String) {
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        Gson gson = new Gson();
                        OrdinalTextEntity entity = gson.fromJson((String) msg.obj, OrdinalTextEntity.class);
                        alipay(entity.getResult());
                    }
                }
            }else if (msg.what == SDK_PAY_FLAG && msg.obj instanceof String) {
                String code = (String) msg.obj;
                LogUtil.log("支付结果",code);
                // Only results longer than 18 chars are inspected, and chars 14 to 17 are taken as
                // a four-char code. Only "9000" continues to sharing; the other listed codes show
                // a toast, and unlisted codes do nothing.
                if (code.length() > 18) {
                    code = code.substring(14, 18);
                    if (code.equals("9000")) {
                        new HiFoToast(mActivity, "订单支付成功");
                        share();
                    } else if (code.equals("8000")) {
                        new HiFoToast(mActivity, "正在处理中");
                    } else if (code.equals("4000")) {
                        new HiFoToast(mActivity, "订单支付失败");
                    } else if (code.equals("6001")) {
                        new HiFoToast(mActivity, "用户中途取消");
                    } else if (code.equals("6002")) {
                        new HiFoToast(mActivity, "网络连接出错");
                    }
                }
            }
        }
    };


    /**
     * PayTask.pay blocks until Alipay finishes, so it runs on a new thread. true asks Alipay to
     * show its loading view, and the raw result returns to mHandler under SDK_PAY_FLAG.
     */
    public void alipay(final String orderInfo) {
        LogUtil.log("支付宝订单号",orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SendGiftPeopleActivity.this);
                //获得支付宝返回的结果
                String result = alipay.pay(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Posts the order number with payWay=alipay; a non-empty response reaches mHandler as what 3,
     * and an empty or failed one is dropped.
     */
    private void createAlipay(final String orderNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = "http://api.giftshop.example/api/Orders/CreateUnifiedOrder?";
                String post = "transactionNO=" + orderNo + "&payWay=alipay";
                String result = startSendOrder(path,post);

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
     * Same request as createAlipay but with payWay=wechat; a non-empty response reaches mHandler
     * as what 2.
     */
    private void createOrdinal(final String orderNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //生成微信订单,传递订单号
                String path = "http://api.giftshop.example/api/Orders/CreateUnifiedOrder?";
                String post = "transactionNO=" + orderNo + "&payWay=wechat";
                String result = startSendOrder(path,post);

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
     * Sends the form body by POST and returns the whole response decoded as UTF-8. It uses a
     * 10-second connect timeout and a 2-second read timeout. Any exception is printed, and the
     * method then returns null, which callers treat as nothing to send.
     */
    private String startSendOrder(String path,String post) {
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(2000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 获取URLConnection对象对应的输出流
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.write(post);
            // flush输出流的缓冲
            out.flush();

            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte [] data = new byte[1024];
            int len = -1;
            // Copies the response in 1024-byte chunks until read returns -1 at end of stream.
            while( (len = bis.read(data)) != -1 ) {
                baos.write(data, 0, len);
                baos.flush();
            }
            baos.close();
            return baos.toString("utf-8");

        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
