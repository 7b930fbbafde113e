/*
 * A SwipeRefreshLayout that gives up a gesture once its horizontal travel from the down point
 * exceeds the touch slop, so horizontally scrolling children keep it; every other case is decided
 * by the parent class.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * swiperefresh
 */

public class SwipeRefreshHelper extends SwipeRefreshLayout {

    private int mTouchSlop = 0;
    private float mPrevX;

    public SwipeRefreshHelper(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeRefreshHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Moves are measured from this point, not from the previous move: with a slop of
                // 16 and a down at x=100, a move to x=117 gives 17 and returns false.
                mPrevX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // horizontal moves beyond the slop are left to the children
                if (xDiff > mTouchSlop) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                 // Reset on up; the next down sets it again.
                 mPrevX = 0;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
