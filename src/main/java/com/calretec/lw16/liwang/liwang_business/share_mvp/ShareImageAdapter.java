/*
 * Lists the image filter types on the share screen, each shown as a thumbnail with its name. Every
 * item decodes the first entry's image at a small size and runs it through GPUImageUtils with a
 * filter index taken from its position. All previews therefore show one picture under different
 * filters. Binding colors each name label by a SparseBooleanArray selection. A click on an
 * unselected item replaces the selection, refreshes the list and reports the position to the
 * ImageTypeSelectListener.
 */
package com.calretec.lw16.liwang.liwang_business.share_mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.GPUImageUtils;
import com.calretec.lw16.liwang.framework_basicutils.ImageUtils;

import java.util.ArrayList;

/**
 * 分享界面显示图片种类的adapter
 */

public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.ShareViewHolder> {


    private Context context;
    private ArrayList<ShareImageShowType> data;
    private ImageTypeSelectListener imageTypeSelectListener;
    /**
     * Holds true only for selected positions; keys that are absent read as false.
     */
    private SparseBooleanArray booleanArray;

    /**
     * The most recent decoded source image, kept so it can be recycled before the next decode.
     */
    private Bitmap sourceBimtap;
    private boolean isFirst = false;

    public ShareImageAdapter(ArrayList<ShareImageShowType> data, Context context) {
        this.data = data;
        this.context = context;
        booleanArray = new SparseBooleanArray();
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_canvas_select_itemview, parent, false);
        return new ShareViewHolder(view);
    }

    /**
     * Adds a mark without clearing existing ones, so repeated calls can leave several items
     * highlighted.
     */
    public void setSelect(int position) {
        booleanArray.put(position, true);
        notifyDataSetChanged();
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, final int position) {

        // With null or empty data the thumbnail and name are left alone, but the selection color
        // and click handler below still apply.
        if (data != null && data.size() > 0) {

            ShareImageShowType entity = data.get(position);
            if (entity != null) {

                // An empty name leaves whatever text the reused holder already showed.
                if (!TextUtils.isEmpty(entity.getTypeName())) {
                    holder.canvasItemNanem.setText(entity.getTypeName());
                }

                if (sourceBimtap != null) {
                    sourceBimtap.recycle();
                    sourceBimtap = null;
                }
                // The source is always item 0's image, whatever position is being bound, decoded
                // to fit 72 by 72.
                sourceBimtap = ImageUtils.getBitmapByWidth(data.get(0).getImagePath(),
                        72, 72);

                if (sourceBimtap != null) {
                    // The filter index is position + 1, so position 0 asks for filter 1 and
                    // position 3 for filter 4.
                    holder.canvasItemImage.setImageBitmap(GPUImageUtils.getGPUImageFromLocal(context, sourceBimtap,
                            position + 1));
                }
            }
        }

        if (booleanArray.get(position)) {

            holder.canvasItemNanem.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_clolr));
        } else {

            holder.canvasItemNanem.setBackgroundColor(ContextCompat.getColor(context, R.color.text_black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the item that is already selected changes nothing and does not call the
                // listener.
                if (!booleanArray.get(position)) {
                    booleanArray.clear();

                    booleanArray.put(position, true);

                    v.setBackgroundColor(ContextCompat.getColor(context, R.color.text_black));
                    notifyDataSetChanged();
                    if (imageTypeSelectListener != null) {
                        imageTypeSelectListener.selectImage(position);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    //照片类型监听
    public interface ImageTypeSelectListener {
        void selectImage(int position);
    }

    public void setImageTypeSelectListener(ImageTypeSelectListener imageTypeSelectListener) {
        this.imageTypeSelectListener = imageTypeSelectListener;
    }


    public static class ShareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.canvas_item_image)
        ImageView canvasItemImage;
        @BindView(R.id.canvas_item_nanem)
        TextView canvasItemNanem;

        public ShareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
