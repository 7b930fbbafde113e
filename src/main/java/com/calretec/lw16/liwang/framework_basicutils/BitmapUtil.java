package com.calretec.lw16.liwang.framework_basicutils;

import android.graphics.Bitmap;

/**
 * Bitmap size operations.
 */
public class BitmapUtil {

    /**
     * Returns bitmap scaled (filtered) to exactly width x height. When the bitmap already has that
     * size the same object comes back.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
