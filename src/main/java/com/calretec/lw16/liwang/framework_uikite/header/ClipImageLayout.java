/*
 * Stacks two full-size children: an inner ImageView whose matrix holds the image's zoom and
 * offset, and an overlay that shades around the frame. The inner view, the overlay and clip() all
 * get the frame from frameRect(), which recomputes it from the current size and horizontalPadding
 * on every call. So the fit, the shading and the crop agree. A new source is fitted as soon as the
 * view has a size, or else on its next layout; gestures then change only the matrix, clamped
 * against the frame.
 */
package com.calretec.lw16.liwang.framework_uikite.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calretec.lw16.liwang.framework_basicutils.GPUImageUtils;

/**
 * An image the user can drag and pinch-zoom under a square clip frame. The frame spans the width
 * less the horizontal padding on each side (20dp unless set) and is centred vertically; the
 * image is kept covering it. clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    /**
     * The layout reads this view's source field directly to test for an image and compare sizes.
     */
    private final ClipZoomImageView zoomImageView;
    private final ClipBorderView borderView;
    /**
     * In pixels; the constructor's default is 20dp converted, while setHorizontalPadding stores
     * its argument as pixels unchanged.
     */
    private int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipBorderView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(zoomImageView, lp);
        // Added last, so it draws over the image; it has no click listener, so touches fall
        // through to the image view beneath.
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the image file at path, decoded at about the screen's size and turned upright by its
     * EXIF orientation. A path that does not decode leaves the layout empty.
     */
    public void setImageSource(String path) {
        // decode returns null for a null or undecodable path; the inner view then shows nothing
        // and clip() returns null.
        zoomImageView.setSourceBitmap(decode(path), true);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        // A new padding moves the frame, so the image is refitted to it and the overlay redrawn;
        // any zoom and pan are reset.
        zoomImageView.requestFit();
        borderView.invalidate();
    }

    /**
     * Shows bitmap through filter number filter (GPUImageUtils numbering, 1 the original). The
     * current zoom and position are kept when the size is unchanged.
     */
    public void setImageBitmap(Bitmap bitmap, int filter) {
        Bitmap filtered = GPUImageUtils.getGPUImageFromLocal(getContext(), bitmap, filter);
        Bitmap current = zoomImageView.source;
        // A null filter result never counts as the same size; it then empties the view the same
        // way a failed decode does.
        boolean sameSize = current != null && filtered != null
                && current.getWidth() == filtered.getWidth() && current.getHeight() == filtered.getHeight();
        // At the same size the old matrix still lines up, so switching filters does not move the
        // image; a new size needs a fresh fit.
        zoomImageView.setSourceBitmap(filtered, !sameSize);
    }

    /**
     * The part of the image inside the frame, at screen resolution; null while there is no image
     * or the layout has no size yet.
     */
    public Bitmap clip() {
        int width = getWidth();
        int height = getHeight();
        if (zoomImageView.source == null || width <= 0 || height <= 0) {
            return null;
        }
        RectF frame = frameRect();
        // The inner view is drawn at the layout's full size so that the frame's coordinates index
        // this bitmap directly.
        Bitmap whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whole);
        zoomImageView.draw(canvas);
        // The frame's edges are truncated to ints, e.g. width 1080, padding 60 and height 1920
        // give side 960, left 60 and top 480, so a 960×960 crop at (60, 480).
        Bitmap result = Bitmap.createBitmap(whole, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
        // createBitmap can return its source when the region is the whole bitmap; recycling then
        // would destroy the result.
        if (result != whole) {
            whole.recycle();
        }
        return result;
    }

    private RectF frameRect() {
        int width = getWidth();
        int height = getHeight();
        // The side is the smaller of the padded width and the height, so the square always fits,
        // and at least 1, so the crop size and fit's divisions stay positive.
        float side = Math.max(1, Math.min(width - 2 * horizontalPadding, height));
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    private Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills in outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int max = Math.max(dm.widthPixels, dm.heightPixels);
        int sample = 1;
        // Doubles the sample while the next halving would still leave a side at or above the
        // screen's longer side. E.g. a 4000×3000 file with max 1920: 4000/2 = 2000 ≥ 1920 gives
        // sample 2, then 4000/4 = 1000 stops the loop, so it decodes at 2000×1500.
        while (options.outWidth / (sample * 2) >= max || options.outHeight / (sample * 2) >= max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // Any error reading EXIF leaves degree at 0, and so do orientations other than the
            // three plain rotations; the image is then shown as decoded.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            // The filter flag smooths the rotated pixels; the original is recycled only when
            // createBitmap actually made a new bitmap.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * The image under the frame: one finger drags it, two fingers zoom it about their focus. The
     * image never gets smaller than the frame nor leaves a gap inside it.
     */
    private class ClipZoomImageView extends ImageView {

        /**
         * The upper bound is four times the fitting scale minScale, not four times the pixel size.
         */
        private static final float MAX_SCALE_TIMES = 4f;

        private Bitmap source;
        /**
         * The one matrix shown by setImageMatrix: fit resets it, gestures post changes onto it,
         * and setSourceBitmap with fit false reapplies it unchanged.
         */
        private final Matrix matrix = new Matrix();
        /**
         * Set while a fit waits for the view to get a width; onLayout then performs it.
         */
        private boolean needFit;
        private float minScale = 1f;
        private final ScaleGestureDetector scaleDetector;
        private float lastX, lastY;
        /**
         * When the finger count changes, the drag reference point is reset so that the jump in the
         * fingers' centre does not move the image.
         */
        private int lastPointerCount;

        ClipZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (source == null) {
                        return true;
                    }
                    float scale = currentScale();
                    float factor = detector.getScaleFactor();
                    // Clamps the would-be scale, e.g. minScale 0.5, current 1.9 and factor 1.1
                    // give 2.09, clamped to the 2.0 maximum.
                    float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_TIMES, scale * factor));
                    // Recomputed so postScale lands exactly on the clamped scale: 2.0 / 1.9 ≈
                    // 1.053 in the example.
                    factor = target / scale;
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    // Zooming out about an off-centre focus can pull an image edge inside the
                    // frame; this shifts it back.
                    keepFrameCovered();
                    setImageMatrix(matrix);
                    return true;
                }
            });
        }

        void setSourceBitmap(Bitmap bitmap, boolean fit) {
            source = bitmap;
            setImageBitmap(bitmap);
            if (fit) {
                requestFit();
            } else {
                setImageMatrix(matrix);
            }
        }

        void requestFit() {
            needFit = true;
            // With no width yet the frame would be degenerate, so the fit waits for onLayout,
            // which requestLayout makes sure runs.
            if (getWidth() > 0) {
                fit();
            } else {
                requestLayout();
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // A size change also refits, dropping the zoom and pan, because the frame has moved
            // with the size.
            if (needFit || changed) {
                fit();
            }
        }

        /** smallest scale at which the image covers the frame, centred on it */
        private void fit() {
            if (source == null || getWidth() <= 0) {
                return;
            }
            needFit = false;
            RectF frame = frameRect();
            // The larger ratio makes both sides cover the frame, e.g. frame 960 and image
            // 2000×1500: max(0.48, 0.64) = 0.64 gives 1280×960, centred with 160px outside on each
            // side.
            minScale = Math.max(frame.width() / source.getWidth(), frame.height() / source.getHeight());
            matrix.reset();
            matrix.postScale(minScale, minScale);
            matrix.postTranslate(frame.centerX() - source.getWidth() * minScale / 2f,
                    frame.centerY() - source.getHeight() * minScale / 2f);
            setImageMatrix(matrix);
        }

        private float currentScale() {
            float[] values = new float[9];
            matrix.getValues(values);
            // The matrix only ever gets uniform scales and translations, so MSCALE_X is the zoom
            // factor.
            return values[Matrix.MSCALE_X];
        }

        private void keepFrameCovered() {
            RectF frame = frameRect();
            RectF image = new RectF(0, 0, source.getWidth(), source.getHeight());
            matrix.mapRect(image);
            float dx = 0, dy = 0;
            // Only one side per axis is tested: while the scale stays at or above minScale the
            // image is at least frame-sized, so at most one side can leave a gap. E.g. image left
            // at 100 and frame left at 60 give dx = -40.
            if (image.left > frame.left) {
                dx = frame.left - image.left;
            } else if (image.right < frame.right) {
                dx = frame.right - image.right;
            }
            if (image.top > frame.top) {
                dy = frame.top - image.top;
            } else if (image.bottom < frame.bottom) {
                dy = frame.bottom - image.bottom;
            }
            matrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event goes to the scale detector first, so a two-finger move both zooms and
            // pans.
            scaleDetector.onTouchEvent(event);
            if (source == null) {
                return true;
            }
            // the drag follows the centre of all fingers
            int count = event.getPointerCount();
            float x = 0, y = 0;
            for (int i = 0; i < count; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x /= count;
            y /= count;
            // Resetting the reference on a count change makes that event move nothing.
            if (count != lastPointerCount) {
                lastX = x;
                lastY = y;
                lastPointerCount = count;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepFrameCovered();
                    setImageMatrix(matrix);
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // No event carries zero pointers, so the next touch always starts from a fresh
                    // reference.
                    lastPointerCount = 0;
                    break;
            }
            return true;
        }
    }

    /**
     * Shades everything outside the frame and outlines the frame.
     */
    private class ClipBorderView extends View {

        private final Paint shadePaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClipBorderView(Context context) {
            super(context);
            shadePaint.setColor(Color.parseColor("#AA000000"));
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF frame = frameRect();
            int width = getWidth();
            int height = getHeight();
            // Top and bottom bands span the full width, while the left and right bands cover only
            // the frame's height, so no area is shaded twice and the frame stays clear.
            canvas.drawRect(0, 0, width, frame.top, shadePaint);
            canvas.drawRect(0, frame.bottom, width, height, shadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, shadePaint);
            canvas.drawRect(frame, borderPaint);
        }
    }
}
