/*
 * Shows the signed-in user's uploaded gifts in a two-column pull-to-refresh grid, and lets the
 * user open an approved gift or start a new upload. onCreate reads the saved token, and initData
 * builds the grid around the datas list handed to the adapter, then asks the presenter for the
 * list. Each reload comes from pull-to-refresh or from the upload screen returning result code 2,
 * and its reply arrives in successLoad, which refills datas in place and notifies the adapter.
 * successLoad and fail both stop the refresh spinner.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;
import com.calretec.lw16.liwang.liwang_business.myupload_mvp.MyUploadGiftAdapter;
import com.calretec.lw16.liwang.liwang_business.myupload_mvp.MyUploadGiftImpl;
import com.calretec.lw16.liwang.liwang_business.myupload_mvp.MyUploadGiftPresenter;
import com.calretec.lw16.liwang.liwang_business.myupload_mvp.MyUploadGiftResult;

import java.util.ArrayList;

/**
 * 我的上传页面
 */
public class MyUploadGiftActivity extends MvpActivity<MyUploadGiftPresenter> implements MyUploadGiftImpl, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.ordinal_recycler)
    RecyclerView ordinalRecycler;
    @BindView(R.id.ordinal_refresh)
    SwipeRefreshLayout ordinalRefresh;
    /**
     * LayoutManager
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * recycler适配器
     */
    private MyUploadGiftAdapter adapter;
    @BindView(R.id.title_right)
    TextView titleRight;


    /**
     * 点击上传列表中礼物的事件
     */
    private MyUploadGiftAdapter.MyUploadGiftListener myUploadGiftListener = new MyUploadGiftAdapter.MyUploadGiftListener() {
        // check 1 opens SendGiftActivity in upload mode with the gift, while 0 and -1 create a
        // HiFoToast about pending or failed review, and any other value does nothing. position
        // indexes datas directly, so it must refer to the list the adapter was given.
        @Override
        public void start(int position) {
            GiftInfoEntity giftInfoEntity = datas.get(position);
            if (giftInfoEntity.getCheck() == 1) {
                Intent intent = new Intent(MyUploadGiftActivity.this, SendGiftActivity.class);
                intent.putExtra("gift", giftInfoEntity);
                intent.putExtra("mode", SendGiftActivity.MODE_UPLOAD);
                startActivity(intent);
            } else if (giftInfoEntity.getCheck() == 0) {
                new HiFoToast(mContext, "该礼物还未审核");
            } else if (giftInfoEntity.getCheck() == -1) {
                new HiFoToast(mContext, "该礼物未通过审核");
            }
        }
    };

    /*
     *TOKEN
     */
    private String token;
    /**
     * 上传的数据
     */
    private ArrayList<GiftInfoEntity> datas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myupload_gift_activity_view);
        ButterKnife.bind(this);

        // A missing token is read as the empty string, so the isEmpty test covers both an absent
        // and an empty value.
        token = PreferenceUtil.getInstance(mContext).getString("token", "");
        if (TextUtils.isEmpty(token)) {
            new HiFoToast(mContext, "token失效，请先登录");
            ActivityStackManager.getInstance().exitActivity(mActivity);
        }

        initData();
    }

    /**
     * 返回上一步操作
     */
    @OnClick(R.id.title_left)
    void bacActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (titleRight != null) {
            titleRight.setBackgroundResource(R.mipmap.icon_upload_image);
        }
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }
        if (titleTitleName != null) {
            titleTitleName.setText("上传的礼物");
        }
        // The adapter is handed this instance, and successLoad fills it in place instead of
        // reassigning it.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Two spans in vertical orientation give two columns that scroll downward; for example,
        // six gifts fill three rows.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setReverseLayout(false);
        ordinalRefresh.setOnRefreshListener(this);
        ordinalRecycler.setLayoutManager(gridLayoutManager);
        ordinalRecycler.addItemDecoration(new RecycleItemDeciration(mContext, LinearLayoutManager.VERTICAL, R.drawable.gridview_item_10dp));
        adapter = new MyUploadGiftAdapter(datas, mContext);
        adapter.setMyUploadGiftListener(myUploadGiftListener);
        ordinalRecycler.setAdapter(adapter);

        // The first load is issued only after the adapter is attached, so its reply has a list and
        // an adapter to fill.
        if (mvpPresenter != null) {
            mvpPresenter.getMyUploadGift(token);
        }
    }

    /**
     * 上传gift的按钮
     */
    @OnClick(R.id.title_right)
    void startUpload(View view) {
        Intent intent = new Intent(this, UploadGiftActivity.class);
        intent.putExtra("mode", 1);
        // Request code 1 is matched in onActivityResult, where only result code 2 from the upload
        // screen triggers a reload.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            mvpPresenter.getMyUploadGift(token);
        }
    }

    @Override
    protected MyUploadGiftPresenter createPresenter() {
        return new MyUploadGiftPresenter(this);
    }

    @Override
    public void loading(String loading) {
    }

    @Override
    public void hide() {

    }

    @Override
    public void onRefresh() {
        if (ordinalRefresh != null) {
            mvpPresenter.getMyUploadGift(token);
        }
    }

    @Override
    public void successLoad(MyUploadGiftResult myUploadGiftResult) {
        if (ordinalRefresh != null && ordinalRefresh.isRefreshing()) {
            ordinalRefresh.setRefreshing(false);
        }
        // The old items are cleared before the new ones are added, so a refresh replaces the list
        // rather than appending to it: four shown items and a result of three leave three.
        if (myUploadGiftResult.isStatus()) {
            datas.clear();
            datas.addAll(myUploadGiftResult.getResult());
            adapter.notifyDataSetChanged();
        } else {
            // A failed status with an empty message changes nothing visible apart from the stopped
            // spinner.
            if (!TextUtils.isEmpty(myUploadGiftResult.getMessage())) {
                new HiFoToast(mContext, myUploadGiftResult.getMessage());
            }
        }
    }

    @Override
    public void fail(String result) {
        // On failure only the spinner is reset, and the current list stays on screen.
        if (ordinalRefresh != null && ordinalRefresh.isRefreshing()) {
            ordinalRefresh.setRefreshing(false);
        }
    }
}
