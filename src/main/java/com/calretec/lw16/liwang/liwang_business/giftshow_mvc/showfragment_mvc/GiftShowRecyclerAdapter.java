/*
 * Shows gift entities in a RecyclerView, one card per gift with its title, a fixed uploader label,
 * a default avatar and the gift thumbnail loaded through Glide. Each holder binds its views
 * through ButterKnife when it is created, and onBindViewHolder fills them from the list entry at
 * that position. A tap on a card's outer layout is forwarded, with its position, to the listener
 * given to setOnGiftOpenListener.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;
import com.calretec.lw16.liwang.liwang_business.mysended_mvp.MySendedAdapter;

import java.util.ArrayList;

public class GiftShowRecyclerAdapter extends RecyclerView.Adapter<GiftShowRecyclerAdapter.GiftShowViewHolder>{

    /**
     * Held by reference. getItemCount reads its size directly, so it must be non-null, and changes
     * show only after the adapter is notified.
     */
    private ArrayList<GiftInfoEntity> dataList;
    private Context context;
    private ShowGiftImpl<GiftInfoEntity> showGiftImpl;
    private MySendedAdapter.OnGiftOpenListener onGiftOpenListener;


    public GiftShowRecyclerAdapter(ArrayList<GiftInfoEntity> dataList,Context context){
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public GiftShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item keeps its XML layout
        // parameters while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_show_item_view,parent,false);
        return new GiftShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftShowViewHolder holder, final int position) {
        if(dataList != null && dataList.size() > 0){
            GiftInfoEntity giftInfoEntity = dataList.get(position);
            if(giftInfoEntity != null){
                //设置名称
                if(!TextUtils.isEmpty(giftInfoEntity.getTitle())){
                    holder.giftShowItemName.setText(giftInfoEntity.getTitle());
                }else {
                    // Reset to empty so a recycled holder does not keep the previous gift's title.
                    holder.giftShowItemName.setText("");
                }

                //设置用户名
                holder.giftShowItemOwername.setText("由礼往用户上传");
                //设置用户头像（先默认）
                Glide.with(context)
                        .load(R.mipmap.icon_user_defaultheader)
                        .error(R.mipmap.icon_gift_notopen)
                        .into(holder.giftShowItemOwerimage);

                //设置图像
                if(!TextUtils.isEmpty(giftInfoEntity.getThumbnail())){
                    // The thumbnail value is appended to a fixed upload base address to form the
                    // full image URL.
                    Glide.with(context)
                            .load("http://img.gifts.example/upload/"+giftInfoEntity.getThumbnail())
                            .into(holder.giftShowItemImage);
                }else {
                    // Clearing cancels any pending load and empties the view, so a recycled holder
                    // does not show another gift's picture.
                    Glide.clear(holder.giftShowItemImage);
                }

            }
        }

        //点击处理事件
        holder.giftShowItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still gets
                // taps, and with none set the tap is ignored. The position reported is the one
                // captured when this holder was bound.
                if(onGiftOpenListener != null){
                    onGiftOpenListener.startOperate(position);
                }
            }
        });
    }

    /**
     * Passing null stops forwarding taps.
     */
    public void setOnGiftOpenListener(MySendedAdapter.OnGiftOpenListener onGiftOpenListener){
        this.onGiftOpenListener = onGiftOpenListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class GiftShowViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.gift_show_item_image)
        SquartImageView giftShowItemImage;
        @BindView(R.id.gift_show_item_name)
        TextView giftShowItemName;
        @BindView(R.id.gift_show_item_owerimage)
        CircleImageView giftShowItemOwerimage;
        @BindView(R.id.gift_show_item_owername)
        TextView giftShowItemOwername;
        @BindView(R.id.gift_show_item_praisenumber)
        TextView giftShowItemPraisenumber;
        @BindView(R.id.gift_show_item_linear)
        LinearLayout giftShowItemLinear;


        public GiftShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnGiftOpenListener{
        void startOperate(int position);
    }
}
