/*
 * Lists the chosen people by name, over the list passed in, which the adapter reads but never
 * changes. Tapping a row removes nothing itself. It passes the row's position to the
 * DeleteSelectedListener, so updating the list and refreshing afterwards are left to whoever set
 * the listener.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.liwang_business.selectperson_mvc.PeopleEntity;

import java.util.ArrayList;

public class SelectedPeopleAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so the owner's later changes to this list show after
     * notifyDataSetChanged.
     */
    private ArrayList<PeopleEntity> data;

    public SelectedPeopleAdapter(ArrayList<PeopleEntity> peopleEntities,Context mContext) {
        this.data = peopleEntities;
        this.mContext =mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PeopleEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new row is inflated. Its two child
        // views are cached in a ViewHolder tag, so later binds skip findViewById.
        if(view==null){
            view = LayoutInflater.from(mContext).inflate(R.layout.selected_people_item_view,null);
            viewHolder = new ViewHolder();
            viewHolder.itemRel =(LinearLayout) view.findViewById(R.id.selected_item_rel);
            viewHolder.name =(TextView) view.findViewById(R.id.selected_item_name);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PeopleEntity peopleEntity =data.get(position);
        // A null or empty name sets empty text, so a recycled row never keeps the previous
        // person's name.
        if(!TextUtils.isEmpty(peopleEntity.getName())){
            viewHolder.name.setText(peopleEntity.getName());
        }else {
            viewHolder.name.setText("");
        }
        // The listener is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        viewHolder.itemRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if(deleteSelectedListener!=null){
                    deleteSelectedListener.deletePeople(position);
                }
            }
        });
        return view;
    }

    public class ViewHolder{
        public LinearLayout itemRel;
        public TextView name;
    }

    private DeleteSelectedListener deleteSelectedListener;

    public void setDeleteSelectedListener(DeleteSelectedListener deleteSelectedListener) {
        this.deleteSelectedListener = deleteSelectedListener;
    }

    public interface DeleteSelectedListener{
        void deletePeople(int position);
    }

}
