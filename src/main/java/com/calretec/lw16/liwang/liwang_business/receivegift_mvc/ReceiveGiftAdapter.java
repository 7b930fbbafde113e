/*
 * Shows gift records in a RecyclerView, one row per list item, for two record types.
 * onCreateViewHolder inflates the row layout and the holder binds its views. onBindViewHolder then
 * tests the item's runtime type and fills the title, sender line, amount and image from a
 * ReceivedEntity or a ReceivingEntity; items of any other type leave the row's views as they were.
 * The adapter keeps the caller's list itself rather than a copy. A tap on a row passes its
 * position to the listener set through setOnReceiveGiftListener, when one is set.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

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
import com.calretec.lw16.liwang.framework_basicutils.AppUtils;
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;

import java.util.ArrayList;

public class ReceiveGiftAdapter<T> extends RecyclerView.Adapter<ReceiveGiftAdapter.GiftReceiveViewHolder> {

    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null while the
     * list is shown.
     */
    private ArrayList<T> dataList;
    private Context context;
    /**
     * Null until set; taps on rows do nothing while it is null.
     */
    private OnReceiveGiftListener onReceiveGiftListener;

    public ReceiveGiftAdapter(ArrayList<T> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public GiftReceiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving it to the RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_gift_item_view, parent, false);
        return new GiftReceiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftReceiveViewHolder holder, final int position) {
        // T is not bounded, so each item is tested with instanceof before it is cast; the entity
        // kind, not the position, decides how the row is filled.
        if (dataList != null && dataList.size() > 0) {
            if (dataList.get(position) instanceof ReceivedEntity) {
                ReceivedEntity entity = (ReceivedEntity) dataList.get(position);
                if (entity != null) {
                    // Status -1 shows the closed-gift icon, hides the title and shows the total
                    // amount; any other status shows the title, loads the thumbnail and shows this
                    // user's own share.
                    if (entity.getReceiveStatus() == -1) {
                        AppUtils.notShowView(holder.receiveGiftItemName);
                        holder.receiveGiftItemImage.setImageResource(R.mipmap.icon_gift_notopen);
                        // Division binds tighter than string concatenation, so the amount is
                        // divided by 100 as an int first: 1250 shows as 总礼金12元 and 99 as 总礼金0元.
                        holder.receiveGiftItemSendname.setText("总礼金" + entity.getTotalMoney() / 100 + "元");
                    } else {
                        AppUtils.showView(holder.receiveGiftItemName);
                        // The thumbnail file name is appended to a fixed image path and Glide
                        // loads it into the image view; an empty name skips the load.
                        if (!TextUtils.isEmpty(entity.getThumbnail())) {
                            Glide.with(context)
                                    .load("http://img.gifts.example/upload/" + entity.getThumbnail())
                                    .into(holder.receiveGiftItemImage);
                        }
                        holder.receiveGiftItemSendname.setText(entity.getMyMoney() / 100 + "元");
                    }
                    if (!TextUtils.isEmpty(entity.getSenderName())) {
                        // Only the first ten characters of SendTime are shown, so the value must
                        // be at least ten characters long; an empty sender name is replaced by a
                        // fixed placeholder.
                        holder.receiveGiftItemFrome.setText(entity.getSenderName() + "赠送于" + entity.getSendTime().substring(0, 10));
                    } else {
                        holder.receiveGiftItemFrome.setText("xxx赠送于" + entity.getSendTime().substring(0, 10));
                    }
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        holder.receiveGiftItemName.setText(entity.getTitle());
                    } else {
                        // Setting an empty string keeps a recycled row from showing the previous
                        // item's title.
                        holder.receiveGiftItemName.setText("");
                    }
                }
            } else {
                // Pending records show the whole send time rather than its first ten characters,
                // and every such row gets the closed-gift icon.
                if (dataList.get(position) instanceof ReceivingEntity) {
                    ReceivingEntity entity = (ReceivingEntity) dataList.get(position);
                    if (entity != null) {
                        if (!TextUtils.isEmpty(entity.getTitle())) {
                            holder.receiveGiftItemName.setText(entity.getTitle());
                        }
                        if (!TextUtils.isEmpty(entity.getSenderName())) {
                            holder.receiveGiftItemFrome.setText(entity.getSenderName() + "赠送于" + entity.getSendTime());
                        }
                        // Zero or negative totals show the fixed text 0 元; positive totals use the
                        // same integer division, so 50 shows as 0元 and 350 as 3元.
                        if (entity.getTotalMoney() > 0) {
                            holder.receiveGiftItemSendname.setText(entity.getTotalMoney() / 100 + "元");
                        } else {
                            holder.receiveGiftItemSendname.setText("0 元");
                        }
                        holder.receiveGiftItemImage.setImageResource(R.mipmap.icon_gift_notopen);
                    }
                }
            }
        }
        // A fresh listener is set on each bind, and it reports the position that was passed to
        // this bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReceiveGiftListener != null) {
                    onReceiveGiftListener.startOperate(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnReceiveGiftListener(OnReceiveGiftListener onReceiveGiftListener) {
        this.onReceiveGiftListener = onReceiveGiftListener;
    }

    /**
     * Holds the six row views; ButterKnife fills the annotated fields from the item view in the
     * constructor, so they can be used as soon as the holder exists.
     */
    public static class GiftReceiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.receive_gift_item_image)
        SquartImageView receiveGiftItemImage;
        @BindView(R.id.receive_gift_item_name)
        TextView receiveGiftItemName;
        @BindView(R.id.receive_gift_item_sendimage)
        ImageView receiveGiftItemSendimage;
        @BindView(R.id.receive_gift_item_sendname)
        TextView receiveGiftItemSendname;
        @BindView(R.id.receive_gift_item_redpackage)
        TextView receiveGiftItemRedpackage;
        @BindView(R.id.receive_gift_item_frome)
        TextView receiveGiftItemFrome;
        public GiftReceiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row that was tapped.
     */
    public interface OnReceiveGiftListener {
        void startOperate(int position);
    }
}
