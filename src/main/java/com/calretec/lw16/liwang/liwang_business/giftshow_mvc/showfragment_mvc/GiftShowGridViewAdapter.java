/*
 * Adapts a list of gift entities to a grid, inflating one gift_show_item_view per cell and caching
 * its child views in a holder stored as the view's tag. Count, items and ids come straight from
 * the list, and each id is the position. A recycled cell reuses its inflated layout and holder
 * instead of being inflated again.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.CircleImageView;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;

import java.util.ArrayList;

public class GiftShowGridViewAdapter extends BaseAdapter{

    /**
     * Shared with the caller by reference, not copied. getCount dereferences it, so it must not be
     * null.
     */
    private ArrayList<GiftInfoEntity> giftInfoEntities;
    private Context context;

    public GiftShowGridViewAdapter(ArrayList<GiftInfoEntity> giftInfoEntities,Context context){
        this.giftInfoEntities = giftInfoEntities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return giftInfoEntities.size();
    }

    @Override
    public GiftInfoEntity getItem(int position) {
        return giftInfoEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated with no parent, so this call does not apply the root's XML layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_show_item_view,null);

            GridViewViewHolder viewHolder = new GridViewViewHolder();
            viewHolder.image = (SquartImageView)convertView.findViewById(R.id.gift_show_item_image);
            viewHolder.objectName = (TextView)convertView.findViewById(R.id.gift_show_item_name);
            viewHolder.owerImage = (CircleImageView)convertView.findViewById(R.id.gift_show_item_owerimage);
            viewHolder.owerName = (TextView)convertView.findViewById(R.id.gift_show_item_owername);
            viewHolder.parsieNumber = (TextView)convertView.findViewById(R.id.gift_show_item_praisenumber);

            // The holder is kept as the tag so a recycled view can reach its children without more
            // findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            GridViewViewHolder viewHolder = (GridViewViewHolder)convertView.getTag();
        }

        //设置内容
        if(giftInfoEntities != null && giftInfoEntities.size() > 0){
            GiftInfoEntity giftInfoEntity = giftInfoEntities.get(position);
            if(giftInfoEntity != null){
                //礼物的图片路径
                if(!TextUtils.isEmpty(giftInfoEntity.getPicPath())){

                }
            }
        }

        return convertView;
    }

    public class GridViewViewHolder{
        public SquartImageView image;
        public TextView objectName;
        public CircleImageView owerImage;
        public TextView owerName;
        public TextView parsieNumber;
    }
}
