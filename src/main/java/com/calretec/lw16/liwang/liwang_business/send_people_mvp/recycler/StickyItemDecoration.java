/*
 * Lays out and paints group headers for a RecyclerView whose adapter gives a string header id per
 * position. getItemOffsets reserves a header's height above the first row of each group.
 * onDrawOver paints the headers into that space and pins the top row's header. Both go through
 * getHeader, which creates, binds and measures one header view per id and keeps it in headers for
 * later frames.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Group headers for a vertical list whose adapter is a StickyHeaderAdapter: a header is drawn
 * above the first row of each run of rows sharing a header id, and the header of the top row
 * stays pinned at the top of the list until the next group's header pushes it up.
 */
public class StickyItemDecoration<T extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter<T> adapter;
    /** one laid-out header per header id */
    private final Map<String, T> headers = new HashMap<>();

    public StickyItemDecoration(StickyHeaderAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * True at position 0 and wherever the id differs from the previous position's. Two null ids in
     * a row count as equal, so with ids a, a, null, null, b only positions 0, 2 and 4 start
     * groups.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String id = adapter.getHeaderId(position);
        return id == null ? adapter.getHeaderId(position - 1) != null : !id.equals(adapter.getHeaderId(position - 1));
    }

    /**
     * Reuses the holder cached for the id, so a header is bound once, with the first position that
     * reached it. It is re-measured only when a layout is pending or the list's inner width
     * changed. The height is exact when the layout params give a positive one, and otherwise is
     * whatever the content needs.
     */
    private View getHeader(RecyclerView parent, int position) {
        String id = adapter.getHeaderId(position);
        T holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headers.put(id, holder);
        }
        View header = holder.itemView;
        int width = Math.max(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), 0);
        if (header.isLayoutRequested() || header.getWidth() != width) {
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows with no adapter position get no offset; a group's first row gets room equal to its
        // header's measured height.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int listTop = parent.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean first = isFirstInGroup(position);
            // The topmost visible child always draws a header, the pinned one, even in the middle
            // of a group; below it only group starts draw.
            if (i != 0 && !first) {
                continue;
            }
            View header = getHeader(parent, position);
            int headerHeight = header.getHeight();
            // Translation is added so headers follow rows while they animate.
            int childTop = child.getTop() + Math.round(child.getTranslationY());
            int top = childTop - headerHeight;
            if (i == 0) {
                // the pinned header: at the top, pushed up by the next group's header
                top = Math.max(listTop, top);
                String id = adapter.getHeaderId(position);
                for (int j = 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    // Looks for the first visible group start below with a different id; only that
                    // header can push the pinned one.
                    if (nextPosition == RecyclerView.NO_POSITION || !isFirstInGroup(nextPosition)) {
                        continue;
                    }
                    String nextId = adapter.getHeaderId(nextPosition);
                    if (nextId != null && nextId.equals(id)) {
                        continue;
                    }
                    int nextHeaderTop = next.getTop() + Math.round(next.getTranslationY()) - getHeader(parent, nextPosition).getHeight();
                    // Example: header height 40, pinned top 0, next header top 30. Since 30 < 0 +
                    // 40, top becomes -10 and the pinned header slides 10 px above the list top.
                    if (nextHeaderTop < top + headerHeight) {
                        top = nextHeaderTop - headerHeight;
                    }
                    break;
                }
            }
            // The header was laid out at 0,0, so the canvas is moved to the left padding and the
            // computed top, then restored so later drawing is not shifted.
            c.save();
            c.translate(left, top);
            header.draw(c);
            c.restore();
        }
    }
}
