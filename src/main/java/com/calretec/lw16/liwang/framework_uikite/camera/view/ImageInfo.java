package com.calretec.lw16.liwang.framework_uikite.camera.view;

/**
 * One loaded image as ImageLoadListener.loadSuccess reports it; the listener's users read no
 * member of it.
 */
public class ImageInfo {
}
