/*
 * Callback for an image load: an ImageInfo array on success, or a failure without details.
 */
package com.calretec.lw16.liwang.framework_uikite.camera.view;

interface ImageLoadListener {
    void loadSuccess(ImageInfo mImageInfos[]);

    void loadFalied();
}
