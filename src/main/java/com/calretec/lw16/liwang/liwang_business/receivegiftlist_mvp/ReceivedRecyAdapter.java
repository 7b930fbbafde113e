/*
 * Shows received gift messages in a `RecyclerView`, one row per `ReceiveMessageEntity`. Each row
 * is inflated from `gift_message_item_view`, and its holder gets its views bound by ButterKnife.
 * On bind, the entry's image path is loaded with Glide, and its leave message, title name and time
 * are set as text.
 */
package com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calretec.lw16.liwang.R;

import java.util.ArrayList;

/**
 * 作用: 我的账户的adpter
 */

public class ReceivedRecyAdapter extends RecyclerView.Adapter<ReceivedRecyAdapter.ReceiveMessageHolder> {

    /**
     * The list is stored as passed, not copied, and must not be null because `getItemCount` reads
     * its size.
     */
    private ArrayList<ReceiveMessageEntity> datas;
    private Context context;
    public ReceivedRecyAdapter(ArrayList<ReceiveMessageEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ReceiveMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the parent's layout params without
        // adding the view, which `RecyclerView` does itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_message_item_view,parent,false);
        return new ReceiveMessageHolder(v);
    }

    @Override
    public void onBindViewHolder(ReceiveMessageHolder holder, int position) {
        // An empty list binds nothing; otherwise the position comes from `RecyclerView` and lies
        // within `getItemCount`.
        if(datas != null && datas.size() > 0){
            final ReceiveMessageEntity entity = datas.get(position);
            // An empty value clears its view, so a reused row keeps nothing of the entry it showed.
            if(entity != null) {
                //头像
                if(!TextUtils.isEmpty(entity.getImagePath())){
                    // Glide loads the image asynchronously with the adapter's context and puts it
                    // into the row's image view.
                    Glide.with(context).load(entity.getImagePath()).into(holder.giftMessageItemImage);
                }else {
                    // Clearing also cancels a load still pending for the entry this reused row
                    // showed before, so that image cannot arrive late.
                    Glide.clear(holder.giftMessageItemImage);
                }

                //留言信息
                if(!TextUtils.isEmpty(entity.getLeaveMessage())){
                    holder.giftMessageItemLeavemessage.setText(entity.getLeaveMessage());
                }else {
                    holder.giftMessageItemLeavemessage.setText("");
                }

                //是谁给你的福字
                if(!TextUtils.isEmpty(entity.getTitleName())){
                    holder.giftMessageItemName.setText(entity.getTitleName());
                }else {
                    holder.giftMessageItemName.setText("");
                }
                //信息发布的时间
                if(!TextUtils.isEmpty(entity.getTime())){
                    holder.giftMessageItemDate.setText(entity.getTime());
                }else {
                    holder.giftMessageItemDate.setText("");
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Row count equals list size, one row per entry with no header or footer.
        return datas.size();
    }

    /**
     * The fields are package-private so that the binder in this package can assign and clear them.
     */
    public static class ReceiveMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_message_item_image)
        ImageView giftMessageItemImage;
        @BindView(R.id.gift_message_item_name)
        TextView giftMessageItemName;
        @BindView(R.id.gift_message_item_leavemessage)
        TextView giftMessageItemLeavemessage;
        @BindView(R.id.gift_message_item_date)
        TextView giftMessageItemDate;
        public ReceiveMessageHolder(View itemView) {
            super(itemView);
            // Fills the four fields from `itemView`; it fails if any of the ids is missing from
            // the inflated layout.
            ButterKnife.bind(this,itemView);
        }
    }
}
