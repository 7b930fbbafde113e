/*
 * Shows the content of each MessageEntity as a row with one TextView and reports which row was
 * tapped. onCreateViewHolder inflates select_message_itme_view, and the holder binds its text view
 * through ButterKnife. onBindViewHolder fills the text and installs a click listener that passes
 * the row position to the registered OnMessageSelectListener. The constructor keeps the list by
 * reference. The listener can be set at any time because it is read only when a click happens.
 */
package com.calretec.lw16.liwang.liwang_business.message_show_mvp;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretec.lw16.liwang.R;

import java.util.ArrayList;

public class SelectMessageAdapter extends RecyclerView.Adapter<SelectMessageAdapter.SelectMessageHolder> {
    private ArrayList<MessageEntity> datas;
    private OnMessageSelectListener onMessageSelectListener;

    public SelectMessageAdapter(ArrayList<MessageEntity> datas) {
        this.datas = datas;
    }

    @Override
    public SelectMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_message_itme_view, parent, false);
        return new SelectMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectMessageHolder holder, final int position) {
        // The size check guards get. A null entity or empty content clears the text view.
        if (datas != null && datas.size() > 0) {
            MessageEntity entity = datas.get(position);
            if (entity != null && !TextUtils.isEmpty(entity.getContent())) {
                holder.selectMessageItemText.setText(entity.getContent());
            } else {
                holder.selectMessageItemText.setText("");
            }
        }
        // The listener is installed on every bind and replaces the one a recycled holder had. It
        // captures this bind's position, so a tap on the third row reports 2.
        holder.selectMessageItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set does nothing.
                if (onMessageSelectListener != null) {
                    onMessageSelectListener.seletPosition(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, read each time the RecyclerView asks.
        return datas.size();
    }


    public static class SelectMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_message_item_text)
        TextView selectMessageItemText;

        public SelectMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMessageSelectListener {
        void seletPosition(int postion);
    }

    public void setOnMessageSelectListener(OnMessageSelectListener onMessageSelectListener) {
        this.onMessageSelectListener = onMessageSelectListener;
    }
}
