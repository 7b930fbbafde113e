/*
 * Supplies the cells of a grid of recipient types: each cell shows a TypeEntity's name prefixed
 * with 送 and an icon chosen by keywords in that name. The adapter works on the list it was given;
 * setData replaces that list's contents and asks the grid to redraw, and getView recycles cells
 * through a ViewHolder stored as each view's tag.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.TypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页类型
 */

public class IndexTypeGridViewAdapter extends BaseAdapter {
    /**
     * This is the caller's own list, not a copy, so setData's clear and addAll also change it.
     */
    private ArrayList<TypeEntity> datas;
    private Context context;

    public IndexTypeGridViewAdapter(ArrayList<TypeEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TypeEntity getItem(int position) {
        return datas.get(position);
    }

    /**
     * If data is datas itself, clear empties it first and addAll then adds nothing, leaving the
     * grid empty.
     */
    public void setData(List data) {
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when setData changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_ attributes are not resolved against
            // the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.header_gridview_view, null);
            viewHolder = new ViewHolder();
            viewHolder.image = convertView.findViewById(R.id.header_gridview_item_image);
            viewHolder.text = convertView.findViewById(R.id.header_gridview_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows with a null entity or an empty name show no text and no image.
        if (datas != null && datas.size() > 0) {
            TypeEntity entity = datas.get(position);
            if (entity != null && !TextUtils.isEmpty(entity.getName())) {
                // For example, a name 父母 is shown as 送父母.
                viewHolder.text.setText("送" + entity.getName());
                // The keywords are tested in this order and the first one contained wins; a name
                // such as 男朋友 contains 朋友 and gets icon_friend before the 男友 test is reached.
                if (entity.getName().contains("朋友")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_friend);
                } else if (entity.getName().contains("男友")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_boyfrend);
                } else if (entity.getName().contains("女友")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_girlfriend);
                } else if (entity.getName().contains("客户")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_custom);
                } else if (entity.getName().contains("父母")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_parent);
                } else if (entity.getName().contains("子女")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_child);
                } else if (entity.getName().contains("老婆")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_wife);
                } else if (entity.getName().contains("老公")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_husband);
                } else if (entity.getName().contains("同事")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_colleague);
                } else if (entity.getName().contains("同学")) {
                    viewHolder.image.setImageResource(R.mipmap.icon_students);
                } else {
                    // If no keyword matches, the image is cleared.
                    viewHolder.image.setImageDrawable(null);
                }
            } else {
                // Both are reset because a recycled view would otherwise keep the last row's text
                // and icon.
                viewHolder.text.setText("");
                viewHolder.image.setImageDrawable(null);
            }
        }

        return convertView;
    }

    /**
     * Caches the two children so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView image;
        public TextView text;
    }
}
