/*
 * A ViewPager that ignores touch swipes by default: both touch hooks return false unless
 * setScanScroll(true) was called, so while disabled, pages change only through code.
 */
package com.calretec.lw16.liwang.framework_uikite.mycreateview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @description: 不能滑动的ViewPager
 */
public class TabViewPager extends ViewPager {


    private boolean isCanScroll=false;


    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false while scrolling is off never takes touches away from child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * The flag is read on every touch event, so a change applies from the next event, even
     * mid-gesture.
     */
    public void setScanScroll(boolean b){
        isCanScroll=b;
    }

}
