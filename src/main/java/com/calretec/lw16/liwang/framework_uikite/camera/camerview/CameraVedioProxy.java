/*
 * Forwards each CameraVedioCategory call unchanged to one delegate chosen at construction, either
 * a newly built CameraVidoOpetate or a supplied implementation. Every method checks the delegate
 * for null first, so with no delegate the void calls do nothing, getStateVido gives false and
 * chooseVideoSize gives null. The proxy adds no ordering of its own; any required call order is
 * whatever the delegate enforces.
 */
package com.calretec.lw16.liwang.framework_uikite.camera.camerview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Size;

public class CameraVedioProxy implements CameraVedioCategory {
    private CameraVedioCategory cameraVedioCategory;


    private Activity activity;
    private Context context;
    private Handler mHandler;

    private Camera2SurfaceText surfaceView;

    /**
     * Builds a CameraVidoOpetate from the given context, activity, handler and surface, and
     * delegates to it.
     */
    public CameraVedioProxy(Context context, Activity activity, Handler mHandler, Camera2SurfaceText surfaceView) {
        this.cameraVedioCategory = new CameraVidoOpetate(context, activity, mHandler, surfaceView);
    }

    /**
     * Wraps any implementation; passing null turns every call into a no-op with the fallback
     * results below.
     */
    public CameraVedioProxy(CameraVedioCategory cameraVedioCategory) {
        this.cameraVedioCategory = cameraVedioCategory;
    }

    @Override
    public void openCamera(int width, int height) {
        if (cameraVedioCategory != null)
            cameraVedioCategory.openCamera(width, height);
    }

    @Override
    public void closeCamera() {
        if (cameraVedioCategory != null)
            cameraVedioCategory.closeCamera();
    }

    @Override
    public void configChange(int width, int height) {
        if (cameraVedioCategory != null)
            cameraVedioCategory.configChange(width, height);

    }

    @Override
    public boolean getStateVido() {
        return cameraVedioCategory != null ? cameraVedioCategory.getStateVido() : false;
    }

    @Override
    public void stopCamera() {
        if (cameraVedioCategory != null)
            cameraVedioCategory.stopCamera();
    }

    @Override
    public void startVedio() {
        if (cameraVedioCategory != null)
            cameraVedioCategory.startVedio();
    }

    @Override
    public Size chooseVideoSize(Size[] choices) {
        // Returns null without a delegate, so callers must handle a null size.
        return cameraVedioCategory != null ? cameraVedioCategory.chooseVideoSize(choices) : null;
    }

    @Override
    public void startPreview() {
        if (cameraVedioCategory != null)
            cameraVedioCategory.startPreview();

    }

    @Override
    public void upDatePreview() {
        if (cameraVedioCategory != null)
            cameraVedioCategory.upDatePreview();
    }
}
