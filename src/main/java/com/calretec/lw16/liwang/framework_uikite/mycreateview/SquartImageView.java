/*
 * Makes an ImageView square by running the normal measure pass, then copying the measured width
 * into the height, so heightMeasureSpec never limits the result.
 */
package com.calretec.lw16.liwang.framework_uikite.mycreateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square ImageView: its height always equals its measured width.
 */
public class SquartImageView extends ImageView {

    public SquartImageView(Context context) {
        super(context);
    }

    public SquartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first because getMeasuredWidth holds this pass's width only
        // after it; for example, a 300px-wide slot gives 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
