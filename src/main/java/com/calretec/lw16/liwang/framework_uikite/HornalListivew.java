package com.calretec.lw16.liwang.framework_uikite;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontal list: the adapter's views side by side in a row that scrolls sideways. The row is
 * rebuilt whenever the adapter reports a change. A tap on an item reports its position to the
 * OnItemClickListener (with no AdapterView: the parent argument is null), even when the item's
 * own views take the click.
 */
public class HornalListivew extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HornalListivew(Context context) {
        this(context, null);
    }

    public HornalListivew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HornalListivew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                itemTapped(e);
                return false;
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void fillViews() {
        int oldCount = container.getChildCount();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // a child in the same place is handed back to the adapter for reuse
            View convert = i < oldCount ? container.getChildAt(i) : null;
            View child = adapter.getView(i, convert, container);
            if (child != convert) {
                if (convert != null) {
                    container.removeViewAt(i);
                }
                container.addView(child, i);
            }
        }
        if (container.getChildCount() > count) {
            container.removeViews(count, container.getChildCount() - count);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // after the items have had the event, so a tap that changes the list finds it settled
        gestureDetector.onTouchEvent(ev);
        return handled;
    }

    private void itemTapped(MotionEvent e) {
        if (onItemClickListener == null || adapter == null) {
            return;
        }
        Rect rect = new Rect();
        int x = (int) e.getX() + getScrollX();
        int y = (int) e.getY() + getScrollY();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.getHitRect(rect);
            rect.offset(container.getLeft(), container.getTop());
            if (rect.contains(x, y)) {
                onItemClickListener.onItemClick(null, child, i, adapter.getItemId(i));
                break;
            }
        }
    }
}
