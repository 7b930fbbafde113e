/*
 * Shows the user's received gifts in a two-column grid with pull-to-refresh, fetched page by page
 * through the presenter. upLaod requests page 1 in mode 1, so operateData replaces the list. The
 * scroll listener computes the next page and calls loadMore, whose mode 2 appends only records
 * with new ids. Responses arrive at successLoad or fail, which clear the hasRunnin flag that keeps
 * requests from overlapping, and tapping a gift opens Camera2GiftActivity in a mode chosen by its
 * receive status.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceiveGiftAdapter;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedData;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedEntity;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedResult;
import com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp.ReceGiftListImpl;
import com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp.ReceGiftListPresenter;

import java.util.ArrayList;

public class ReceivedGiftListActivity extends MvpActivity<ReceGiftListPresenter> implements ReceGiftListImpl, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.ordinal_recycler)
    RecyclerView ordinalRecycler;
    @BindView(R.id.ordinal_refresh)
    SwipeRefreshLayout ordinalRefresh;
    /**
     * datas is the list the adapter is built with; operateData changes it in place and successLoad
     * then calls notifyDataSetChanged.
     */
    private ArrayList<ReceivedEntity> datas;
    private ReceiveGiftAdapter<ReceivedEntity> adapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * pageSize is sent with every request and also divides item counts in onScrolled; pageIndex is
     * 1-based and upLaod resets it to 1.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * netTotal is the total record count from the last successful response; while it is 0, the
     * check in onScrolled never pages.
     */
    private int netTotal;
    private String phone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_gift_list_activity_view);
        // Binding comes before initData and initView because both use the bound views.
        ButterKnife.bind(this);
        phone = PreferenceUtil.getInstance(mContext).getString("phone", "");
        initData();
        initView();
    }


    private void initData() {
        if (titleLeft != null) {
            titleLeft.setText("返回");
        }

        if (titleTitleName != null) {
            titleTitleName.setText("收到的礼物");
        }
    }

    private void initView() {
        if (datas == null) {
            datas = new ArrayList<>();
        }

        adapter = new ReceiveGiftAdapter<>(datas, mContext);
        ordinalRecycler.setAdapter(adapter);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        ordinalRefresh.setOnRefreshListener(this);
        ordinalRecycler.setHasFixedSize(true);
        ordinalRecycler.setLayoutManager(gridLayoutManager);
        ordinalRecycler.addItemDecoration(new RecycleItemDeciration(mActivity, GridLayoutManager.VERTICAL, R.drawable.gridview_item_10dp));
        adapter.setOnReceiveGiftListener(onGiftOpenListener);
        ordinalRecycler.addOnScrollListener(onScrollListener);
        upLaod();
    }


    private ReceiveGiftAdapter.OnReceiveGiftListener onGiftOpenListener = new ReceiveGiftAdapter.OnReceiveGiftListener() {
        @Override
        public void startOperate(int position) {
            ReceivedEntity value = datas.get(position);
            if (value != null) {
                // Only the -1 branch starts with request code 4, so only opening an unopened gift
                // leads to the reload in onActivityResult; other statuses open share mode without
                // waiting for a result.
                if (value.getReceiveStatus() == -1) { //未打开状态  打开一照
                    Intent intent = new Intent(mActivity, Camera2GiftActivity.class);
                    intent.putExtra("tranOn", value.getTransmitNO());
                    intent.putExtra("filePath", value.getThumbnail());
                    intent.putExtra("mode", Camera2GiftActivity.MODE_RECEIVE);
                    startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent(mActivity, Camera2GiftActivity.class);
                    intent.putExtra("filePath", value.getThumbnail());
                    intent.putExtra("tranOn", value.getTransmitNO());  //打开二照
                    intent.putExtra("mode", Camera2GiftActivity.MODE_SHARE);
                    startActivity(intent);
                }
            }
        }
    };

    @OnClick(R.id.title_left)
    void backActivity(View view) {
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }


    /**
     * hasRunnin is true while a request is pending: the load methods set it, successLoad and fail
     * clear it, and onRefresh and onScrolled check it.
     */
    private boolean hasRunnin = false;

    @Override
    public void onRefresh() {
        // A pull during a pending request is ignored and does not force the spinner on.
        if (!hasRunnin) {
            hasRunnin = true;
            upLaod();
            if (ordinalRefresh != null && !ordinalRefresh.isRefreshing()) {
                ordinalRefresh.setRefreshing(true);
            }
        }
    }

    /**
     * mode tells operateData how to merge the next response: 1 replaces the list and 2 appends
     * without repeated ids; only these two values are ever assigned.
     */
    private int mode = 1;

    private void upLaod() {
        mode = 1;
        // A reload always restarts at page 1, whatever the scroll position.
        pageIndex = 1;
        if (mvpPresenter != null) {
            hasRunnin = true;
            mvpPresenter.getMyReceiveGift(phone, pageIndex, pageSize, "");
        }
    }

    private void loadMore() {
        mode = 2;
        if (mvpPresenter != null) {
            hasRunnin = true;
            mvpPresenter.getMyReceiveGift(phone, pageIndex, pageSize, "");
        }
    }


    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = gridLayoutManager.getItemCount();
            // Pages when the last visible position is within the final two items, the scroll is
            // downward and no request is pending.
            if (lastVisibleItem >= totalItemCount - 2 && dy > 0 && !hasRunnin) {
                // totalSize adds one to the count of whole pages: netTotal 25 with pageSize 10
                // gives 3, and netTotal 20 also gives 3.
                int totalSize = (netTotal / pageSize) + 1;
                // totalItemCount < netTotal stops paging once every record is shown; with 20 of 25
                // loaded, page 3 <= 3 passes.
                if (totalItemCount < netTotal && (totalItemCount / pageSize) + 1 <= totalSize) {
                    // The next page comes from the loaded count: 20 items gives page 3, while 15
                    // items gives page 2 again, and operateData then drops that page's records
                    // already shown.
                    pageIndex = (totalItemCount / pageSize) + 1;
                    loadMore();
                }
            }
        }
    };


    //如果是刷新操作，将当前数据全部清空
    private void operateData(ArrayList<ReceivedEntity> addinfo) {
        if (mode == 1) {
            datas.clear();
            datas.addAll(0, addinfo);
        } else if (mode == 2) {
            // getRepertData returns entries taken from addinfo itself, so removeAll drops each new
            // record whose id is already in datas before the rest is appended.
            addinfo.removeAll(getRepertData(datas, addinfo));
            datas.addAll(datas.size(), addinfo);
        } else {
            datas.addAll(addinfo);
        }
    }


    /**
     * Collects each entry of newdata whose getId() equals the id of some entry in olddata, adding
     * it once because of the break; an empty newdata yields an empty list.
     */
    private ArrayList<ReceivedEntity> getRepertData(ArrayList<ReceivedEntity> olddata, ArrayList<ReceivedEntity> newdata) {
        ArrayList<ReceivedEntity> listdata = new ArrayList<>();
        if (newdata.size() > 0) {
            for (int i = 0; i < newdata.size(); i++) {
                ReceivedEntity newentity = newdata.get(i);
                for (int j = 0; j < olddata.size(); j++) {
                    ReceivedEntity oldentity = olddata.get(j);
                    if (oldentity.getId().equals(newentity.getId())) {
                        listdata.add(newentity);
                        break;
                    }
                }
            }
        }
        return listdata;
    }

    @Override
    protected ReceGiftListPresenter createPresenter() {
        return new ReceGiftListPresenter(this);
    }

    @Override
    public void successLoad(ReceivedResult receivedResult) {
        // The flag and spinner are reset before the status check, so a response with status false
        // still permits the next request.
        hasRunnin = false;
        if (ordinalRefresh != null) {
            if (ordinalRefresh != null && ordinalRefresh.isRefreshing()) {
                ordinalRefresh.setRefreshing(false);
            }
        }
        if (receivedResult.isStatus()) {
            if (receivedResult.getResult() != null) {
                ReceivedData data = receivedResult.getResult();
                if (data != null) {
                    // netTotal follows the latest response, so the paging limit tracks the
                    // server's current count.
                    netTotal = data.getTotalCnt();
                }
                operateData(data.getRecords());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void fail(String result) {
        hasRunnin = false;
        if (ordinalRefresh != null) {
            if (ordinalRefresh != null && ordinalRefresh.isRefreshing()) {
                ordinalRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void loading(String loading) {
        //没有效果
    }

    @Override
    public void hide() {
        //没有效果
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 4 reloads page 1, so the list is fetched again after the
        // camera screen returns.
        if (requestCode == 4) {
            upLaod();
        }

    }
}
