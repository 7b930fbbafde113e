/*
 * Reserves room for a divider after each item and paints it there. getItemOffsets pushes the next
 * item away by the drawable's intrinsic size, and onDraw paints the drawable in that gap for every
 * attached child. Both methods use the same orientation test, so any value other than
 * RecyclerView.VERTICAL is treated as horizontal.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a linear list: the drawable below each item of a vertical list (its height), or to
 * the right of each item of a horizontal one (its width). Open to subclasses.
 */
public class ListViewItemDecotion extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int orientation;

    public ListViewItemDecotion(Context context, int orientation, int drawableRes) {
        // The drawable needs an intrinsic size, such as a shape with a size set, because both the
        // offsets and the bounds are read from it.
        this.mDivider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Only the bottom is offset, so the last item also gets a divider below it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (orientation == RecyclerView.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts below the child's bottom margin and follows translationY, so
                // it moves with items during animations; for example, a bottom of 200, a margin of
                // 4 and a translation of 0 give a top of 204.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }
}
