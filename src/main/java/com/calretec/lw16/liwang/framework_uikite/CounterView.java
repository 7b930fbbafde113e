/*
 * Draws a round countdown button: a filled circle, a border arc that sweeps clockwise from the top
 * by progress degrees, and centred, wrapped text. Colours, ring width, text and text size come
 * from the CounterView styled attributes or from the class constants. start() runs a ViewCounter
 * timer whose ticks rewrite the shared progress field and invalidate, so each onDraw shows elapsed
 * time as arc length. At the end the ring is filled and the CounterViewListener is told. Starting
 * again or detaching the view cancels the running timer.
 */
package com.calretec.lw16.liwang.framework_uikite;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.calretec.lw16.liwang.R;
import com.calretec.lw16.liwang.framework_basicutils.LogUtil;

/**
 * @description: 跳过倒计时的按钮
 */
public class CounterView extends View {
    private final static String TAG = CounterView.class.getSimpleName();
    /**
     * Defaults used when an attribute is absent or no AttributeSet is given; the sizes are raw
     * pixels, because getDimension returns its default as given and setTextSize and setStrokeWidth
     * take pixels.
     */
    private static final int BACKGROUND_COLOR = 0xff161616;
    private static final int BORDER_COLOR = 0xff23589e;
    private static final float BORDER_WIDTH = 2.0f;
    private static final String TEXT = "跳过广告";
    private static final int TEXT_COLOR = 0xfff0f0f0;
    private static final float TEXT_SIZE = 12.0f;
    /**
     * 跳过按钮的进度（角度）
     **/
    private int progress = 45;

    /**
     * Resolved drawing settings, filled once by inint and copied into the paints by initPaint;
     * changing them later would not reach the paints unless initPaint runs again.
     */
    private int backgroundColor;
    private int borderColor;
    private float borderWidth;
    private String text = "";
    private int textColor;
    private float textSize;

    public CounterView(Context context) {
        super(context);
        inint(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inint(context, attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inint(context, attrs);
    }

    private Context context;
    /**
     * 初始化空间
     **/
    private Paint backgroundPaint;
    private Paint borderPaint;
    private TextPaint textPaint;


    /**
     * getString may return null, which the isEmpty check below replaces with TEXT.
     */
    private void inint(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Reads the layout's attributes and style; recycle() must come after the last read,
            // and no read may follow it.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterView);
            backgroundColor = typedArray.getColor(R.styleable.CounterView_backgroundColor, BACKGROUND_COLOR);
            borderColor = typedArray.getColor(R.styleable.CounterView_borderColor, BORDER_COLOR);
            borderWidth = typedArray.getDimension(R.styleable.CounterView_ringWidth, BORDER_WIDTH);
            text = typedArray.getString(R.styleable.CounterView_countText);
            textColor = typedArray.getColor(R.styleable.CounterView_countTextColor, TEXT_COLOR);
            textSize = typedArray.getDimension(R.styleable.CounterView_countSize, TEXT_SIZE);
            typedArray.recycle();
        } else {
            // Without attributes, text keeps its "" initial value and is replaced by TEXT just
            // below.
            backgroundColor = BACKGROUND_COLOR;
            borderColor = BORDER_COLOR;
            borderWidth = BORDER_WIDTH;
            textColor = TEXT_COLOR;
            textSize = TEXT_SIZE;
        }
        if (TextUtils.isEmpty(text)) {
            text = TEXT;
        }
        // The paints take the values resolved above, so initPaint must run after them.
        initPaint();
    }

    private void initPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        //初始化文字
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        //初始化边框
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);

    }

    /**
     * Uses the parent's size only for EXACTLY; AT_MOST, as from wrap_content, and UNSPECIFIED give
     * 100 px per side, whatever the text needs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //默认给予控件的宽度和高度
        int viewWidth;
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpec;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = 100;
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            viewWidth = 100;
        } else {
            viewWidth = 100;
        }

        int viewHeight;
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSpec;
        } else {
            viewHeight = 100;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        //控件为圆
        //1、绘制背景
        int redius = Math.min(width, height);
        canvas.drawCircle(width / 2, height / 2, redius / 2, backgroundPaint);
        //2、绘制边框
        RectF rectF;
        // The arc's bounds are the centred square of side redius, inset by half the stroke so the
        // stroke stays inside the circle; 200x100 with borderWidth 2 gives (51, 1, 149, 99). Equal
        // sides take the else branch, which yields the same square.
        if (width > height) {
            rectF = new RectF(width / 2 - redius / 2 + borderWidth / 2, 0 + borderWidth / 2, width / 2 + redius / 2 - borderWidth / 2, height - borderWidth / 2);
        } else {
            rectF = new RectF(0 + borderWidth / 2, height / 2 - redius / 2 + borderWidth / 2, width - borderWidth / 2, height / 2 + redius / 2 - borderWidth / 2);
        }
        // Starts at -90 degrees (12 o'clock) and sweeps progress degrees clockwise; useCenter
        // false draws only the stroke, so progress 90 is a quarter ring ending at 3 o'clock.
        canvas.drawArc(rectF, -90, progress, false, borderPaint);
        //3、绘制文字
        //StaticLayout(CharSequence source,TextPaint paint,int width,Layout.Alignment align,float spacingmult,float spacingadd,boolean includepad)
        int textWidth = (int) getNeedWidth(rectF.right - rectF.left);
        LogUtil.log("当前的文本宽度");
        StaticLayout staticLayout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // StaticLayout draws from the canvas origin, so the origin is moved to put the layout's
        // box at the view centre.
        canvas.translate(width / 2 - staticLayout.getWidth() / 2, height / 2 - staticLayout.getHeight() / 2);
        staticLayout.draw(canvas);
    }

    /**
     * time is the total duration and intel the tick interval, both in milliseconds. The listener's
     * start() runs before the first tick. Each call cancels the timer of the previous call and
     * starts a new one; detaching the view cancels it too.
     */
    public void start(long time, int intel) {
        if (counterViewListener != null) {
            counterViewListener.start();
        }
        // Without this the old timer would keep writing progress alongside the new one, and its
        // onFinish would also call finish.
        if (viewCounter != null) {
            viewCounter.cancel();
        }
        // progress is not reset, so the previous arc (45 degrees at first, a full ring after a
        // finish) stays until the new timer writes it.
        viewCounter = new ViewCounter(time, intel);
        viewCounter.start();
    }

    private ViewCounter viewCounter;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps ticks from invalidating a detached view and keeps finish from being reported after
        // detach.
        if (viewCounter != null) {
            viewCounter.cancel();
        }
    }

    /**
     * Picks a wrap width: the full text width if it fits strictly inside currentWidth, else the
     * width of the first half of the characters (rounded up), else that of the first third,
     * returned even if it still does not fit. With the 4-character default text both fallbacks
     * measure 2 characters, giving two lines.
     */
    private float getNeedWidth(float currentWidth) {
        float textWidth = textPaint.measureText(text);
        if (currentWidth > textWidth) {
            return textWidth;
        }
        //1/2的情况
        textWidth = textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        if (currentWidth > textWidth) {
            return textWidth;
        }
        //1/3的情况下
        textWidth = textPaint.measureText(text.substring(0, (text.length() + 2) / 3));
        return textWidth;
    }

    /**
     * Inner, non-static timer so its callbacks can write the view's progress and call invalidate
     * on it.
     */
    class ViewCounter extends CountDownTimer {
        private final long total;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ViewCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Kept so onTick can turn the time left into a fraction of the whole run.
            total = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Maps time gone onto degrees against the total duration. With 1800 ms of 3600 left,
            // progress is 180.
            progress = (int) ((total - millisUntilFinished) / (float) total * 360);
            invalidate();
        }

        @Override
        public void onFinish() {
            // Set outright so the ring is drawn full at the end, whatever the last tick computed.
            progress = 360;
            invalidate();
            if (counterViewListener != null) {
                counterViewListener.finish();
            }
        }
    }


    /**
     * @description interfce CounterViewLsiter
     */
    public interface CounterViewListener {
        //        start
        void start();

        //        finish
        void finish();
    }

    /**
     * Null means no callbacks; each use checks for null, and the setter replaces any earlier
     * listener.
     */
    private CounterViewListener counterViewListener;

    public void setCounterViewListener(CounterViewListener counterViewListener) {
        this.counterViewListener = counterViewListener;
    }
}
