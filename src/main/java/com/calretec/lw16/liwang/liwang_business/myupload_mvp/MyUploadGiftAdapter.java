/*
 * Shows a user's uploaded gifts as rows of a RecyclerView and reports row taps by position. Each
 * row is inflated from one layout, and the holder binds its views. onBindViewHolder fills them
 * from the GiftInfoEntity at that index, using a fallback image and title when those fields are
 * empty. The constructor keeps the given list itself, so the item count follows its size. The
 * listener set through setMyUploadGiftListener is read at click time, so it may be set after rows
 * are bound.
 */
package com.calretec.lw16.liwang.liwang_business.myupload_mvp;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;

import java.util.ArrayList;

public class MyUploadGiftAdapter extends RecyclerView.Adapter<MyUploadGiftAdapter.MyUploadGiftViewHolder>{

    private ArrayList<GiftInfoEntity> dataList;
    private Context context;
    private MyUploadGiftListener myUploadGiftListener;

    public MyUploadGiftAdapter(ArrayList<GiftInfoEntity> list,Context context){
        this.dataList = list;
        this.context = context;
    }

    @Override
    public MyUploadGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.myupload_gift_item_view,parent,false);
        return new MyUploadGiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyUploadGiftViewHolder holder, final int position) {
        GiftInfoEntity entity = dataList.get(position);
        // A null entry leaves the recycled row showing whatever it last displayed, though the
        // click listener below is still replaced.
        if(entity!=null){
            if(!TextUtils.isEmpty(entity.getThumbnail())){
                // Only the stored thumbnail name comes from the entity; it is appended to a fixed
                // image base path before Glide loads it into the square image view.
                Glide.with(context).load("http://img.example/upload/"+entity.getThumbnail()).into(holder.myuploadItemImage);
            }else{
                holder.myuploadItemImage.setImageResource(R.mipmap.icon_gift_notopen);
            }
            if(!TextUtils.isEmpty(entity.getTitle())){
                holder.myuploadItemName.setText(entity.getTitle());
            }else{
                holder.myuploadItemName.setText("礼物名称");
            }
            // Both branches set the label and its color together, so a recycled row never keeps
            // the other state's color.
            if(entity.isOpen()){
                holder.myuploadItemShare.setText("公开");
                holder.myuploadItemShare.setTextColor(ContextCompat.getColor(context, R.color.color_space_studytools_blue));
            }else{
                holder.myuploadItemShare.setText("未公开");
                holder.myuploadItemShare.setTextColor(ContextCompat.getColor(context,R.color.tab_clolr));
            }
            // review state: 1 passed, 0 pending, -1 rejected
            if (entity.getCheck() == 1){
                holder.myuploadItemState.setText("通过");
                holder.myuploadItemState.setBackgroundResource(R.drawable.check_ok);
            }else if (entity.getCheck() == 0){
                holder.myuploadItemState.setText("未审核");
                holder.myuploadItemState.setBackgroundResource(R.drawable.check_wait);
            }else if (entity.getCheck() == -1){
                holder.myuploadItemState.setText("未通过");
                holder.myuploadItemState.setBackgroundResource(R.drawable.check_fail);
            }
            if(!TextUtils.isEmpty(entity.getCreateTime())){
                // Only the first ten characters of the creation time are shown after the upload
                // prefix.
                holder.myuploadItemTime.setText("上传于"+entity.getCreateTime().substring(0,10));
            }
        }
        // The handler captures the position from this bind, and with no listener set a tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myUploadGiftListener!=null){
                    myUploadGiftListener.start(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyUploadGiftViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.myupload_item_image)
        SquartImageView myuploadItemImage;
        @BindView(R.id.myupload_item_share)
        TextView myuploadItemShare;
        @BindView(R.id.myupload_item_name)
        TextView myuploadItemName;
        @BindView(R.id.myupload_item_state)
        TextView myuploadItemState;
        @BindView(R.id.myupload_item_time)
        TextView myuploadItemTime;

        public MyUploadGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public interface MyUploadGiftListener{
        void start(int index);
    }

    public void setMyUploadGiftListener(MyUploadGiftListener myUploadGiftListener){
        this.myUploadGiftListener = myUploadGiftListener;
    }

}
