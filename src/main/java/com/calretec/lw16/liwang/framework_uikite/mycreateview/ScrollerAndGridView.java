package com.calretec.lw16.liwang.framework_uikite.mycreateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that shows all of its rows when it sits inside a scrolling parent (a ScrollView or a
 * RecyclerView header): it measures itself at its full content height instead of scrolling.
 */
public class ScrollerAndGridView extends GridView {

    public ScrollerAndGridView(Context context) {
        super(context);
    }

    public ScrollerAndGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollerAndGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size makes GridView measure every row
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
