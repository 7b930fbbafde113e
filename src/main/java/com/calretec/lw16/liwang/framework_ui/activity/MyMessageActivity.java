/*
 * Shows the user's messages in a vertical, pull-to-refresh list whose pages come from
 * MyMessagePresenter. onCreate binds the views, reads the stored UserId and sets up the list,
 * which sends the first page request. The presenter answers through successLoad or fail. A page 1
 * request (the first load or a pull-to-refresh) replaces the list. Scrolling near the end requests
 * the next page and appends it, minus entries whose id is already shown. hasRunnin blocks a new
 * request while one is in flight, and mode tells operateData how to merge each reply.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.ListViewItemDecotion;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessageAdapter;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessageEntity;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessageImpl;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessagePresenter;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessageResult;
import com.calretec.lw16.liwang.liwang_business.mymessage_mvp.MyMessageValue;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class MyMessageActivity extends MvpActivity<MyMessagePresenter> implements MyMessageImpl,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    @BindView(R.id.gift_show_recyclerview)
    RecyclerView ordinalRecyclerview;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.gift_show_activity_swif)
    SwipeRefreshLayout ordinalSwpipeRefresh;
    private MyMessageAdapter adapter;
    /**
     * Backing list shared with MyMessageAdapter. operateData edits it in place and the adapter is
     * then notified, so this instance must not be replaced after setRecyclerView.
     */
    private ArrayList<MyMessageEntity> dataList;
    private String userId = "";
    /**
     * Set when a request is sent and cleared in successLoad or fail. While it is true, onRefresh
     * and the scroll listener send nothing.
     */
    private boolean hasRunnin = false;
    private int pageSize = 10;//每次加载条数
    /**
     * One-based page number sent with each request. upLoad resets it to 1, and the scroll listener
     * derives it from the item count before loadMore.
     */
    private int pageIndex = 1;
    /**
     * Item total reported by the server, 0 until the first reply. The scroll listener stops paging
     * once the list holds this many items.
     */
    private int netTotal = 0;//网络总数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_show_activity_view);
        ButterKnife.bind(this);
        // Read before setRecyclerView, because that method's upLoad already sends userId. A
        // missing key gives an empty string.
        userId= PreferenceUtil.getInstance(mContext).getString("UserId","");
        setRecyclerView();
    }

    private void setRecyclerView() {
        if(titleLeft!=null)
            titleLeft.setText("返回");
        if(titleTitleName!=null)
            titleTitleName.setText("我的消息");
        if(dataList==null){
            dataList=new ArrayList<>();
        }
        // The adapter gets the same dataList instance that operateData later changes.
        adapter=new MyMessageAdapter(dataList,mContext);
        ordinalSwpipeRefresh.setOnRefreshListener(this);
        ordinalRecyclerview.setHasFixedSize(true);
        linearLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        ordinalRecyclerview.setLayoutManager(linearLayoutManager);
        ordinalRecyclerview.addItemDecoration(new ListViewItemDecotion(mContext, LinearLayoutManager.VERTICAL, R.drawable.gridview_item_1dp));
        ordinalRecyclerview.setAdapter(adapter);
        ordinalRecyclerview.addOnScrollListener(onScrollListener);
        upLoad();
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this);
    }

    @OnClick(R.id.title_left)
    void backActivity(View view){
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void successLoad(MyMessageResult myMessageResult) {
        // The in-flight flag and the spinner are reset first, so the next refresh or page can
        // start even when the reply carries no usable result.
        hasRunnin=false;
        if(ordinalSwpipeRefresh!=null&&ordinalSwpipeRefresh.isRefreshing())
            ordinalSwpipeRefresh.setRefreshing(false);
        if(myMessageResult.isStatus()&&myMessageResult.getResult()!=null){
            MyMessageValue data=myMessageResult.getResult();
            if(data!=null)
                netTotal=data.getTotalcnt();
            // The rows are merged according to mode, and the whole list is then redrawn.
            operateData(data.getRows());
            if(adapter!=null)adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void fail(String result) {
        // Same reset as on success. The list keeps the items it already had.
        hasRunnin=false;
        if(ordinalSwpipeRefresh!=null&&ordinalSwpipeRefresh.isRefreshing())
            ordinalSwpipeRefresh.setRefreshing(false);
    }

    @Override
    public void hide() {

    }

    /**
     * 1 means refresh (replace the list) and 2 means load more (append). upLoad and loadMore set
     * it before each request, and operateData reads it when the reply arrives.
     */
    private int mode;
    @Override
    public void onRefresh() {
        // Ignored while a request is in flight. Otherwise page 1 is requested, and the spinner is
        // shown if it is not already turning.
        if(!hasRunnin) {
            hasRunnin = true;
            upLoad();
            if (ordinalSwpipeRefresh != null && !ordinalSwpipeRefresh.isRefreshing())
                ordinalSwpipeRefresh.setRefreshing(true);
        }
    }
    /**
     * 刷新加载
     */
    private void upLoad() {
        mode=1;
        pageIndex = 1;
        // Without a presenter nothing is sent, and hasRunnin is not set here.
        if (mvpPresenter != null) {
            hasRunnin=true;
            mvpPresenter.getMyMessage(userId,pageIndex,pageSize,2,"","");
        }
    }
    private void loadMore() {
        mode=2;
        if (mvpPresenter != null) {
            hasRunnin=true;
            mvpPresenter.getMyMessage(userId,pageIndex,pageSize,2,"","");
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
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // 后面还有n个条目的时候，开始加载新的数据
            if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                if (!hasRunnin) {
                    // With pageSize 10 and netTotal 25, totalSize is 3. At 10 items, 10/10+1 = 2 ≤
                    // 3, so page 2 is requested; at 20 items, page 3. At 25 items, 25 < 25 fails
                    // and paging stops. At 15 items the division gives page 2 again, and
                    // operateData drops the overlap.
                    int totalSize = netTotal / pageSize + 1;//总支持请求多少次
                    if (totalItemCount < netTotal && totalItemCount / pageSize + 1 <= totalSize) {
                        pageIndex = totalItemCount / pageSize + 1;
                        loadMore();
                    }
                }
            }
        }
    };
    /**
     * 处理数据
     * @param addinfo
     */
    private void operateData(ArrayList<MyMessageEntity>addinfo){
        // Mode 1 replaces the list with the reply. Mode 2 appends only entries not already
        // present. Any other mode appends everything.
        if(mode==1){
            dataList.clear();
            dataList.addAll(0,addinfo);
        }else if(mode==2){
            // Duplicates are filtered only in load-more mode, where a page can be requested again
            // from a partial item count.
            addinfo.removeAll(getRepertData(dataList,addinfo));
            dataList.addAll(dataList.size(),addinfo);
        }else {
            dataList.addAll(addinfo);
        }
    }
    /**
     * Collects the entries of newdata whose getId() matches some entry in olddata, stopping at the
     * first match for each new entry. The results are the same instances taken from newdata, so
     * removeAll on newdata drops exactly them. An empty newdata gives an empty list.
     */
    private ArrayList<MyMessageEntity>getRepertData(ArrayList<MyMessageEntity>olddata,ArrayList<MyMessageEntity>newdata){
        ArrayList<MyMessageEntity>listdata=new ArrayList<>();
        if(newdata.size()>0){
            for (int i=0;i<newdata.size();i++){
                MyMessageEntity newentity=newdata.get(i);
                for (int j=0;j<olddata.size();j++){
                    MyMessageEntity oldentity=olddata.get(j);
                    if(oldentity.getId()==newentity.getId()){
                        listdata.add(newentity);
                        break;
                    }
                }
            }
        }
        return listdata;
    }
}
