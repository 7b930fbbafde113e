package com.calretec.lw16.liwang.framework_uikite.grallyview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gallery's zoomable image view: photoview 1.2.4's PhotoView (pinch, double-tap zoom, photo
 * tap listener) under this package's name.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
