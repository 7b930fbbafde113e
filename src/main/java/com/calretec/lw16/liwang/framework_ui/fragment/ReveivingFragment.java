/*
 * Shows gifts being received in a two-column grid, paged from
 * ReceiverGiftPresenter.getReceivingGift for the phone number stored in preferences. upLaod
 * fetches page 1 and replaces the list; it runs from onActivityCreated, from pull-to-refresh, or
 * from outside callers since it is public. Scrolling near the bottom calls loadMore, which appends
 * the next page minus ids already present. Answers arrive in getRecevingData or fail; both clear
 * hasRunnin and stop the spinner, and hasRunnin keeps a second scroll or pull request from
 * starting meanwhile. mode records which kind of request is pending so operateData handles the
 * answer accordingly.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.PreferenceUtil;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpFragment;
import com.calretec.lw16.liwang.framework_ui.activity.Camera2GiftActivity;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceiveGiftAdapter;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedResult;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceiverGiftPresenter;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceiverGiftViewImpl;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivingData;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivingEntity;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivingResult;

import java.util.ArrayList;

public class ReveivingFragment extends MvpFragment<ReceiverGiftPresenter> implements ReceiverGiftViewImpl, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.receiver_gift_recyclerview)
    RecyclerView receiverGiftRecyclerview;
    @BindView(R.id.receiver_gift_swiperefreshLayout)
    SwipeRefreshLayout receiverGiftSwiperefreshLayout;
    /**
     * Assigned in onCreateView and released in onDestroyView, which assumes onCreateView ran
     * first.
     */
    Unbinder unbinder;
    private ReceiveGiftAdapter<ReceivingEntity> adapter;
    /**
     * Built in onCreate before initData gives it to the adapter. Every response changes this same
     * list in place.
     */
    private ArrayList<ReceivingEntity> datalist;
    private GridLayoutManager gridLayoutManager;

    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Holds the total count reported by the last successful answer. Because it starts at 0, no
     * load-more can start before that first answer.
     */
    private int netTotal = 0;
    /**
     * Loaded from preferences in onCreate. It is empty when nothing is stored and goes unchanged
     * into every request.
     */
    private String phone = "";

    public static ReveivingFragment newInstance() {
        ReveivingFragment fragment = new ReveivingFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (datalist == null) {
            datalist = new ArrayList<>();
        } else {
            // A list that already exists is cleared and reused rather than replaced.
            datalist.clear();
        }
        phone = PreferenceUtil.getInstance(mContext).getString("phone", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receive_fragment_view, container, false);
        // initData uses both bound views, so binding has to happen first.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Configures the grid, spacing, pull listener, adapter over datalist and load-more scroll
     * listener. It runs after binding on every onCreateView.
     */
    private void initData() {
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setReverseLayout(false);
        receiverGiftRecyclerview.setLayoutManager(gridLayoutManager);
        receiverGiftRecyclerview.setHasFixedSize(true);
        receiverGiftSwiperefreshLayout.setOnRefreshListener(this);
        receiverGiftRecyclerview.addItemDecoration(new RecycleItemDeciration(
                        getActivity(), GridLayoutManager.VERTICAL, R.drawable.gridview_item_10dp));
        adapter = new ReceiveGiftAdapter<>(datalist, getActivity());
        adapter.setOnReceiveGiftListener(onReceiveGiftListener);
        receiverGiftRecyclerview.setAdapter(adapter);
        receiverGiftRecyclerview.addOnScrollListener(onScrollListener);
    }

    //触发刷新动作
    @Override
    public void onRefresh() {
        // A pull made while a request is pending does nothing. The guard is raised here and again
        // in upLaod.
        if (!hasRunnin) {
            hasRunnin = true;
            upLaod();
            // Turns the spinner on only when it is not already showing. getRecevingData and fail
            // switch it off.
            if (receiverGiftSwiperefreshLayout != null && !receiverGiftSwiperefreshLayout.isRefreshing()) {
                receiverGiftSwiperefreshLayout.setRefreshing(true);
            }
        }
    }

    private ReceiveGiftAdapter.OnReceiveGiftListener onReceiveGiftListener =
            new ReceiveGiftAdapter.OnReceiveGiftListener() {
                @Override
                public void startOperate(int position) {
                    // RecyclerView.NO_POSITION is ignored, so datalist.get is never called with
                    // it.
                    if (position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(mActivity, Camera2GiftActivity.class);
                        intent.putExtra("tranOn", datalist.get(position).getTransmitNO());
                        intent.putExtra("filePath", datalist.get(position).getThumbnail());
                        // MODE_RECEIVE tells Camera2GiftActivity it was opened from the receiving
                        // list; its result returns with request code 4.
                        intent.putExtra("mode", Camera2GiftActivity.MODE_RECEIVE);
                        startActivityForResult(intent, 4);
                    }
                }
            };
    private boolean hasRunnin = false;
    /**
     * 加载更多
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastvisib = gridLayoutManager.findLastVisibleItemPosition();//最后一个
            int itemCount = gridLayoutManager.getItemCount();//所有个数
            // Runs only when the last visible position is within the last two items, the scroll
            // moved downward and nothing is pending. Example: 10 items with last visible position
            // 8 passes, since 8 >= 8.
            if (lastvisib >= itemCount - 2 && dy > 0 && !hasRunnin) {
                int pageTotal = netTotal / pageSize + 1;
                if (itemCount < netTotal && itemCount / pageSize + 1 <= pageTotal) {
                    // Derives the page from the items held: 10 items give page 2. With 15 of 18
                    // items, 15/10+1 = 2 repeats page 2, and operateData removes the five rows
                    // already shown.
                    pageIndex = itemCount / pageSize + 1;
                    loadMore();
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the initial load. upLaod sends nothing while mvpPresenter is null.
        upLaod();
    }

    /**
     * 1 is replace and 2 is append. The response handler sees whatever the latest request stored
     * here.
     */
    private int mode = 1;

    /**
     * Starts over at page 1 in replace mode. Unlike onRefresh it does not check hasRunnin before
     * sending.
     */
    public void upLaod() {
        mode = 1;
        pageIndex = 1;
        if (mvpPresenter != null) {
            hasRunnin = true;
            mvpPresenter.getReceivingGift(phone, pageIndex, pageSize, "");
        }
    }

    private void loadMore() {
        mode = 2;
        if (mvpPresenter != null) {
            hasRunnin = true;
            mvpPresenter.getReceivingGift(phone, pageIndex, pageSize, "");
        }
    }

    /**
     * Mode 1 clears datalist and inserts the records. Mode 2 strips from addinfo, in place, each
     * record whose id is already in datalist, then appends what remains. Other values append
     * everything.
     */
    private void operateData(ArrayList<ReceivingEntity> addinfo) {
        if (mode == 1) {
            datalist.clear();
            datalist.addAll(0, addinfo);
        } else if (mode == 2) {
            addinfo.removeAll(getRepertData(datalist, addinfo));
            datalist.addAll(datalist.size(), addinfo);
        } else {
            datalist.addAll(addinfo);
        }
    }

    /**
     * Collects entries of newdata whose id equals some olddata entry's id, stopping each inner
     * scan at the first match. An empty newdata yields an empty list. Example: old ids {5,6} and
     * new ids {6,7} return only the entry with id 6.
     */
    private ArrayList<ReceivingEntity> getRepertData(ArrayList<ReceivingEntity> olddata, ArrayList<ReceivingEntity> newdata) {
        ArrayList<ReceivingEntity> listdata = new ArrayList<>();
        if (newdata.size() > 0) {
            for (int i = 0; i < newdata.size(); i++) {
                ReceivingEntity newentity = newdata.get(i);
                for (int j = 0; j < olddata.size(); j++) {
                    ReceivingEntity oldentity = olddata.get(j);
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
    public void loading(String load) {

    }

    /**
     * This fragment requests receiving gifts only, so the received-gift callback does nothing.
     */
    @Override
    public void successLoad(ReceivedResult receivedResult) {

    }

    @Override
    public void getRecevingData(ReceivingResult entity) {
        // Released before the result is checked, so later requests can run even when this answer
        // is unusable.
        hasRunnin = false;
        if (receiverGiftSwiperefreshLayout != null && receiverGiftSwiperefreshLayout.isRefreshing()) {
            receiverGiftSwiperefreshLayout.setRefreshing(false);
        }
        // A false status or a null result leaves datalist and netTotal as they were.
        if (entity.isStatus() && entity.getResult() != null) {
            ReceivingData data = entity.getResult();
            if (data != null)
                netTotal = data.getTotalCnt();
            operateData(data.getRecords());
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String result) {
        // After a failure the list, netTotal and pageIndex keep their values. The next qualifying
        // scroll recomputes the page from itemCount.
        hasRunnin = false;
        if (receiverGiftSwiperefreshLayout != null && receiverGiftSwiperefreshLayout.isRefreshing()) {
            receiverGiftSwiperefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void hide() {

    }

    @Override
    protected ReceiverGiftPresenter createPresenter() {
        return new ReceiverGiftPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views become null after this, which is why the callbacks null-check the
        // refresh layout.
        unbinder.unbind();
    }

}
