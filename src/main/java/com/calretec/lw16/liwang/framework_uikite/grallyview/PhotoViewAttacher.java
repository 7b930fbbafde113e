package com.calretec.lw16.liwang.framework_uikite.grallyview;

import android.widget.ImageView;

/**
 * photoview 1.2.4's PhotoViewAttacher under this package's name; its listener types, such as
 * PhotoViewAttacher.OnPhotoTapListener, are the library's.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
