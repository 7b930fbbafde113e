package com.calretec.lw16.liwang.framework_uikite.mycreateview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

/**
 * A scroll that unrolls: setBitmap takes the picture the layout gave this view (android:src, or
 * else its background) and start reveals it from the top down, its visible height growing from
 * nothing to the full view height.
 */
public class CanScrollView extends android.widget.ImageView {

    private static final long DURATION = 2000;

    private Bitmap bitmap;
    private float progress = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    public CanScrollView(Context context) {
        super(context);
    }

    public CanScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the picture to unroll from the view's own drawable or background; until start it is
     * fully rolled up.
     */
    public void setBitmap() {
        Drawable drawable = getDrawable() != null ? getDrawable() : getBackground();
        bitmap = toBitmap(drawable);
        if (getBackground() == drawable) {
            setBackground(null);
        }
        progress = 0f;
        invalidate();
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int shown = (int) (height * progress);
        if (shown <= 0) {
            return;
        }
        // the unrolled part: the top of the picture, scaled to the view's width and height
        src.set(0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * progress));
        dst.set(0, 0, width, shown);
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return result;
    }
}
