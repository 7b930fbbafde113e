/*
 * Contract for adapters that supply sticky headers: a string key per position, plus creating and
 * binding a header holder.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
   String getHeaderId(int position);
    T onCreateHeaderViewHolder(ViewGroup parent);
    void onBindHeaderViewHolder(T viewholder, int position);
}
