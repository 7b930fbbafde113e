/*
 * Shows a grid of feedback images from a list of photo entities and forwards taps to a listener.
 * Each row is inflated from call_back_item_view, and its holder binds the image and delete views
 * through ButterKnife. A row with a local path loads that file with Glide and shows the delete
 * button. Other rows show the add-image picture without it. Taps on the delete button or the row
 * call the listener with the bound position.
 */
package com.calretec.lw16.liwang.liwang_business.callback_mvp;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.io.File;
import java.util.ArrayList;

public class CallBackRecAdapter extends RecyclerView.Adapter<CallBackRecAdapter.CallBackViewHolder> {
    public Context context;
    /**
     * The caller's list is stored by reference, so changes the caller makes appear after the
     * adapter is notified.
     */
    private ArrayList<PhotoInfoEntity> dataList;

    public CallBackRecAdapter(Context context, ArrayList<PhotoInfoEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public CallBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.call_back_item_view, parent, false);
        return new CallBackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CallBackViewHolder holder, final int position) {
        // 没有本地图片时显示添加图片的占位图
        PhotoInfoEntity infoEntity = dataList.get(position);
        // A null entry is treated the same as one with an empty local path. With items [path
        // "/a.jpg", null], row 0 shows the file with delete visible and row 1 shows the add
        // picture with delete hidden.
        if (infoEntity != null) {
            if (!TextUtils.isEmpty(dataList.get(position).getPath_local())){
                AppUtils.showView(holder.callbackItemDelete);
                Glide.with(context).load(Uri.fromFile(new File(dataList.get(position).getPath_local()))).into(holder.callbackItemImage);
            }else {
                holder.callbackItemImage.setImageResource(R.mipmap.icon_send_friends_addimage);
                AppUtils.notShowView(holder.callbackItemDelete);
            }

        } else {
            holder.callbackItemImage.setImageResource(R.mipmap.icon_send_friends_addimage);
            AppUtils.notShowView(holder.callbackItemDelete);
        }

            // The listeners are replaced on every bind, so a recycled holder always reports the
            // position of its latest bind.
            holder.callbackItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageDeleteListener!=null){
                        imageDeleteListener.deleteImage(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row, including a placeholder row, is sent to
                    // skanImage. The caller decides whether that means add or preview.
                    if (imageDeleteListener!=null){
                        imageDeleteListener.skanImage(position);
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * May stay null; both click handlers check it and then ignore taps.
     */
    private ImageDeleteListener imageDeleteListener;

    public void setImageDeleteListener(ImageDeleteListener imageDeleteListener) {
        this.imageDeleteListener = imageDeleteListener;

    }

    public static class CallBackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.callback_item_image)
        SquartImageView callbackItemImage;
        @BindView(R.id.callback_item_delete)
        ImageView callbackItemDelete;

        public CallBackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface ImageDeleteListener {
        void deleteImage(int position);
        void skanImage(int position);
    }
}
