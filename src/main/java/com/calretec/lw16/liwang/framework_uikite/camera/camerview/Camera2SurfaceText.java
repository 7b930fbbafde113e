package com.calretec.lw16.liwang.framework_uikite.camera.camerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

/**
 * The camera preview surface. Every touch on it is reported to the FocusPositionTouchEvent (for
 * example to end sticker editing on ACTION_UP) and then offered to the MyTextureViewTouchEvent,
 * whose answer says whether the touch is consumed.
 */
public class Camera2SurfaceText extends TextureView {

    private FocusPositionTouchEvent mFocusPositionTouchEvent;
    private MyTextureViewTouchEvent mMyTextureViewTouchEvent;

    public Camera2SurfaceText(Context context) {
        super(context);
    }

    public Camera2SurfaceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Camera2SurfaceText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmFocusPositionTouchEvent(FocusPositionTouchEvent mFocusPositionTouchEvent) {
        this.mFocusPositionTouchEvent = mFocusPositionTouchEvent;
    }

    public void setmMyTextureViewTouchEvent(MyTextureViewTouchEvent mMyTextureViewTouchEvent) {
        this.mMyTextureViewTouchEvent = mMyTextureViewTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFocusPositionTouchEvent != null) {
            mFocusPositionTouchEvent.getPosition(event);
        }
        if (mMyTextureViewTouchEvent != null) {
            return mMyTextureViewTouchEvent.onAreaTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Told of every touch on the preview.
     */
    public interface FocusPositionTouchEvent {
        void getPosition(MotionEvent event);
    }

    /**
     * Decides whether a touch on the preview is consumed; return true to receive the rest of the
     * gesture.
     */
    public interface MyTextureViewTouchEvent {
        boolean onAreaTouchEvent(MotionEvent event);
    }
}
