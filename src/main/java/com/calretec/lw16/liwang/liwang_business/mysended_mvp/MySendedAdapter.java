/*
 * Generic RecyclerView adapter that fills `receive_gift_item_view` rows from a list that may hold
 * MyGiftEntity or GiftInfoEntity items. The branch for each row is chosen with `instanceof`. Items
 * of any other type, or null items, leave the row's views as they were. Images load with Glide
 * from a fixed upload base URL plus a file name taken from the entity. A tap on any row reports
 * its position to an optional OnGiftOpenListener. The list given to the constructor is kept as the
 * same object, not copied.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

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
import com.calretec.lw16.liwang.framework_uikite.mycreateview.SquartImageView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler.GiftInfoEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * T is unbounded, but only MyGiftEntity and GiftInfoEntity elements are rendered; other element
 * types still count as rows.
 */
public class MySendedAdapter<T> extends RecyclerView.Adapter<MySendedAdapter.MySendedHolder> {
    private ArrayList<T> datas;
    private Context context;
    /**
     * The listener is optional; while it is null, row taps are ignored.
     */
    private OnGiftOpenListener onGiftOpenListener;
    public void setOnGiftOpenListener(OnGiftOpenListener onGiftOpenListener) {
        this.onGiftOpenListener = onGiftOpenListener;
    }

    public MySendedAdapter(ArrayList<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public MySendedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.receive_gift_item_view, parent, false);
        return new MySendedHolder(view);
    }

    @Override
    public void onBindViewHolder(MySendedHolder holder, final int position) {
        // Binding is skipped when the list is null or empty, but the click listener below is still
        // attached.
        if (datas!=null&&datas.size()>0){
            // `instanceof` is false for a null element, so a null item falls through both
            // branches.
            if (datas.get(position) instanceof MyGiftEntity) {
                MyGiftEntity entity = (MyGiftEntity) datas.get(position);
                if (entity != null) {
                    // Each text view is set in both branches, to the value or to an empty string,
                    // so a recycled holder never keeps the previous row's text.
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        holder.receiveGiftItemName.setText(entity.getTitle());
                    } else {
                        holder.receiveGiftItemName.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getThumbnail())) {
                        // The image URL is the fixed upload prefix followed by the thumbnail file
                        // name. Glide loads it into the square image view.
                        Glide.with(context).load("http://img.gifts.example/upload/" + entity.getThumbnail()).into(holder.receiveGiftItemImage);
                    } else {
                        // `Glide.clear` cancels any pending load and empties the view, so a
                        // recycled row does not show the earlier row's picture.
                        Glide.clear(holder.receiveGiftItemImage);
                    }
                    if (!TextUtils.isEmpty(entity.getSendTime())) {
                        // A fixed label is followed by the first ten characters of SendTime. A
                        // non-empty SendTime shorter than ten characters throws
                        // StringIndexOutOfBoundsException.
                        holder.receiveGiftItemFrome.setText("我赠送于" + entity.getSendTime().substring(0, 10)+"");
                    } else {
                        holder.receiveGiftItemFrome.setText("");
                    }

                    // Money is in cents; shown in yuan with its fen, 210 as 2.1元
                    holder.receiveGiftItemSendname.setText(new BigDecimal(entity.getMoney()).movePointLeft(2).stripTrailingZeros().toPlainString()+"元");
                }
            } else if (datas.get(position) instanceof GiftInfoEntity) {
                // GiftInfoEntity rows use PicPath for the image and clear the time and amount text.
                GiftInfoEntity entity = (GiftInfoEntity) datas.get(position);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        holder.receiveGiftItemName.setText(entity.getTitle());
                    } else {
                        holder.receiveGiftItemName.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getPicPath())) {
                        Glide.with(context).load("http://img.gifts.example/upload/" + entity.getPicPath()).into(holder.receiveGiftItemImage);
                    } else {
                        Glide.clear(holder.receiveGiftItemImage);
                    }
                    holder.receiveGiftItemFrome.setText("");
                    holder.receiveGiftItemSendname.setText("");
                }
            }
        }
        // A new listener is set on every bind. It captures `position` as it was at bind time, so
        // the value reported is the index from the last bind of this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGiftOpenListener!=null){
                    // The listener receives only the index; the caller resolves it against its own
                    // list.
                    onGiftOpenListener.startOperate(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size read on each call.
        return datas.size();
    }

    /**
     * Holds the six row views; the generated ViewBinder fills them when `ButterKnife.bind` runs in
     * the constructor.
     */
    public static class MySendedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.receive_gift_item_image)
        SquartImageView receiveGiftItemImage;
        @BindView(R.id.receive_gift_item_name)
        TextView receiveGiftItemName;
        @BindView(R.id.receive_gift_item_frome)
        TextView receiveGiftItemFrome;
        @BindView(R.id.receive_gift_item_sendimage)
        ImageView receiveGiftItemSendimage;
        @BindView(R.id.receive_gift_item_sendname)
        TextView receiveGiftItemSendname;
        @BindView(R.id.receive_gift_item_redpackage)
        TextView receiveGiftItemRedpackage;

        public MySendedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a row tap, given the position the row had when it was last bound.
     */
    public interface OnGiftOpenListener{
        void startOperate(int position);
    }
}
