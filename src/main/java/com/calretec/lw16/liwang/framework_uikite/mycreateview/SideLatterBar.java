/*
 * Lays 27 labels in equal-height cells across the padded height; onTouchEvent maps a touch's y
 * back to an index with the same cell arithmetic, so the letter drawn and the letter reported
 * agree. choose is shared by both methods: touch sets and clears it, and onDraw highlights that
 * index in blue and bold.
 */
package com.calretec.lw16.liwang.framework_uikite.mycreateview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z (and #) letter bar beside a contact list. Touching or sliding over it reports the
 * letter under the finger to the OnLetterChangedListener, once each time the letter changes; the
 * touched letter is drawn highlighted while the finger is down.
 */
public class SideLatterBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter highlighted; no index equals it, so the first touch always reports its
     * letter.
     */
    private int choose = -1;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLatterBar(Context context) {
        this(context, null);
    }

    public SideLatterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLatterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = (float) height / LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // baseline that centres the letter in its cell
            float y = getPaddingTop() + cellHeight * i + cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // E.g. a padded height of 540 gives 27 cells of 20px: a touch 45px below the top padding
        // gives 45 / 540 × 27 = 2.25, so index 2, "C". The cast truncates toward zero, so up to
        // one cell above the top still gives 0; further up the index is negative and ignored. A
        // zero height gives -1.
        int index = height > 0 ? (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length) : -1;
        // Touches below the last cell clamp to "#".
        if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Further moves inside the same cell change nothing, so the listener fires once
                // per new letter.
                if (index >= 0 && index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing on release means the next touch reports its letter even if it is the
                // same one again.
                choose = -1;
                invalidate();
                break;
        }
        // The view always consumes the event, so it keeps getting the rest of the gesture.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
