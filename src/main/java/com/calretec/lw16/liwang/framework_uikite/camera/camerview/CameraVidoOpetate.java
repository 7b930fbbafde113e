/*
 * openCamera chooses the first back camera, a video size and a preview size of the same ratio,
 * creates the MediaRecorder, and on open calls startPreview. startVedio closes that preview
 * session, prepares the recorder and builds a session feeding both the screen and the recorder,
 * starting the recorder once it is configured. stopCamera stops and resets the recorder, then
 * rebuilds a preview-only session. cameraDevice, previewSession, previewBuilder and mediaRecorder
 * are shared by these steps; openCamera must run first, and closeCamera releases everything.
 */
package com.calretec.lw16.liwang.framework_uikite.camera.camerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Camera2 video recording on a Camera2SurfaceText, the implementation behind CameraVedioProxy.
 * openCamera opens the back camera and previews; startVedio records the preview with a
 * MediaRecorder into an .mp4 under the app's external files folder (movies); stopCamera ends the
 * recording and returns to the preview.
 */
public class CameraVidoOpetate implements CameraVedioCategory {

    private final Context context;
    private final Activity activity;
    private final Handler mHandler;
    private final Camera2SurfaceText surfaceView;
    private final CameraManager cameraManager;

    private CameraDevice cameraDevice;
    private CameraCaptureSession previewSession;
    private CaptureRequest.Builder previewBuilder;
    /**
     * Created by openCamera, reset after each recording so it can be configured again, released by
     * closeCamera.
     */
    private MediaRecorder mediaRecorder;
    private Size previewSize;
    private Size videoSize;
    private int sensorOrientation;
    /**
     * Becomes true only when the recording session is configured and the recorder started, not
     * when startVedio is called.
     */
    private boolean isRecording = false;
    /**
     * The file of the current or last recording; stopCamera deletes it when stop fails.
     */
    private String videoPath;

    public CameraVidoOpetate(Context context, Activity activity, Handler mHandler, Camera2SurfaceText surfaceView) {
        this.context = context;
        this.activity = activity;
        this.mHandler = mHandler;
        this.surfaceView = surfaceView;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void openCamera(int width, int height) {
        try {
            // No back camera means nothing opens and no recorder is created.
            String cameraId = null;
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                return;
            }
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 0;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                // Video size first, because the preview is matched to its aspect ratio.
                videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
                previewSize = Camera2Interface.chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height, videoSize);
            } else {
                // Without a size map both sizes take the surface turned a quarter: 1080x1920
                // becomes 1920x1080.
                videoSize = new Size(height, width);
                previewSize = videoSize;
            }
            configChange(width, height);
            mediaRecorder = new MediaRecorder();
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Unlike the open callback's peers in Camera2Interface, this clears the field
                    // without checking which device it holds.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, mHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeCamera() {
        // A recording in progress is not stopped with stop(); the recorder is released directly
        // and the flag cleared.
        closePreviewSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
    }

    /**
     * Turns and scales the preview to fill a width x height surface at the display's rotation.
     */
    @Override
    public void configChange(int width, int height) {
        Camera2Interface.transform(activity, surfaceView, previewSize, width, height);
    }

    @Override
    public boolean getStateVido() {
        return isRecording;
    }

    /**
     * Ends the recording in progress (the file stays at its path) and goes back to the preview.
     */
    @Override
    public void stopCamera() {
        if (!isRecording) {
            return;
        }
        // Cleared before stop so the state reads not-recording even when stop throws.
        isRecording = false;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was received.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // a recording stopped before any frame leaves no usable file
            new File(videoPath).delete();
        }
        // Reset returns the recorder to its initial state so setUpMediaRecorder can configure it
        // for the next recording.
        mediaRecorder.reset();
        // The new session has only the preview surface, so no more frames reach the recorder.
        startPreview();
    }

    @Override
    public void startVedio() {
        // The isRecording check keeps a second recording from starting over the first.
        if (cameraDevice == null || !surfaceView.isAvailable() || previewSize == null || isRecording) {
            return;
        }
        try {
            closePreviewSession();
            // Prepared before getSurface, which the recorder only provides after prepare.
            setUpMediaRecorder();
            SurfaceTexture texture = surfaceView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // One record request targets both surfaces, so each frame goes to the screen and the
            // encoder.
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            Surface previewSurface = new Surface(texture);
            Surface recorderSurface = mediaRecorder.getSurface();
            previewBuilder.addTarget(previewSurface);
            previewBuilder.addTarget(recorderSurface);
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, recorderSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    previewSession = session;
                    upDatePreview();
                    // The recorder starts only after the repeating request feeds its surface.
                    mediaRecorder.start();
                    isRecording = true;
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, mHandler);
        } catch (CameraAccessException | IOException e) {
            e.printStackTrace();
        }
    }

    private void setUpMediaRecorder() throws IOException {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // Named by the current time in milliseconds, so each recording gets a new file; the app's
        // files folder is used when external storage is unavailable.
        videoPath = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // MediaRecorder needs this order: source, then output format, then file, bit rate, frame
        // rate, size and encoder, then prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoPath);
        // 10,000,000 bits per second at 30 frames per second.
        mediaRecorder.setVideoEncodingBitRate(10000000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // The back-camera formula: a 90 sensor at rotation 0 gives 90, telling players to turn the
        // video a quarter.
        mediaRecorder.setOrientationHint((sensorOrientation - degrees + 360) % 360);
        mediaRecorder.prepare();
    }

    /**
     * The largest 4:3 size no wider than 1080, else the last choice.
     */
    @Override
    public Size chooseVideoSize(Size[] choices) {
        // Returns the first match in array order; integer division means 960x720 passes (720 * 4 /
        // 3 = 960) while 1920x1080 fails.
        for (Size size : choices) {
            if (size.getWidth() == size.getHeight() * 4 / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }
        // With no 4:3 size within 1080 the last entry is taken; an empty array throws.
        return choices[choices.length - 1];
    }

    @Override
    public void startPreview() {
        // Called on open and after each recording; without a surface it does nothing.
        if (cameraDevice == null || !surfaceView.isAvailable() || previewSize == null) {
            return;
        }
        try {
            // The old session is closed before the new one replaces it in onConfigured.
            closePreviewSession();
            SurfaceTexture texture = surfaceView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(texture);
            previewBuilder.addTarget(previewSurface);
            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    previewSession = session;
                    upDatePreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * (Re)starts the repeating request of the current session with auto control.
     */
    @Override
    public void upDatePreview() {
        // Uses previewBuilder as last built, so during a recording it repeats the record request
        // to both surfaces.
        if (cameraDevice == null || previewSession == null) {
            return;
        }
        try {
            previewBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewSession.setRepeatingRequest(previewBuilder.build(), null, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulled after closing so upDatePreview skips until a new session is configured.
     */
    private void closePreviewSession() {
        if (previewSession != null) {
            previewSession.close();
            previewSession = null;
        }
    }
}
