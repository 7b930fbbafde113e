/*
 * openCamera fills cameraId, previewSize and imageReader in setUpCameraOutputs, applies
 * configureTransform and asks the CameraManager to open. stateCallback.onOpened then builds one
 * session holding both the preview surface and the reader's surface, and its onConfigured starts
 * the repeating preview. takePicture needs that session: it pauses the repeat, captures into the
 * reader, and resumes from the same previewRequestBuilder once the capture completes. closeCamera
 * clears the shared device, session and reader, and switchCamera relies on it before reopening.
 * The preview surface must exist when the camera opens, or no session is made.
 */
package com.calretec.lw16.liwang.framework_uikite.camera.camerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Camera2 preview on a Camera2SurfaceText plus still capture. openCamera opens the camera facing
 * the current way (back at first) with a preview size fitted to the given surface size, and shows
 * the preview; takePicture captures one JPEG into an ImageReader and hands the reader to the
 * TakePictureResultCallBack on the main thread (the receiver acquires the image); switchCamera
 * turns to the other lens. Camera callbacks run on the handler given (setmHandler), or on the
 * calling thread's looper when it is null.
 */
public class Camera2Interface {

    private final Context context;
    private final Activity activity;
    /**
     * Read at each call, so setmHandler affects only later opens, sessions and captures; callbacks
     * already registered keep the handler they were given.
     */
    private Handler mHandler;
    private final Camera2SurfaceText textureView;
    private TextureView.SurfaceTextureListener mSurfaceTextureListener;
    private TakePictureResultCallBack takePictureResultCallBack;

    private final CameraManager cameraManager;
    /**
     * Toggled by switchCamera and read by setUpCameraOutputs to pick the camera and by
     * jpegOrientation to pick the formula.
     */
    private int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    private String cameraId;
    /**
     * The sensor's clockwise turn in degrees (0, 90, 180 or 270), taken as 0 when the camera does
     * not report it.
     */
    private int sensorOrientation;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private ImageReader imageReader;
    /**
     * Stays null until a camera facing lensFacing is found; transform does nothing while it is
     * null.
     */
    private Size previewSize;
    /**
     * The last size passed to openCamera, kept so switchCamera can reopen on the same surface.
     */
    private int openWidth;
    private int openHeight;
    /**
     * Image callbacks go to the main thread regardless of mHandler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Camera2Interface(Context context, Activity activity, Handler mHandler, Camera2SurfaceText textureView) {
        this.context = context;
        this.activity = activity;
        this.mHandler = mHandler;
        this.textureView = textureView;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * The surface listener to put back on the preview when the camera is reopened before the
     * preview surface exists (after switchCamera).
     */
    public void setmSurfaceTextureListener(TextureView.SurfaceTextureListener mSurfaceTextureListener) {
        this.mSurfaceTextureListener = mSurfaceTextureListener;
    }

    public void setTakePictureListener(TakePictureResultCallBack takePictureResultCallBack) {
        this.takePictureResultCallBack = takePictureResultCallBack;
    }

    /**
     * Opens the camera for a surface of width x height and starts the preview once it is open.
     * Without the camera permission, or without a camera facing the current way, nothing opens.
     */
    public void openCamera(int width, int height) {
        // Stored before anything can fail, so switchCamera reuses this size even if this open did
        // not succeed.
        openWidth = width;
        openHeight = height;
        try {
            // False when no camera faces lensFacing; then neither the transform nor the open
            // happens.
            if (!setUpCameraOutputs(width, height)) {
                return;
            }
            // Runs after setUpCameraOutputs because the matrix depends on the previewSize just
            // chosen.
            configureTransform(width, height);
            // A missing camera permission surfaces here as SecurityException and is only printed.
            cameraManager.openCamera(cameraId, stateCallback, mHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private boolean setUpCameraOutputs(int width, int height) throws CameraAccessException {
        // Cleared so an id of the other facing cannot survive a search that finds nothing.
        cameraId = null;
        // The first id facing lensFacing wins; the method returns inside the loop.
        for (String id : cameraManager.getCameraIdList()) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == lensFacing) {
                cameraId = id;
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                sensorOrientation = orientation != null ? orientation : 0;
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size largest = null;
                Size[] previewChoices = null;
                if (map != null) {
                    Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
                    if (jpegSizes != null && jpegSizes.length > 0) {
                        // The biggest JPEG size by area is both the capture size and the aspect
                        // ratio the preview must match.
                        largest = Collections.max(Arrays.asList(jpegSizes), new CompareSizesByArea());
                    }
                    previewChoices = map.getOutputSizes(SurfaceTexture.class);
                }
                // the sensor's width runs along the screen's height when the two are turned apart
                boolean swapped = isDimensionSwapped();
                // For example, a portrait display (rotation 0) with a sensor at 90 swaps a
                // 1080x1920 surface into 1920x1080, matching the sensor's landscape sizes.
                int viewWidth = swapped ? height : width;
                int viewHeight = swapped ? width : height;
                // With no JPEG sizes, the view size serves as capture size and ratio.
                if (largest == null) {
                    largest = new Size(viewWidth, viewHeight);
                }
                if (previewChoices != null && previewChoices.length > 0) {
                    previewSize = chooseOptimalSize(previewChoices, viewWidth, viewHeight, largest);
                } else {
                    previewSize = new Size(viewWidth, viewHeight);
                }
                // Each reopen replaces the reader, so the old one is closed first to free its
                // surface.
                if (imageReader != null) {
                    imageReader.close();
                }
                // At most two images can be held at once, so the receiver must close every image
                // it acquires.
                imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, 2);
                imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        // Read at delivery time, so a callback set after openCamera still receives
                        // the image.
                        if (takePictureResultCallBack != null) {
                            takePictureResultCallBack.takePicture(reader);
                        }
                    }
                }, mainHandler);
                return true;
            }
        }
        return false;
    }

    /**
     * True when the display and the sensor are a quarter turn apart; for example, rotation 90 with
     * sensor 90 gives false. An unknown rotation counts as not swapped.
     */
    private boolean isDimensionSwapped() {
        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (displayRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                return sensorOrientation == 90 || sensorOrientation == 270;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                return sensorOrientation == 0 || sensorOrientation == 180;
        }
        return false;
    }

    /**
     * The smallest choice at least as big as the view with the aspect ratio of aspectRatio; else
     * the biggest smaller one with that ratio; else the first choice.
     */
    static Size chooseOptimalSize(Size[] choices, int width, int height, Size aspectRatio) {
        // Example: choices 1920x1080, 1280x720, 640x480, view 1000x600, ratio 4000x2250. The first
        // two match 16:9 and cover the view; 640x480 does not match. The smaller, 1280x720, is
        // returned.
        List<Size> bigEnough = new ArrayList<>();
        List<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            // Cross-multiplied in long so the ratio test is exact, with no division rounding or
            // int overflow; 1920x1088 does not count as 16:9.
            if ((long) option.getHeight() * w == (long) option.getWidth() * h) {
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CompareSizesByArea());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new CompareSizesByArea());
        }
        // Falls back to the first entry in array order, whatever its ratio, so choices must not be
        // empty.
        return choices[0];
    }

    /**
     * One callback serves every open; onDisconnected and onError clear the field only when it
     * still holds the closed device, so a late callback for an old camera keeps a newer one.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // If the preview surface does not exist yet, this makes no session and the camera
            // stays open without preview.
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
        }
    };

    private void createCameraPreviewSession() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null || cameraDevice == null) {
            return;
        }
        try {
            // Buffers at previewSize, the size transform assumes when building its matrix.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // Kept so onConfigured can ignore a session that arrives after closeCamera or a newer
            // open has replaced the device.
            final CameraDevice device = cameraDevice;
            // Both surfaces join the session because a capture request may only target surfaces
            // configured in it; takePicture's request targets the reader's surface.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            if (cameraDevice != device) {
                                return;
                            }
                            captureSession = session;
                            // Set on the shared builder, so every restart after a capture keeps
                            // continuous autofocus.
                            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            startRepeatingPreview();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                        }
                    }, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void startRepeatingPreview() {
        // A capture can complete after closeCamera has cleared the session; then nothing restarts.
        if (captureSession == null || previewRequestBuilder == null) {
            return;
        }
        try {
            // No per-frame results are needed, so no capture callback is passed.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns and scales the preview so the camera's buffer fills a viewWidth x viewHeight surface
     * upright at the display's current rotation.
     */
    public void configureTransform(int viewWidth, int viewHeight) {
        transform(activity, textureView, previewSize, viewWidth, viewHeight);
    }

    /** The matrix of {@link #configureTransform}, shared with the video camera. */
    static void transform(Activity activity, TextureView view, Size previewSize, int viewWidth, int viewHeight) {
        // Before any camera is chosen the view's transform is left untouched.
        if (previewSize == null) {
            return;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // The buffer with its sides swapped is centred on the view; the view rectangle is mapped
        // onto it, then scaled and turned.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // The larger ratio makes the buffer cover the view, cropping the overflow; a 1920x1080
            // view with a 1280x720 preview gives max(1.5, 1.5) = 1.5.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 is 1 and ROTATION_270 is 3, giving -90 and +90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (rotation == Surface.ROTATION_180) {
            matrix.postRotate(180, centerX, centerY);
        }
        // At rotation 0 the matrix is the identity, which clears any earlier turn.
        view.setTransform(matrix);
    }

    /**
     * Captures one still JPEG into the reader; the preview resumes when the capture completes.
     *
     * @throws IllegalStateException when the camera is not open and previewing
     */
    public void takePicture() throws CameraAccessException {
        // The throw is unchecked; call this only after the preview session is configured.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            throw new IllegalStateException("camera is not previewing");
        }
        CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        captureBuilder.addTarget(imageReader.getSurface());
        captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation());
        // The repeat is paused before the still capture and restarted by onCaptureCompleted
        // through startRepeatingPreview.
        captureSession.stopRepeating();
        captureSession.capture(captureBuilder.build(), new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                startRepeatingPreview();
            }
        }, mHandler);
    }

    private int jpegOrientation() {
        // Rotation constants 0 to 3 times 90 give the display turn in degrees.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            // Front: a 270 sensor at rotation 1 gives (270 + 90) % 360 = 0. Back: a 90 sensor at
            // rotation 1 gives (90 - 90 + 360) % 360 = 0.
            return (sensorOrientation + degrees) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }

    /**
     * Closes the camera and opens the one facing the other way on the same surface.
     */
    public void switchCamera() {
        // Flipped before closing so the reopen searches the other facing; any value but BACK
        // becomes BACK.
        lensFacing = lensFacing == CameraCharacteristics.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        closeCamera();
        // With no surface yet, the stored listener is put back on the preview so whoever handles
        // surface creation can open the camera.
        if (textureView.isAvailable()) {
            openCamera(openWidth, openHeight);
        } else if (mSurfaceTextureListener != null) {
            textureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    /**
     * The session closes before the device, and the reader after both; nulling cameraDevice also
     * makes a pending onConfigured ignore its session.
     */
    public void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // Areas are compared in long to avoid int overflow; signum turns the difference into
            // -1, 0 or 1.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Receives the reader that holds a captured JPEG, on the main thread.
     */
    public interface TakePictureResultCallBack {
        /**
         * Receives the reader itself; the image still has to be acquired and closed.
         */
        void takePicture(ImageReader imageReader);
    }
}
