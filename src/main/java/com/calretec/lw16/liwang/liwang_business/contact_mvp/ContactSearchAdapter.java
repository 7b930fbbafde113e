/*
 * Binds a list of PeopleEntity to rows inflated from contact_item_view. onCreateViewHolder
 * inflates a row and its holder finds the three views once, and onBindViewHolder fills them for
 * one position and installs a click handler. The handler reads the listener field only when a row
 * is tapped, so the listener can be set before or after rows are bound.
 */
package com.calretec.lw16.liwang.liwang_business.contact_mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thinkcool.circletextimageview.CircleTextImageView;
import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.util.ArrayList;

/**
 * Rows of the contact search results (the contact list's row layout): name, phone and a round
 * badge with the name's last two characters. A tap reports the row's position.
 */
public class ContactSearchAdapter extends RecyclerView.Adapter<ContactSearchAdapter.SearchViewHolder> {

    private ArrayList<PeopleEntity> data;
    private Context context;
    /**
     * Null until setContactSearchListener is called, and taps are ignored while it is null.
     */
    private ContactSearchListener contactSearchListener;

    /**
     * The list is held as given, so changes to it show after a notify call.
     */
    public ContactSearchAdapter(ArrayList<PeopleEntity> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_item_view, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
        PeopleEntity entity = data.get(position);
        String name = entity.getName();
        // An empty or null name shows "---", and a null phone shows an empty line instead of
        // "null".
        holder.name.setText(!TextUtils.isEmpty(name) ? name : "---");
        holder.phone.setText(entity.getPhone() != null ? entity.getPhone() : "");
        // findViewById gives null if the inflated row lacks that id, so the badge is filled only
        // when it exists.
        if (holder.image != null) {
            // Shows the name's last two characters, or the whole name when it is shorter: "张三丰"
            // gives "三丰" and "李" gives "李". Math.max keeps the start index from going negative.
            holder.image.setText(!TextUtils.isEmpty(name) ? name.substring(Math.max(0, name.length() - 2)) : "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactSearchListener != null) {
                    // Reports the position captured when this row was bound, which is an index
                    // into data.
                    contactSearchListener.seletPosition(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return data != null ? data.size() : 0;
    }

    public void setContactSearchListener(ContactSearchListener contactSearchListener) {
        this.contactSearchListener = contactSearchListener;
    }

    /**
     * Told which row of the results was tapped.
     */
    public interface ContactSearchListener {
        void seletPosition(int position);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        CircleTextImageView image;

        public SearchViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.contact_people_name);
            phone = itemView.findViewById(R.id.contact_people_phone);
            image = itemView.findViewById(R.id.contact_people_image);
        }
    }
}
