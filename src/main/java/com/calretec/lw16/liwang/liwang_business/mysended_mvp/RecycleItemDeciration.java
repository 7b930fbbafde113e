/*
 * Works in two passes. getItemOffsets gives each item margins from its span index and the span
 * count, and onDraw fills every margin around each child with the divider. Layout managers other
 * than a grid or staggered grid count as one span at index 0, so a plain linear list is a single
 * column.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing between the cells of a grid (or a plain list): the divider drawable's width between
 * columns and its height between rows, drawn with the drawable. The space between columns is
 * shared out so that every column keeps the same width. orientation is the list's scrolling
 * direction (RecyclerView VERTICAL or HORIZONTAL); without a drawable the theme's list divider is
 * used.
 */
public class RecycleItemDeciration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int orientation;

    /**
     * If the theme has no listDivider, mDivider stays null, which gives zero offsets and no
     * drawing.
     */
    public RecycleItemDeciration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public RecycleItemDeciration(Context context, int orientation, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    /** the item's place across the scrolling direction (its column in a vertical grid) */
    private int spanIndex(View view, RecyclerView parent, int position) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanSizeLookup().getSpanIndex(position, spanCount(parent));
        } else if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        return 0;
    }

    private int dividerWidth() {
        // A drawable with no intrinsic size, such as a plain color, reports -1, and the clamp
        // turns that into no gap.
        return mDivider != null ? Math.max(mDivider.getIntrinsicWidth(), 0) : 0;
    }

    private int dividerHeight() {
        return mDivider != null ? Math.max(mDivider.getIntrinsicHeight(), 0) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item with no adapter position, such as one being removed, keeps zero offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int spanIndex = spanIndex(view, parent, position);
        if (orientation == RecyclerView.VERTICAL) {
            int space = dividerWidth();
            // Take a space of 30 and 3 spans: index 0 gets left 0 and right 20, index 1 gets 10
            // and 10, and index 2 gets 20 and 0. Every column loses 20 in total, so all columns
            // keep the same width, and each pair of neighbours adds up to 30.
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - (spanIndex + 1) * space / spanCount;
            // Every item gets the bottom gap, the last row included.
            outRect.bottom = dividerHeight();
        } else {
            int space = dividerHeight();
            // The same sharing applies across the rows of a horizontal grid, with the divider
            // height as the gap between rows.
            outRect.top = spanIndex * space / spanCount;
            outRect.bottom = space - (spanIndex + 1) * space / spanCount;
            outRect.right = dividerWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        Rect bounds = new Rect();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // the child's area with its offsets: the divider fills the offsets around the child
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The child's edges exclude the offsets and the decorated bounds include them, so the
            // four rectangles between the two are exactly the offset areas: a left strip, a right
            // strip, then full-width top and bottom bands that cover the corners.
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            drawPart(c, bounds.left, top, left, bottom);
            drawPart(c, right, top, bounds.right, bottom);
            drawPart(c, bounds.left, bounds.top, bounds.right, top);
            drawPart(c, bounds.left, bottom, bounds.right, bounds.bottom);
        }
    }

    private void drawPart(Canvas c, int left, int top, int right, int bottom) {
        // Empty strips, such as the zero left offset of the first column, are skipped.
        if (right > left && bottom > top) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
