/*
 * Gift detail screen that reads a "tranId" extra and an optional "type" extra, then asks
 * GiftDetailPresenter for that transaction in onCreate. successLoad fills the bound views when the
 * answer arrives. type picks the sent or received wording for the title and the counterpart's
 * name. Each optional text, and the image, is applied only when present. fail, loading and hide do
 * nothing, so a failed or pending load leaves the layout's initial content on screen.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.gift_detail_mvp.GiftDetailImpl;
import com.calretec.lw16.liwang.liwang_business.gift_detail_mvp.GiftDetailPresenter;
import com.calretec.lw16.liwang.liwang_business.gift_detail_mvp.MySendGiftDetail;

/**
 * 礼物详情
 */

public class MyGiftDetailActivity extends MvpActivity<GiftDetailPresenter> implements GiftDetailImpl {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.gift_detail_image)
    ImageView giftDetailImage;
    @BindView(R.id.gift_detail_text)
    TextView giftDetailText;
    @BindView(R.id.gift_souce_type)
    TextView giftSouceType;
    @BindView(R.id.gift_detail_thankmessage)
    TextView giftDetailThankmessage;
    @BindView(R.id.gift_detail_descr)
    TextView giftDetailDescr;
    @BindView(R.id.gift_detail_monney)
    TextView giftDetailMonney;
    @BindView(R.id.gift_detail_moneyimage)
    ImageView giftDetailMoneyimage;
    /**
     * tranId is overwritten from the extras whenever an intent is present; type only when the
     * intent has a "type" extra, so it keeps "send" without one.
     */
    private String type = "send";
    private String tranId = "";
    @Override
    protected GiftDetailPresenter createPresenter() {
        return new GiftDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_detail_activity_view);
        ButterKnife.bind(this);
        // initData runs after binding because the request's result is written into the bound view
        // fields.
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            // getStringExtra yields null when "tranId" is absent, and getMyGift then receives that
            // null.
            tranId = getIntent().getStringExtra("tranId");
        }
        if (mvpPresenter != null) {
            mvpPresenter.getMyGift(tranId);
        }
    }

    @Override
    public void successLoad(MySendGiftDetail mySendGiftDetail) {
        // Nothing is updated unless status is true and a result is present.
        if (mySendGiftDetail.isStatus()) {
            if (mySendGiftDetail.getResult() != null) {
                // A type other than "send" or "receive" leaves the title and the source line
                // unchanged, while the remaining fields are still filled.
                if (type.equals("send")) {
                    titleTitleName.setText("我发送的礼物");
                    giftSouceType.setText("To" + mySendGiftDetail.getResult().getReceiverName());
                } else if(type.equals("receive")){
                    titleTitleName.setText("我收到的礼物");
                    giftSouceType.setText("Frome" + mySendGiftDetail.getResult().getSenderName());
                }
                if (!TextUtils.isEmpty(mySendGiftDetail.getResult().getPicPath())) {
                    // The picture path is appended to a fixed image base address, and Glide loads
                    // the result into giftDetailImage.
                    Glide.with(mContext).load("http://img.giftapp.example/upload/" + mySendGiftDetail.getResult().getPicPath()).into(giftDetailImage);
                }
                if (!TextUtils.isEmpty(mySendGiftDetail.getResult().getTitle())) {
                    giftDetailText.setText(mySendGiftDetail.getResult().getTitle());
                }
                if (!TextUtils.isEmpty(mySendGiftDetail.getResult().getDescription())) {
                    giftDetailDescr.setText(mySendGiftDetail.getResult().getDescription());
                }
                if (!TextUtils.isEmpty(mySendGiftDetail.getResult().getThankAdvice())) {
                    giftDetailThankmessage.setText(mySendGiftDetail.getResult().getThankAdvice());
                }
                // Money is written whenever a result arrives, turned into text by concatenation
                // with an empty string, even when the optional fields above were skipped.
                giftDetailMonney.setText("" + mySendGiftDetail.getResult().getMoney());
            }
        }
    }

    @Override
    public void fail(String result) {

    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void hide() {

    }
}
