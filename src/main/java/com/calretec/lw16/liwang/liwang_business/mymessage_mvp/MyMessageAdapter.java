/*
 * RecyclerView adapter that shows a list of message entities, one `my_message_item_view` row each.
 * `onCreateViewHolder` inflates the row and the holder binds its views through ButterKnife.
 * `onBindViewHolder` then copies content, type and send time from the entity at that position into
 * the text views. The list passed to the constructor is kept as the same object, not copied.
 * Changes made to it later show up once the adapter is notified.
 */
package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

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

import com.calretec.lw16.liwang.R;

import java.util.ArrayList;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyMessageViewHolder> {
    private ArrayList<MyMessageEntity> dataList;
    private Context context;
    public MyMessageAdapter(ArrayList<MyMessageEntity> dataList,Context context) {
        this.dataList=dataList;
        this.context=context;
    }

    @Override
    public MyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with `attachToRoot` false, so the RecyclerView, not the inflater,
        // adds it to the parent and applies the layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.my_message_item_view,parent,false);
        return new MyMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyMessageViewHolder holder, int position) {
        MyMessageEntity entity=dataList.get(position);
        // When a field is null or empty, `setText` is skipped, so that view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(entity.getContent())){
            holder.myMessageContent.setText(entity.getContent());
        }
        if (!TextUtils.isEmpty(entity.getType())){
            // The entity's type string is what appears in the `myMessageFrome` view.
            holder.myMessageFrome.setText(entity.getType());
        }
        if (!TextUtils.isEmpty(entity.getSendTime())){
            // Only the first ten characters of the send time are shown, so a 19-character
            // timestamp is cut to 10. A non-empty value shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            holder.myMessageTime.setText(entity.getSendTime().substring(0,10));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the shared list on every call.
        return dataList.size();
    }
    public static class MyMessageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.my_message_image)
        ImageView myMessageImage;
        @BindView(R.id.my_message_frome)
        TextView myMessageFrome;
        @BindView(R.id.my_message_content)
        TextView myMessageContent;
        @BindView(R.id.my_message_time)
        TextView myMessageTime;
        public MyMessageViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from `itemView`; after this line they are non-null
            // for the holder's lifetime.
            ButterKnife.bind(this,itemView);
        }
    }
}
