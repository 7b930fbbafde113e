/*
 * mScale and mDegree give the bitmap's size and turn, and mCenterPoint its place. onMeasure turns
 * the first two into the view's size, layout places the view around the third, and onDraw maps the
 * bitmap onto the view's centre. Gestures change only these three fields and then request layout,
 * so the view resizes and moves itself as the sticker turns. computeMatrix fills the corners
 * array, which drawing and the handle hit test on touch down both use.
 */
package com.calretec.lw16.liwang.framework_uikite.mycreateview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A sticker laid over its parent. The view sizes itself to the bounding box of its bitmap, scaled
 * and rotated, plus a margin for the control handle, and places itself so that its centre sits on
 * the centre point (parent coordinates; the parent's centre until setCenterPoint). While editable
 * it draws a frame and a handle at the bitmap's lower-right corner: dragging the sticker moves
 * it, dragging the handle rotates and scales it about its centre. A tap without movement is a
 * click.
 */
public class SingleTouchView extends View {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE_ZOOM = 2;
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 5f;

    private Bitmap mBitmap;
    private PointF mCenterPoint;
    /**
     * Degrees, positive clockwise on screen; any value works, since 360 more draws the same.
     */
    private float mDegree = 0;
    /**
     * Starts at 1; the handle gesture keeps it within MIN_SCALE..MAX_SCALE.
     */
    private float mScale = 1f;
    private boolean isEditable = false;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used both as the drawn handle's radius and as the view's margin on each side; the touch hit
     * area is twice it.
     */
    private final float handleRadius;
    private final int touchSlop;

    /** corners of the scaled, rotated bitmap in view coordinates: lt, rt, rb, lb */
    private final float[] corners = new float[8];

    private int mode = MODE_NONE;
    private boolean moved;
    private float downX, downY;
    private PointF downCenter;
    /**
     * Snapshot taken on ACTION_DOWN; moves are measured against it rather than the previous event,
     * so errors do not add up over a gesture.
     */
    private float downScale, downDegree, downDistance, downAngle;

    public SingleTouchView(Context context) {
        this(context, null);
    }

    public SingleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        handlePaint.setColor(Color.parseColor("#3399FF"));
    }

    public void setImageBitamp(Bitmap bitmap) {
        this.mBitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        this.isEditable = editable;
        invalidate();
    }

    /**
     * Centre of the sticker in the parent's coordinates.
     */
    public PointF getCenterPoint() {
        if (mCenterPoint == null) {
            return new PointF(getLeft() + getWidth() / 2f, getTop() + getHeight() / 2f);
        }
        return mCenterPoint;
    }

    public void setCenterPoint(PointF centerPoint) {
        this.mCenterPoint = centerPoint;
        requestLayout();
        invalidate();
    }

    /** width and height of the scaled, rotated bitmap's bounding box */
    private float[] boundSize() {
        if (mBitmap == null) {
            return new float[]{0, 0};
        }
        float w = mBitmap.getWidth() * mScale;
        float h = mBitmap.getHeight() * mScale;
        double rad = Math.toRadians(mDegree);
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        // Bounding box of a w×h rectangle turned by the angle: 100×50 at 90° gives 50×100, and at
        // 45° about 106×106.
        return new float[]{w * cos + h * sin, w * sin + h * cos};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float[] size = boundSize();
        // The margin on every side keeps the handle circle at a corner inside the view.
        int margin = (int) Math.ceil(handleRadius);
        // The parent's measure specs are ignored; the size comes only from the bitmap, scale and
        // angle.
        setMeasuredDimension((int) Math.ceil(size[0]) + 2 * margin, (int) Math.ceil(size[1]) + 2 * margin);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // Whatever place the parent gives, the view is put with its centre on the centre point.
        int width = r - l;
        int height = b - t;
        // The first layout inside a parent fixes the centre at the parent's centre; before that,
        // getCenterPoint falls back to the view's current position.
        if (mCenterPoint == null && getParent() instanceof View) {
            View parent = (View) getParent();
            mCenterPoint = new PointF(parent.getWidth() / 2f, parent.getHeight() / 2f);
        }
        if (mCenterPoint != null) {
            // E.g. centre (300, 400) and width 150 give left 225; the left and top the parent
            // passed in are discarded.
            l = Math.round(mCenterPoint.x - width / 2f);
            t = Math.round(mCenterPoint.y - height / 2f);
        }
        super.layout(l, t, l + width, t + height);
    }

    private void computeMatrix() {
        matrix.reset();
        if (mBitmap == null) {
            return;
        }
        // The order matters: the bitmap's centre goes to the origin, scale and rotation act about
        // it, and the last step moves it to the view's centre.
        matrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        matrix.postScale(mScale, mScale);
        matrix.postRotate(mDegree);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        float[] src = {0, 0, bw, 0, bw, bh, 0, bh};
        // Filled again on each draw and on touch down, since scale, angle and view size may have
        // changed in between.
        matrix.mapPoints(corners, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled()) {
            return;
        }
        computeMatrix();
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
        if (isEditable) {
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * j], corners[2 * j + 1], framePaint);
            }
            // corners[4] and corners[5] are the rb corner, so the handle turns with the bitmap.
            canvas.drawCircle(corners[4], corners[5], handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // positions in the parent's coordinates, steady while the view itself moves
        float x = event.getX() + getLeft();
        float y = event.getY() + getTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                PointF center = getCenterPoint();
                downCenter = new PointF(center.x, center.y);
                downScale = mScale;
                downDegree = mDegree;
                // The handle gesture scales by the ratio of distances and turns by the difference
                // of angles against these values.
                downDistance = distance(x, y, center);
                downAngle = angle(x, y, center);
                mode = MODE_NONE;
                // Without edit mode the mode stays NONE, so moves only set moved, and a touch that
                // stays within the slop still clicks.
                if (isEditable && mBitmap != null) {
                    computeMatrix();
                    // Tested in view coordinates, where corners lie, with double the radius for an
                    // easier grab.
                    if (Math.hypot(event.getX() - corners[4], event.getY() - corners[5]) <= handleRadius * 2) {
                        mode = MODE_ROTATE_ZOOM;
                    } else {
                        mode = MODE_DRAG;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until the finger passes the touch slop nothing changes, so a small jitter stays
                // a click.
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (!moved) {
                    return true;
                }
                if (mode == MODE_DRAG) {
                    // The centre at down plus the finger's travel, e.g. (300, 400) with a move of
                    // (+40, -10) gives (340, 390); the requested layout moves the view there.
                    mCenterPoint = new PointF(downCenter.x + x - downX, downCenter.y + y - downY);
                    requestLayout();
                } else if (mode == MODE_ROTATE_ZOOM && downDistance > 0) {
                    // E.g. downScale 1, with the handle 100px from the centre at down and 150px
                    // now, gives 1.5 before clamping.
                    float scale = downScale * distance(x, y, downCenter) / downDistance;
                    mScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                    mDegree = downDegree + angle(x, y, downCenter) - downAngle;
                    requestLayout();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Only a touch that never passed the slop clicks, in any mode.
                    performClick();
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return true;
    }

    private static float distance(float x, float y, PointF center) {
        return (float) Math.hypot(x - center.x, y - center.y);
    }

    private static float angle(float x, float y, PointF center) {
        return (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
    }
}
