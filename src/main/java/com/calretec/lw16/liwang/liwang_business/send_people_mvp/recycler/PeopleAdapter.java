/*
 * Binds a list of PeopleEntity contacts to RecyclerView rows, and through StickyHeaderAdapter to
 * letter headers. Each row shows the name (or "---" when it is empty) and the phone number. It
 * also shows an avatar: a short text cut from the end of the name, on a fill color picked at
 * random. The entity's letter is both the header key and the header text, and
 * getPositionForSection maps a letter to its first row. Row clicks go as positions to a
 * ContactListener set through setContactListener; with no listener set, clicks are ignored.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thinkcool.circletextimageview.CircleTextImageView;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.util.List;
import java.util.Random;

/**
 * 最简单的适配器。
 */

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> implements StickyHeaderAdapter<PeopleAdapter.HeaderHolder> {

    /**
     * The list is held by reference, not copied, so the caller's later changes appear once the
     * adapter is notified.
     */
    private List<PeopleEntity> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private int i;
    private ContactListener contactListener;

    /**
     * mContext is kept because onBindViewHolder resolves the avatar fill colors through it.
     */
    public PeopleAdapter(Context context, List<PeopleEntity> list) {
        mContext = context;
        mDatas = list;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public PeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeopleAdapter.ViewHolder(mInflater.inflate(R.layout.contact_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(PeopleAdapter.ViewHolder holder, final int position) {
        // A null entry skips everything below, so the holder keeps whatever its views showed from
        // an earlier bind.
        final PeopleEntity entity = mDatas.get(position);
        if (entity != null) {

            if (!TextUtils.isEmpty(entity.getName())) {
                holder.tvName.setText(entity.getName());
            } else {
                holder.tvName.setText("---");
            }

            String name = entity.getName();
            if (!TextUtils.isEmpty(name)) {
                // Avatar text: the last two characters, skipping a trailing bracket
                int start = Math.max(0, name.length() - 2);
                // For "王小明" start is 1 and the text is "小明"; for "王明)" the bracket is dropped and
                // substring(1, 2) gives "明". Because start is clamped at 0, a one-character name
                // "A" shows "A", and a lone "(" shows an empty string.
                if (name.substring(name.length() - 1).equals("(") || name.substring(name.length() - 1).equals(")")
                        || name.substring(name.length() - 1).equals("[") || name.substring(name.length() - 1).equals("]") ||
                        name.substring(name.length() - 1).equals("（") || name.substring(name.length() - 1).equals("）") ||
                        name.substring(name.length() - 1).equals("【") || name.substring(name.length() - 1).equals("】")) {

                    holder.imageView.setText(name.substring(start, name.length() - 1));

                } else {
                    holder.imageView.setText(name.substring(start));


                }
            }else {
                holder.imageView.setText("");
            }

            // nextInt(8) yields 0 to 7, so exactly one branch below sets the fill. The color is
            // drawn again on every bind, so a row can change color when it is rebound after
            // scrolling.
            int colorIndex = new Random().nextInt(8);

            if (colorIndex == 0) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.nine));
            } else if (colorIndex == 1) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.two));
            } else if (colorIndex == 2) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.three));
            } else if (colorIndex == 3) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.four));
            } else if (colorIndex == 4) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.five));
            } else if (colorIndex == 5) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.six));
            } else if (colorIndex == 6) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.seven));
            } else if (colorIndex == 7) {
                holder.imageView.setFillColor(ContextCompat.getColor(mContext, R.color.eight));
            }


            if (!TextUtils.isEmpty(entity.getPhone())) {
                //处理号码
                holder.phoneName.setText(entity.getPhone());
            }else {
                holder.phoneName.setText("");
            }
            // A new listener is attached on each bind and reports the position captured at that
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contactListener != null) {
                        contactListener.selectPeople(position);
                    }
                }
            });


        }

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Rows are keyed for headers by their entity's letter.
     */
    @Override
    public String getHeaderId(int position) {
        return mDatas.get(position).getLetter();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(mInflater.inflate(R.layout.select_people_item_order, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // The header shows the same letter that getHeaderId returns for that position.
        viewholder.header.setText(mDatas.get(position).getLetter());
    }


    /**
     * A linear scan that returns the index of the first row whose letter equals section, or -1
     * when none does. For rows lettered A, A, B, a request for "B" returns 2.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < mDatas.size(); i++) {
            String sortStr = mDatas.get(i).getLetter();

            if (sortStr.equals(section)) {
                return i;
            }
        }

        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        CircleTextImageView imageView;

        TextView phoneName;


        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.contact_people_name);
            imageView = itemView.findViewById(R.id.contact_people_image);
            phoneName = itemView.findViewById(R.id.contact_people_phone);


        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout's root view must itself be a TextView, or this cast fails.
            header = (TextView) itemView;
        }
    }

    public void setContactListener(ContactListener contactListener) {
        this.contactListener = contactListener;
    }

    /**
     * Callback for row clicks; position is the index of the clicked contact in the list given to
     * the constructor.
     */
    public interface ContactListener {

        void selectPeople(int position);
    }
}
