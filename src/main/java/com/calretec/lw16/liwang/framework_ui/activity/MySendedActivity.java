/*
 * Lists the gifts the user sent or received in a two-column, pull-to-refresh grid whose pages come
 * from MySendedPresenter. The "type" extra picks the direction and the title, the stored phone
 * number identifies the user, and the first page is requested once the grid is set up. Replies
 * arrive in successLoad or fail. Page 1 replaces the list, and later pages, requested by scrolling
 * near the end, are appended minus gifts whose id is already shown. Tapping a gift opens
 * Camera2GiftActivity in share mode for that item.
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
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MyGiftEntity;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MyGiftResult;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MyGiftTital;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MySendedAdapter;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MySendedImpl;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MySendedPresenter;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;

import java.util.ArrayList;

/**
 * 送出/收到的礼物列表页面
 */
public class MySendedActivity extends MvpActivity<MySendedPresenter> implements MySendedImpl,SwipeRefreshLayout.OnRefreshListener{
    private MySendedAdapter adapter;
    /**
     * Backing list shared with MySendedAdapter. It is edited in place and never replaced after
     * initView, and the tap listener indexes into it.
     */
    private ArrayList<MyGiftEntity> datas;
    /**
     * Read from preferences in onCreate. It is null when the key is missing and is passed
     * unchanged to every request.
     */
    private String phone="";
    private String type="";
    /**
     * The accepted values of the "type" extra. Any other value, or no extra, leaves operateMode at
     * 0 and the title unset.
     */
    public final static String SEND_TYPE="send";//发收类型
    public final static String REVEIVE_TYPE="receive";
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
    private GridLayoutManager gridLayoutManager;
    /**
     * Direction code sent with each request: 0 for sent gifts, -1 for received gifts.
     */
    private int operateMode=0;
    /**
     * True from sending a request until successLoad or fail. Refresh and paging are skipped while
     * it is set.
     */
    private boolean hasRunnin = false;
    /**
     * Server total, 0 until the first reply, so the scroll listener cannot request more pages
     * before then.
     */
    private int netTotal;
    @Override
    protected MySendedPresenter createPresenter() {
        return new MySendedPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sended_activity_view);
        ButterKnife.bind(this);
        phone=PreferenceUtil.getInstance(mContext).getString("phone",null);
        // initData must run before initView, because initView's upLaod already sends operateMode.
        initData();
        initView();
    }

    private void initData() {
        if(titleLeft!=null)
            titleLeft.setText("返回");
        if(getIntent()!=null&&getIntent().hasExtra("type")){//获取收发类型，设置标题
            type=getIntent().getStringExtra("type");
        }
        // type starts as an empty string, so with no "type" extra neither branch matches.
        if(type.equals(SEND_TYPE)){
            operateMode=0;
            titleTitleName.setText("送出的礼物");
        }else if(type.equals(REVEIVE_TYPE)){
            operateMode=-1;
            titleTitleName.setText("收到的礼物");
        }
    }

    private void initView() {
        datas=new ArrayList<>();
        adapter=new MySendedAdapter(datas,mContext);
        ordinalRecycler.setAdapter(adapter);
        ordinalRefresh.setOnRefreshListener(this);
        ordinalRecycler.setHasFixedSize(true);
        gridLayoutManager=new GridLayoutManager(mContext,2);
        ordinalRecycler.setLayoutManager(gridLayoutManager);
        ordinalRecycler.addItemDecoration(new RecycleItemDeciration(mActivity, GridLayoutManager.VERTICAL, R.drawable.gridview_item_10dp));
        adapter.setOnGiftOpenListener(onGiftOpenListener);
        ordinalRecycler.addOnScrollListener(onScrollListener);
        upLaod();
    }
    @OnClick(R.id.title_left)
    void backActivity(View view){
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }
    private int pageSize = 10;//每次加载条数
    private int pageIndex = 1;
    /**
     * 刷新加载
     */
    private void upLaod(){
        // Requests page 1 in refresh mode. hasRunnin is set only when a presenter exists.
        mode=1;
        pageIndex=1;
        if(mvpPresenter!=null) {
            hasRunnin=true;
            mvpPresenter.getUserGift(phone,pageIndex,pageSize,operateMode,"");
        }
    }
    private void loadMore(){
        mode=2;
        if(mvpPresenter!=null) {
            hasRunnin=true;
            mvpPresenter.getUserGift(phone,pageIndex,pageSize,operateMode,"");
        }
    }
    /**
     * 处理数据
     * @param addinfo
     */
    private void operateData(ArrayList<MyGiftEntity> addinfo){
        // Mode 1 replaces the list, mode 2 appends only unseen gifts, and any other mode appends
        // everything.
        if(mode==1){
            datas.clear();
            datas.addAll(0,addinfo);
        }else if(mode==2){
            // In load-more mode, gifts already shown are removed from the reply before it is
            // appended. This covers a page requested again from a partial item count.
            addinfo.removeAll(getRepertData(datas,addinfo));
            datas.addAll(datas.size(),addinfo);
        }else {
            datas.addAll(addinfo);
        }
    }
    /**
     * Collects the entries of newdata whose getGiftId() equals that of some olddata entry,
     * stopping at the first match. The results are the same instances from newdata, so removeAll
     * on newdata drops exactly them. getGiftId() of each old entry must be non-null, since equals
     * is called on it.
     */
    private ArrayList<MyGiftEntity>getRepertData(ArrayList<MyGiftEntity>olddata,ArrayList<MyGiftEntity>newdata){
        ArrayList<MyGiftEntity>listdata=new ArrayList<>();
        if(newdata.size()>0){
            for (int i=0;i<newdata.size();i++){
                MyGiftEntity newentity=newdata.get(i);
                for (int j=0;j<olddata.size();j++){
                    MyGiftEntity oldentity=olddata.get(j);
                    if(oldentity.getGiftId().equals(newentity.getGiftId())){
                        listdata.add(newentity);
                        break;
                    }
                }
            }
        }
        return listdata;
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void fail(String result) {
        hasRunnin = false;
        if(ordinalRefresh!=null&&ordinalRefresh.isRefreshing())
            ordinalRefresh.setRefreshing(false);
    }

    @Override
    public void successLoad(MyGiftResult myGiftResult) {
        // The flag and spinner are reset before the result is checked, so a reply without data
        // still lets the next request start.
        hasRunnin = false;
        if(ordinalRefresh!=null&&ordinalRefresh.isRefreshing())
            ordinalRefresh.setRefreshing(false);
        if(myGiftResult.isStatus()&&myGiftResult.getResult()!=null){
            MyGiftTital data=myGiftResult.getResult();
            // The total is stored before merging, and the scroll listener reads it to decide
            // whether more pages exist.
            netTotal=data.getTotalCnt();
            operateData(data.getRecords());
            if(adapter!=null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hide() {}

    /**
     * Starts at 1. upLaod and loadMore set it again before each request, and operateData reads it
     * when the reply arrives.
     */
    private int mode=1;//1是刷新，2是加载
    @Override
    public void onRefresh() {
        // Does nothing while a request is in flight. Otherwise it reloads page 1 and shows the
        // spinner if it is not already turning.
        if(!hasRunnin) {
            hasRunnin = true;
            upLaod();
            if (ordinalRefresh != null && !ordinalRefresh.isRefreshing())
                ordinalRefresh.setRefreshing(true);}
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
            // 后面还有n个条目的时候，开始加载新的数据
            if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                if (!hasRunnin) {
                    // With pageSize 10 and netTotal 14, totalSize is 2. At 10 items, 10/10+1 = 2 ≤
                    // 2, so page 2 is requested. Once 14 items are loaded, 14 < 14 fails and
                    // paging stops.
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
     * position indexes datas, the same list the adapter shows. The started screen receives that
     * gift's transmit number as "tranOn", its thumbnail as "filePath" and MODE_SHARE as "mode".
     */
    private MySendedAdapter.OnGiftOpenListener onGiftOpenListener=new MySendedAdapter.OnGiftOpenListener() {
        @Override
        public void startOperate(int position) {
            Intent intent=new Intent(MySendedActivity.this, Camera2GiftActivity.class);
            intent.putExtra("tranOn",datas.get(position).getTransmitNO());
            intent.putExtra("filePath",datas.get(position).getThumbnail());
            intent.putExtra("mode",Camera2GiftActivity.MODE_SHARE);
            startActivity(intent);
        }
    };

}
