/*
 * Shows local media items in a RecyclerView. Each row has a thumbnail, a toggle and a button whose
 * visibility follows whether the item is selected. dataList supplies the rows, and
 * selectedDataList is the same list object the caller passed in; setOneData and removeOneData edit
 * it and onBindViewHolder reads it. Toggle taps go through ToggleClickListener, which enforces a
 * nine-item cap and otherwise forwards the position, the new checked state and the row's button to
 * the registered OnItemClickListener.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_uikite.dialog.HiFoToast;

import java.io.File;
import java.util.ArrayList;

public class SelectLocalAdapter extends RecyclerView.Adapter<SelectLocalAdapter.ViewHolder>
{

    private ArrayList<PhotoInfoEntity> dataList;
    private ArrayList<PhotoInfoEntity> selectedDataList;

    private OnItemClickListener mOnItemClickListener;

    private Context context;

    private Activity activity;

    public SelectLocalAdapter(Context context, Activity activity, ArrayList<PhotoInfoEntity> dataList, ArrayList<PhotoInfoEntity> selectedDataList)
    {
        this.context = context;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
        this.activity = activity;
    }

    public void setOneData(PhotoInfoEntity photoInfoEntity)
    {
        // When the selection list is null this does nothing. Duplicates are not checked, so adding
        // the same entity twice puts it in the list twice.
        if (selectedDataList != null) selectedDataList.add(photoInfoEntity);
    }

    public void removeOneData(PhotoInfoEntity photoInfoEntity)
    {
        // Removes the first element that List.remove matches by equals, and does nothing when the
        // list is null or empty.
        if (selectedDataList != null && selectedDataList.size() > 0)
        {
            selectedDataList.remove(photoInfoEntity);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.file_select_item_view, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {

        // getItemCount returns dataList's size, so the RecyclerView only asks for positions inside
        // this list.
        PhotoInfoEntity data = dataList.get(position);

        // 绑定缩略图
        if (!TextUtils.isEmpty(data.getPath_local()))
        {
            // The thumbnail is loaded from the local file only when both the path and the type are
            // non-empty; any other case shows the launcher icon.
            if (!TextUtils.isEmpty(data.getType()))
            {
                Glide.with(activity).load(Uri.fromFile(new File(data.getPath_local()))).dontAnimate().into(holder.selectItemImage);
            }
            else
            {
                holder.selectItemImage.setImageResource(R.mipmap.ic_launcher);
            }
        }
        else
        {
            holder.selectItemImage.setImageResource(R.mipmap.ic_launcher);
        }

        // 绑定ToggleButton
        holder.selectItemToggleButton.setTag(position);
        // The position is stored as a tag on both views, and ToggleClickListener reads it back
        // from the toggle to know which item was tapped.
        holder.selectItemButton.setTag(position);

        // A new listener on each bind ties the tap to this row's button and replaces the one left
        // by the previous item bound to this holder.
        holder.selectItemToggleButton.setOnClickListener(new ToggleClickListener(holder.selectItemButton));

        // 根据判断是否被选中而将ToggleBittion设置为开或关
        if (arrayListContain(dataList.get(position)))
        {
            // The checked state and the button visibility are set again on every bind from
            // selectedDataList, because a recycled holder still shows the previous item's state.
            holder.selectItemToggleButton.setChecked(true);
            holder.selectItemButton.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.selectItemToggleButton.setChecked(false);
            holder.selectItemButton.setVisibility(View.GONE);
        }
    }

    /**
     * Matches by local path string rather than object identity, so a different PhotoInfoEntity
     * with the same path counts as selected. The loop stops at the first match and gives false for
     * an empty selection.
     */
    private boolean arrayListContain(PhotoInfoEntity photoInfoEntity)
    {
        boolean isContain = false;
        for (PhotoInfoEntity data : selectedDataList)
        {
            if (data.getPath_local().equals(photoInfoEntity.getPath_local()))
            {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * The constructor fills these views with ButterKnife.bind, so they are set before
     * onBindViewHolder uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.select_item_image)
        ImageView selectItemImage;
        @BindView(R.id.select_item_toggle_button)
        ToggleButton selectItemToggleButton;
        @BindView(R.id.select_item_button)
        TextView selectItemButton;
        @BindView(R.id.select_item_toggle)
        RelativeLayout selectItemToggle;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each bind creates one of these with the row's button, and the listener passes that button to
     * the callback so the receiver can show or hide it.
     */
    private class ToggleClickListener implements View.OnClickListener
    {
        TextView chooseBt;

        public ToggleClickListener(TextView choosebt)
        {
            this.chooseBt = choosebt;
        }

        @Override
        public void onClick(View v)
        {
            // Only ToggleButton clicks are handled, and the tag must be the Integer set in
            // onBindViewHolder for the cast to unbox.
            if (v instanceof ToggleButton)
            {
                ToggleButton toggleButton = (ToggleButton) v;
                int position = (int) toggleButton.getTag();
                if (dataList != null && mOnItemClickListener != null && position < dataList.size())
                {
                    // isChecked already holds the new state because the toggle flips before its
                    // click listener runs. With 9 items selected, a tap that would check a tenth
                    // is reverted and a toast shown, while unchecking is still passed on.
                    if (selectedDataList.size() >= 9 && toggleButton.isChecked())
                    {
                        toggleButton.setChecked(false);
                        new HiFoToast(context, "最多不能超过9张");
                    }
                    else
                    {
                        mOnItemClickListener.onItemClick(toggleButton, position, toggleButton.isChecked(), chooseBt);
                    }

                }
            }
        }
    }

    /**
     * The adapter never changes selectedDataList in response to a tap, so the receiver must call
     * setOneData or removeOneData for the cap and the bind state to follow.
     */
    public interface OnItemClickListener
    {
        void onItemClick(ToggleButton buttonView, int position, boolean isChecked, TextView choosebt);
    }

    public void clearLrc()
    {
    }

    // 设置回调接口
    public void setOnItemClickListener(OnItemClickListener l)
    {
        mOnItemClickListener = l;
    }
}
