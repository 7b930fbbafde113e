/*
 * Shows a paged two-column grid of gifts for one category, with pull to refresh,
 * scroll-to-load-more and tap to open a gift. upload and loadMore build the same GetGiftBody
 * request for the presenter and differ only in mode and pageIndex. The answer comes back through
 * successLoad or fail. operateData then either replaces or appends to dataList, the list the
 * adapter displays. hasRunnin is set when a request is sent and cleared by either answer, so
 * refresh and scroll paging skip while one is in flight. netTotal, the server's total count,
 * decides whether scrolling may ask for another page.
 */
package com.calretec.lw16.liwang.framework_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_care.ActivityStackManager;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpActivity;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.GetGiftBody;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowRecyclerAdapter;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.ShowFragmentOperateView;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.ShowFragmentPresenter;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.ShowPageGift;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MySendedAdapter;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.RecycleItemDeciration;

import java.util.ArrayList;

public class GiftShowActivity extends MvpActivity<ShowFragmentPresenter>implements ShowFragmentOperateView
,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.gift_show_recyclerview)
    RecyclerView giftShowRecyclerview;
    @BindView(R.id.gift_show_activity_swif)
    SwipeRefreshLayout giftShowActivitySwif;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_title_name)
    TextView titleTitleName;
    private GiftShowRecyclerAdapter adapter;
    /**
     * The adapter is built on this same list, so operateData edits it in place and
     * notifyDataSetChanged shows the change; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<GiftInfoEntity> dataList;
    /**
     * Intent extra keys: the SCEN value becomes the request's categoryType, and the SCEN_ID value
     * is put in the list passed to setSceneIds.
     */
    public static String SCEN = "scen";
    public static String SCEN_ID = "scenid";
    //分页大小
    private int pageSize = 10;
    //分页数目
    private int pageIndex = 1;
    //当前请求的数据大小
    private int netTotal = 0;
    private GridLayoutManager gridLayoutManager;
    //礼物打开事件
    private MySendedAdapter.OnGiftOpenListener onGiftOpenListener = new MySendedAdapter.OnGiftOpenListener() {
        @Override
        public void startOperate(int position) {
            // Opens SendGiftActivity in scene mode with the tapped gift, the current category type
            // as "clouse", and at most the first ten loaded gifts as "exitList".
            Intent intent = new Intent(GiftShowActivity.this,SendGiftActivity.class);
            intent.putExtra("gift",dataList.get(position));
            intent.putExtra("mode",SendGiftActivity.MODE_SCEN);
            intent.putExtra("clouse",currentFlags);
            //只传送前10条数据
            if (dataList.size()>10){
                ArrayList<GiftInfoEntity> value = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    GiftInfoEntity infoEntity = dataList.get(i);
                    value.add(infoEntity);
                    intent.putParcelableArrayListExtra("exitList", value);
                }
            }else {
                intent.putParcelableArrayListExtra("exitList", dataList);
            }
            startActivity(intent);
        }
    };

    /**
     * Set when a request is sent and cleared only in operateData or fail, so overlapping requests
     * from refresh and scrolling are dropped.
     */
    private boolean hasRunnin = false;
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
            // Pages only while the server reports more items than are loaded; before the first
            // answer netTotal is 0, so scrolling does nothing.
            if (netTotal>totalItemCount){
                // Fires when the last visible item is within the final two positions and the user
                // is scrolling down (dy > 0).
                if (lastVisibleItem>= totalItemCount-2&&dy>0){
                    //表明正在请求接口，舍弃这次网络请求
                    if (hasRunnin){
                        return;
                    }else {
                        // Example: netTotal 35 and 20 items loaded give totalSize 35/10+1 = 4 and
                        // temp 20/10+1 = 3, so page 3 is requested. With 25 loaded, temp is also
                        // 3, so page 3 is asked for again, and operateData drops the ids already
                        // shown.
                        int totalSize = netTotal/pageSize+1;
                        //现有的数据应该属于第几页
                        int temp = totalItemCount / pageSize + 1;
                        if(temp>totalSize){
                            return;
                        }else {
                            pageIndex = temp;
                            //重新请求数据
                            loadMore();
                        }
                    }
                }
            }

        }
    };
    /**
     * Both filters stay empty unless the intent supplies them, and empty values are left out of
     * the request.
     */
    private String currentFlags = "";
    private String currentCategory = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_show_activity_view);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Tells operateData whether an answer replaces (UP_LOAD) or extends (LOADMORE) dataList; the
     * starting value 1 equals UP_LOAD.
     */
    private int mode = 1;
    private void initView() {
        if (dataList==null){
            dataList = new ArrayList<>();
        }
        //传参标识，意味着同类的礼物
        if (getIntent().hasExtra(SCEN)){
            currentFlags = getIntent().getStringExtra(SCEN);
        }
        //传参标识，意味着同类的礼物
        if (getIntent().hasExtra(SCEN_ID)){
            currentCategory = getIntent().getStringExtra(SCEN_ID);
        }
        if (titleLeft!=null){
            AppUtils.showView(titleLeft);
            titleLeft.setText("返回");
        }
        //显示传递标题
        if (getIntent().hasExtra("typeName")){
            String typeName = getIntent().getStringExtra("typeName");
            if (!TextUtils.isEmpty(typeName)){
                titleTitleName.setText(typeName);
            }
        }
        giftShowActivitySwif.setOnRefreshListener(this);
        giftShowRecyclerview.setHasFixedSize(true);
        // Two spans per row; the scroll listener reads positions from this same manager.
        gridLayoutManager = new GridLayoutManager(mContext,2);
        giftShowActivitySwif.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        giftShowRecyclerview.setLayoutManager(gridLayoutManager);
        giftShowRecyclerview.addItemDecoration(new RecycleItemDeciration(mContext,1,R.drawable.gridview_item_10dp));
        adapter = new GiftShowRecyclerAdapter(dataList,mContext);
        adapter.setOnGiftOpenListener(onGiftOpenListener);
        giftShowRecyclerview.setAdapter(adapter);
        giftShowRecyclerview.addOnScrollListener(onScrollListener);
        // The first page is requested only after the adapter is attached, so the answer has a list
        // and adapter to fill.
        upload();
    }

    @Override
    protected ShowFragmentPresenter createPresenter() {
        return new ShowFragmentPresenter(this);
    }

    public static final int UP_LOAD = 1;
    public static final int LOADMORE = 2;
    @Override
    public void onRefresh() {
        // While a request runs, the refresh gesture is ignored, and the spinner it started is
        // stopped when that running request answers.
        if (!hasRunnin){
            hasRunnin = true;
            if (giftShowActivitySwif!=null){
                if (!giftShowActivitySwif.isRefreshing()){
                    giftShowActivitySwif.setRefreshing(true);
                }
                //默认从第一页进行展示
                upload();
            }
        }
    }

    @OnClick(R.id.title_left)
    void backActivity(View view){
        ActivityStackManager.getInstance().exitActivity(mActivity);
    }

    private void upload(){
        // Refresh always restarts at page 1 in UP_LOAD mode, so the answer replaces the whole
        // list.
        mode = UP_LOAD;
        pageIndex = 1;
        if (mvpPresenter!=null){
            ArrayList<String> categoryIds = new ArrayList<>();
            GetGiftBody body = new GetGiftBody();
            body.setSceneIds(categoryIds);
            body.setKey("");
            body.setPageindx(pageIndex);
            body.setSize(pageSize);
            // The category type is set only when non-empty, and the scene id list stays empty
            // without SCEN_ID.
            if (!TextUtils.isEmpty(currentFlags)){
                body.setCategoryType(currentFlags);
            }
            if (!TextUtils.isEmpty(currentCategory)){
                categoryIds.add(currentCategory);
            }
            mvpPresenter.getGiftByCategory(body);
        }
        hasRunnin = true;
    }

    /**
     * 加载更多
     * 除了加载mode,其余跟刷新一个逻辑
     */
    private void loadMore(){
        // Uses the pageIndex already chosen by the scroll listener.
        if (mvpPresenter!=null){
            mode = LOADMORE;

            ArrayList<String> categoryIds = new ArrayList<>();
            GetGiftBody body = new GetGiftBody();
            body.setSceneIds(categoryIds);
            body.setKey("");
            body.setPageindx(pageIndex);
            body.setSize(pageSize);
            if (!TextUtils.isEmpty(currentFlags)){
                body.setCategoryType(currentFlags);
            }
            if (!TextUtils.isEmpty(currentCategory)){
                categoryIds.add(currentCategory);
            }
            mvpPresenter.getGiftByCategory(body);
            hasRunnin = true;
        }
    }
    @Override
    public void successLoad(GiftShowEntity giftShowEntity) {
        // The list changes only when the status is true and a result is present; any other answer
        // ends the request as a failure does, so refresh and paging can run again.
        if (giftShowEntity.isStatus()&&giftShowEntity.getResult()!=null){
            ShowPageGift data = giftShowEntity.getResult();
            if (data != null) {
                // netTotal is refreshed on every successful answer, so the scroll check compares
                // against the latest server total.
                netTotal = data.getTotalCnt();
            }
            // operateData also clears hasRunnin and stops the spinner, so the next refresh or page
            // can be requested.
            operateData(data.getRecords());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else {
            fail(giftShowEntity.getMessage());
        }
    }

    private void operateData(ArrayList<GiftInfoEntity> addinfo){
        hasRunnin = false;
        if (giftShowActivitySwif!=null&&giftShowActivitySwif.isRefreshing()){
            giftShowActivitySwif.setRefreshing(false);
        }
        //刷新
        if (mode==UP_LOAD){
            // Clearing and refilling the same list object keeps the adapter bound to it.
            dataList.clear();
            dataList.addAll(0,addinfo);
        }else if (mode==LOADMORE){
            //去除重复数据后追加
            addinfo.removeAll(getRepertData(dataList,addinfo));
            dataList.addAll(dataList.size(),addinfo);
        }else {
            dataList.addAll(addinfo);
        }

    }

    /**
     * Returns the entries of newdata whose id equals the id of any entry already in olddata,
     * checking each new item against the whole old list. Empty newdata gives an empty result.
     */
    private ArrayList<GiftInfoEntity> getRepertData(ArrayList<GiftInfoEntity> olddata,ArrayList<GiftInfoEntity> newdata){
        ArrayList<GiftInfoEntity> listdata = new ArrayList<>();
        if (newdata.size()>0){
            int itemcount = newdata.size();
            for (int i = 0; i < itemcount; i++) {
                GiftInfoEntity newentity = newdata.get(i);
                for (int j = 0; j < olddata.size(); j++) {
                    GiftInfoEntity oldentity = olddata.get(j);
                    if (oldentity.getId().equals(newentity.getId())){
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
        // On failure the list is left unchanged; only the in-flight flag and spinner are reset so
        // the user can retry.
        hasRunnin = false;
        if (giftShowActivitySwif!=null&&giftShowActivitySwif.isRefreshing()){
            giftShowActivitySwif.setRefreshing(false);
        }
    }

    @Override
    public void hide() {

    }
}
