/*
 * Shows a row of mood-type images given as drawable resource ids and keeps the selection in a
 * SparseBooleanArray keyed by position. Binding reads that array to choose each item's background.
 * A click on an unselected item replaces the selection, redraws every item and notifies the
 * MoodSelectListener. setSelect marks a position from outside the click path.
 */
package com.calretec.lw16.liwang.liwang_business.share_mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.lw16.liwang.R;

import java.util.ArrayList;

/**
 * 类型显示的recycleview
 */

public class MoodTypeAdapter extends RecyclerView.Adapter<MoodTypeAdapter.MoodTypeViewHolder> {

    /**
     * Each entry goes straight to setImageResource, so it must be a drawable resource id.
     */
    private ArrayList<Integer> typeList;
    private Context context;
    private MoodSelectListener moodSelectListener;
    private SparseBooleanArray booleanArray;

    public MoodTypeAdapter(ArrayList<Integer> typeList, Context context) {
        this.typeList = typeList;
        this.context = context;
        booleanArray = new SparseBooleanArray();
    }

    @Override
    public MoodTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mood_item_type_view, parent, false);
        return new MoodTypeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MoodTypeViewHolder holder, final int position) {
        final int id = typeList.get(position);

        holder.moodItemTypeImage.setImageResource(id);

        // SparseBooleanArray.get returns false for positions never put, so unselected items need
        // no entry.
        if (booleanArray.get(position)) {
            holder.itemView.setBackgroundResource(R.drawable.lvjing_selected_drawable);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.lvjing_type_select_drwabele);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the item that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (!booleanArray.get(position)) {

                    booleanArray.clear();

                    booleanArray.put(position, true);

                    // A full refresh is needed because the old and the new selected item must both
                    // redraw their backgrounds.
                    notifyDataSetChanged();

                    if (moodSelectListener != null) {
                        moodSelectListener.selectMoode(position);
                    }
                }
            }
        });

    }

    /**
     * Unlike a click, this adds a mark without clearing the others, so calling it for 1 and then 3
     * leaves both shown as selected.
     */
    public void setSelect(int position) {
        booleanArray.put(position, true);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // typeList must be non-null, since its size is read without a check.
        return typeList.size();
    }

    public static class MoodTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mood_item_type_image)
        ImageView moodItemTypeImage;

        public MoodTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MoodSelectListener {

        void selectMoode(int position);
    }

    public void setMoodSelectListener(MoodSelectListener moodSelectListener) {
        this.moodSelectListener = moodSelectListener;
    }
}
