/*
 * Feeds a RecyclerView whose first position is a header with an image banner and a type grid,
 * followed by one row per entry of the content list. No footer is ever counted. The constructor
 * builds the grid adapter and fills the banner's image list. Binding the header remembers that
 * holder so that startRunning and stopRunning can control banner turning; until then both do
 * nothing. Item taps go to the RecyclerImp with their adapter position. addItem, addItems and
 * refreshItem change the shared content list and report positions shifted past the header.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.ScrollerAndGridView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.LocalImageLoaderHelper;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.TypeEntity;

import java.util.ArrayList;

/**
 * 主页menu刷新适配器
 */

public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content rows, held by reference from the caller. Their count drives getItemCount, and
     * addItem, addItems and refreshItem change this list.
     */
    private ArrayList<GiftInfoEntity> dataList;
    /**
     * Banner page resource ids, refilled by setdata.
     */
    private ArrayList<Integer> imageList;
    private ArrayList<TypeEntity> typeData;
    private Context context;
    private Activity activity;
    private int size;
    private IndexTypeGridViewAdapter gridViewAdapter;
    /**
     * The last header holder bound. startRunning and stopRunning act on it and do nothing while it
     * is null.
     */
    private HeaderView currentHeadView;
    private ArrayList<TypeEntity> typeInfo;
    private RecyclerImp recyclerImp;

    public void setRecyclerImp(RecyclerImp recyclerImp) {
        this.recyclerImp = recyclerImp;
    }

    public MainRecyclerAdapter(ArrayList<GiftInfoEntity> dadta, ArrayList<TypeEntity> typeData, Context context, Activity activity) {
        super();
        this.dataList = dadta;
        this.context = context;
        this.activity = activity;
        this.typeData = typeData;
        gridViewAdapter = new IndexTypeGridViewAdapter(typeData, context);
        // Fills the banner images here so that the first header bind already has pages.
        setdata();

    }

    // The types of layouts this Recycler supports
    private static final int TYPE_HEADER = 0;
    /**
     * getItemViewType returns this only when mBottomCount is nonzero, and mBottomCount starts at
     * 0.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // The header type gets the banner layout and the item type gets the row layout. Any other
        // type reaches the exception below.
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.index_recycler_header_view, parent, false);
            holder = new HeaderView(view);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_main_item_view, parent, false);
            holder = new ItemView(v);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    /**
     * Reuses the existing list when there is one, so repeated calls still leave exactly three
     * entries.
     */
    public void setdata() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        imageList.add(R.mipmap.icon_banner_one);
        imageList.add(R.mipmap.icon_banner_two);
        imageList.add(R.mipmap.icon_banner_three);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderView) {
            operateHeader(holder, position);
        } else if (holder instanceof FooterView) {
            // Nothing
        } else if (holder instanceof ItemView) {
            operateItem(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With one header and 5 items, position 0 is the header and positions 1 to 5 are items. A
        // footer would start at position 6 only if mBottomCount were nonzero.
        int dataItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            return TYPE_FOOTER;
        } else {
            //内容View
            return TYPE_ITEM;
        }
    }

    /**
     * Creates the banner page holders and is passed to setPages in operateHeader.
     */
    private CBViewHolderCreator<LocalImageLoaderHelper> loadHeper = new CBViewHolderCreator<LocalImageLoaderHelper>() {
        @Override
        public LocalImageLoaderHelper createHolder() {
            return new LocalImageLoaderHelper();
        }
    };


    /**
     * 数量
     */
    public int getContentItemCount() {
        // Unlike getItemSize, this reads dataList without a null check.
        return dataList.size();
    }

    /**
     * Header类
     */
    public static class HeaderView extends RecyclerView.ViewHolder {
        @BindView(R.id.index_main_header_convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.index_type_hader_gridview)
        ScrollerAndGridView typeGridView;

        public HeaderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 底部View
     */
    public static class FooterView extends RecyclerView.ViewHolder {

        public FooterView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 内容View
     */
    public static class ItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.index_main_item_iamge)
        ImageView recyclerItemMainNewsImage;

        public ItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private void operateHeader(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof HeaderView) {
            // Kept so that startRunning and stopRunning can reach the banner later.
            currentHeadView = (HeaderView) holder;
            // The banner gets one third of this height. For example, a 1920-pixel screen gives a
            // 640-pixel banner, set through LinearLayout params.
            float height = AppUtils.getScreenHeightPiex(activity); //取屏幕高度
            ((HeaderView) holder).convenientBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height / 3));
            ((HeaderView) holder).convenientBanner.setPages(
                    loadHeper, imageList)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            ((HeaderView) holder).typeGridView.setAdapter(gridViewAdapter);

        }

    }

    private void operateItem(final RecyclerView.ViewHolder holder, final int position) {
        // A null or empty list leaves the row without a click listener.
        if (dataList == null || dataList.size() <= 0) {
        } else {
            ((ItemView) holder).recyclerItemMainNewsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerImp != null) {
                        // position is the adapter position captured at bind time, so with one
                        // header the first content row reports 1, not 0.
                        recyclerImp.startSend("type",position);
                    }
                }
            });
        }

    }

    public void startRunning() {
        if (currentHeadView != null) {
            // Turns the banner page every 5000 ms.
            currentHeadView.convenientBanner.startTurning(5000);
        }
    }

    public void stopRunning() {
        if (currentHeadView != null) {
            currentHeadView.convenientBanner.stopTurning();
        }
    }

    //总数量
    @Override
    public int getItemCount() {
        // With one header, no footer and 4 items, this returns 5.
        return (mHeaderCount + getContentItemCount() + mBottomCount);
    }

    /**
     * The list has exactly one header row.
     */
    private int mHeaderCount = 1;//头部View个数
    private int mBottomCount = 0;//底部View个数

    public void addItem(GiftInfoEntity entity) {
        dataList.add(entity);
        // This is the index of the new row. With one header and the list now holding 3 items, the
        // insert is reported at position 3.
        notifyItemInserted(mHeaderCount + getItemSize() - 1);
    }

    public void addItems(ArrayList<GiftInfoEntity> lists) {
        dataList.addAll(lists);
        // The range starts at the first added row. With one header and the list at 7 after adding
        // 3, the start is 1 + 7 - 3 = 5 and the count is 3.
        notifyItemRangeInserted(mHeaderCount + getItemSize() - lists.size(), lists.size());
    }

    private int getItemSize() {
        return dataList != null ? dataList.size() : 0;
    }

    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    public void refreshItem(ArrayList<GiftInfoEntity> lists) {
        // The size is read before clearing so that the removal notice covers every old content
        // row, starting just after the header.
        int oldSize = getItemSize();
        dataList.clear();
        notifyItemRangeRemoved(mHeaderCount, oldSize);
        // Because the list is now empty, addItems reports the new rows as inserted from position
        // mHeaderCount onward.
        addItems(lists);
    }

}
