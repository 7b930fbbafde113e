/*
 * Shows gifts in a two-column grid and fills it page by page through the presenter. The first page
 * is requested when the activity is created, and later pages when scrolling nears the end. Each
 * answer comes back through successLoad, which merges the records into the one list the adapter
 * reads and then redraws it. onCreate must create that list before onCreateView hands it to the
 * adapter. The scroll guard and the mode field tie each answer to the request that caused it.
 * Tapping a gift either opens SendGiftActivity or returns the gift to the calling activity with
 * result code 9.
 */
package com.calretec.lw16.liwang.framework_ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_mvcbasic.MvpFragment;
import com.calretec.lw16.liwang.framework_ui.activity.SendGiftActivity;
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

/**
 * 礼品展示碎片
 */
public class GiftRecyclerShowFragment extends MvpFragment<ShowFragmentPresenter> implements ShowFragmentOperateView {
    private GridLayoutManager gridLayoutManager;
    private GiftShowRecyclerAdapter adapter;
    /**
     * The same list instance is given to the adapter, so operateData changes it in place and a
     * notifyDataSetChanged call is enough to redraw.
     */
    private ArrayList<GiftInfoEntity> datas;
    /**
     * 底部刷新
     */
    public static final int LOADMORE = 2;
    /**
     * 上拉刷新
     */
    public static final int UP_LOAD = 1;
    @BindView(R.id.ordinal_recyclerview)
    RecyclerView ordinalRecyclerview;
    Unbinder unbinder;
    /**
     * Argument keys written by newInstance and read back in onActivityCreated.
     */
    private static String PAG_PARAM = "page";
    private static String PAG_CATEROGY = "category";
    private static String MODE = "mode";
    /**
     * Ten items per request, with one-based page numbers; netTotal is the server's total count
     * from the last good answer. While netTotal is 0 the scroll listener never loads more, because
     * no item count is below 0.
     */
    private int pageSize = 10, pageIndex=1, netTotal = 0;
    private MySendedAdapter.OnGiftOpenListener onGiftOpenListener = new MySendedAdapter.OnGiftOpenListener() {


        @Override
        public void startOperate(int position) {
            // Only the default mode "main" opens the send screen; any other mode string returns
            // the chosen gift to the caller.
            if (currentMode.equals("main")){
                Intent sended=  new Intent(getActivity(), SendGiftActivity.class);
                sended.putExtra("gift",datas.get(position));
                sended.putExtra("mode",SendGiftActivity.MODE_OBJECT);
                sended.putExtra("clouse",currentFlags);
                // The list passed as "exitList" holds at most the first ten items: with 25 loaded,
                // items 0 to 9 are sent.
                if(datas.size() > 10){
                    ArrayList<GiftInfoEntity> value=  new ArrayList<>();
                    for (int i = 0; i< 10; i++){
                        value.add(datas.get(i));
                        sended.putParcelableArrayListExtra("exitList",value);
                    }
                }else{
                    sended.putParcelableArrayListExtra("exitList",datas);
                }
                startActivity(sended);


            }else{
                // Picking mode: the gift goes back in the result intent with code 9, and the host
                // activity closes.
                Intent sended = new Intent();
                sended.putExtra("gift",datas.get(position));
                getActivity().setResult(9,sended);
                getActivity().finish();
            }


        }
    };
    /**
     * True while a load-more request is waiting for successLoad or fail.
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
            // Fires only on downward scrolls once the last visible position is within two of the
            // end: with 20 items, the last visible position 18 triggers it.
            if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                if (!hasRunnin) {
                    // Page count rounded up by adding one: a netTotal of 25 gives 25/10+1 = 3, and
                    // a netTotal of 30 gives 4.
                    int totalSize = netTotal / pageSize + 1;
                    // Next page comes from the item count: 20 of 25 items request page 3, while 25
                    // of 25 stop loading.
                    if (totalItemCount < netTotal && (totalItemCount / pageSize + 1) <= totalSize) {
                        pageIndex = totalItemCount / pageSize + 1;
                        // Without a presenter nothing is sent, and the guard stays off.
                        if (mvpPresenter != null) {
                            mode = LOADMORE;
                            // Held until the answer (successLoad or fail), so scrolling meanwhile
                            // sends no second request.
                            hasRunnin = true;
                            // The request has an empty key and no scenes, the tab flag as its only
                            // category id when it is set, and the category type only when it is
                            // non-empty.
                            ArrayList<String> categoryIds= new ArrayList<>();
                            GetGiftBody bodyparm= new GetGiftBody();
                            bodyparm.setCategoryIds(categoryIds);
                            bodyparm.setKey("");
                            bodyparm.setPageindx(pageIndex);
                            bodyparm.setSize(pageSize);
                            bodyparm.setSceneIds(new ArrayList<String>());
                            if(!TextUtils.isEmpty(currentCategory)){
                                bodyparm.setCategoryType(currentCategory);
                            }
                            if(!TextUtils.isEmpty(currentFlags)){
                                categoryIds.add(currentFlags);
                            }
                            mvpPresenter.getGiftByCategory(bodyparm);
                        }

                    }
                }
            }
        }
    };
    /**
     * 当前页签flags
     */
    private String currentFlags = "";
    private String currentCategory = "";
    /**
     * Chooses how operateData merges the next answer: UP_LOAD replaces the list, and LOADMORE
     * appends new records with duplicates removed.
     */
    private int mode = UP_LOAD;
    //当前模式
    private String currentMode="main";
    @Override
    protected ShowFragmentPresenter createPresenter() {
        return new ShowFragmentPresenter(this);
    }

    /**
     * Packs the tab flag, the category and the mode string into the arguments; onActivityCreated
     * reads each one only if its key is present.
     */
    public static GiftRecyclerShowFragment newInstance(String page,String category,String mode) {
        Bundle args = new Bundle();
        args.putString(PAG_PARAM, page);
        args.putString(PAG_CATEROGY, category);
        args.putString(MODE,mode);
        GiftRecyclerShowFragment fragment = new GiftRecyclerShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before onCreateView, which passes it to the adapter.
        if (this.datas == null)
            this.datas = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ordinal_recyclerview_item_view, container, false);
        // Binding has to happen before initData, which uses ordinalRecyclerview straight away.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Vertical grid with two columns; the scroll listener reads positions from this same
        // manager.
        this.gridLayoutManager = new GridLayoutManager(mContext, 2);
        this.gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        this.gridLayoutManager.setReverseLayout(false);
        this.ordinalRecyclerview.setLayoutManager(this.gridLayoutManager);
        this.ordinalRecyclerview.addItemDecoration(new RecycleItemDeciration(getActivity(), GridLayoutManager.VERTICAL, R.drawable.gridview_item_10dp));
        this.adapter = new GiftShowRecyclerAdapter(this.datas, getActivity());
        adapter.setOnGiftOpenListener(this.onGiftOpenListener);
        this.ordinalRecyclerview.setAdapter(this.adapter);
        this.ordinalRecyclerview.addOnScrollListener(this.onScrollListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Starts again at page one in replace mode, so the first answer overwrites anything
        // already in the list.
        mode =UP_LOAD;
        if (bundle.containsKey(PAG_PARAM)){
            this.currentFlags = bundle.getString(PAG_PARAM);
        }
        if(bundle.containsKey(PAG_CATEROGY)){
           this.currentCategory=  bundle.getString(PAG_CATEROGY);
        }
        if (bundle.containsKey(MODE)){
            this.currentMode = bundle.getString(MODE);  
        }
        pageIndex = 1;
        // Builds the same request as the scroll listener, but for page one.
        if (this.mvpPresenter != null) {
            ArrayList<String> categoryIds= new ArrayList<>();
            GetGiftBody bodyparm= new GetGiftBody();
            bodyparm.setCategoryIds(categoryIds);
            bodyparm.setKey("");
            bodyparm.setPageindx(pageIndex);
            bodyparm.setSize(pageSize);
            bodyparm.setSceneIds(new ArrayList<String>());
            if(!TextUtils.isEmpty(this.currentCategory)){
                bodyparm.setCategoryType(currentCategory);
            }
            if(!TextUtils.isEmpty(this.currentFlags)){
                categoryIds.add(this.currentFlags);
            }

            this.mvpPresenter.getGiftByCategory(bodyparm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference; calling unbind a second time would throw.
        unbinder.unbind();
    }

    @Override
    public void loading(String loading) {

    }

    @Override
    public void successLoad(GiftShowEntity giftShowEntity) {
        // The guard is cleared before the status check, so even an unsuccessful answer lets
        // scrolling request again.
        hasRunnin = false;
        if (giftShowEntity.isStatus() && giftShowEntity.getResult() != null) {
            ShowPageGift data = giftShowEntity.getResult();
            if (data != null) {
                // The new total drives the next page check in the scroll listener.
                this.netTotal = data.getTotalCnt();
            }
            // Merges the records according to the current mode, then redraws the whole grid.
            operateData(data.getRecords());
            if (this.adapter != null)
                this.adapter.notifyDataSetChanged();


        }

    }

    @Override
    public void fail(String result) {
        // Only the guard is reset, and the list is left as it is; the next qualifying scroll
        // recomputes the page from the item count, so it asks for the same page again.
        hasRunnin = false;

    }

    @Override
    public void hide() {

    }

    /**
     * addinfo is changed in place in LOADMORE mode, since its duplicates are removed before it is
     * appended.
     */
    private void operateData(ArrayList<GiftInfoEntity> addinfo) {
        if (mode == UP_LOAD) {
            this.datas.clear();
            // Inserting at 0 into a list just cleared is the same as replacing its contents.
            this.datas.addAll(0, addinfo);
        } else if (mode == LOADMORE) {

            //去重
            addinfo.removeAll(this.getRepertData(datas,addinfo));
            this.datas.addAll(this.datas.size(), addinfo);

        } else {
            // Any other mode value appends without removing duplicates.
            this.datas.addAll(addinfo);
        }

    }
    /**
     * Returns the entries of newdata whose id equals some id in olddata, checking each pair of
     * entries; the returned entries are the newdata objects themselves, so removeAll on newdata
     * drops them.
     */
    private ArrayList<GiftInfoEntity> getRepertData(ArrayList<GiftInfoEntity> olddata,ArrayList<GiftInfoEntity> newdata){
        ArrayList<GiftInfoEntity> listdata= new ArrayList<>();

        if (newdata.size() > 0) {
            for (int i = 0; i < newdata.size(); i++) {
                GiftInfoEntity newentity = newdata.get(i);
                for (int j = 0; j < olddata.size(); j++) {
                    GiftInfoEntity oldentity = olddata.get(j);
                    if (oldentity.getId().equals(newentity.getId())) {
                        listdata.add(newentity);
                        break;
                    }
                }

            }
        }
        return listdata;

    }

}
