package com.calretec.lw16.liwang.framework_basicutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reading, scaling and writing of image files.
 */
public class ImageUtils {

    /**
     * Writes bitmap to path as a JPEG (quality 100), replacing any file there. A failure is
     * logged and leaves no usable file.
     */
    public static void saveBitmapToLocal(Bitmap bitmap, String path) {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes the file at path at full size; null when it is missing or not an image.
     */
    public static Bitmap getImageBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the file at path so that it fits in width x height, keeping its proportions: it is
     * first subsampled by a power of two and then scaled down to fit. A smaller picture keeps its
     * size. Null when the file is missing or not an image.
     */
    public static Bitmap getBitmapByWidth(String path, float width, float height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        float scale = Math.min(width / decoded.getWidth(), height / decoded.getHeight());
        if (scale >= 1f) {
            return decoded;
        }
        int w = Math.max(1, Math.round(decoded.getWidth() * scale));
        int h = Math.max(1, Math.round(decoded.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /**
     * Encodes bmp as PNG bytes (for a share thumbnail), recycling bmp afterwards when needRecycle
     * is set.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
