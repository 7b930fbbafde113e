/*
 * Declares the camera and video operations that CameraVedioProxy forwards, with CameraVidoOpetate
 * as the implementation it builds by default.
 */
package com.calretec.lw16.liwang.framework_uikite.camera.camerview;

import android.util.Size;

public interface CameraVedioCategory {
    void openCamera(int width, int height);

    void closeCamera();

    void configChange(int width, int height);

    boolean getStateVido();

    void stopCamera();

    void startVedio();

    Size chooseVideoSize(Size[] choices);

    void startPreview();

    void upDatePreview();


}
