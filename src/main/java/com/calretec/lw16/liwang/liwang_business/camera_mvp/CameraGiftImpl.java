/*
 * Empty view contract for the camera gift presenter; declares no callbacks.
 */
package com.calretec.lw16.liwang.liwang_business.camera_mvp;

public interface CameraGiftImpl {
}
