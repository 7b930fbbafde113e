package com.calretec.lw16.liwang.framework_basicutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Picture filters of the share screen, drawn with GPUImage. The type numbers follow the share
 * screen's list (its position + 1): 1 原图, 2 黑白, 3 浮雕, 4 素描, 5 高斯模糊, 6 暖色, 7 大猫脸,
 * 8 素描 (cross-hatch pen drawing).
 */
public class GPUImageUtils {

    /**
     * Returns a new bitmap: source with the filter of the given type applied. source itself is
     * left as it is (the caller recycles it). A type outside 1 to 8 gives an unfiltered copy.
     */
    public static Bitmap getGPUImageFromLocal(Context context, Bitmap source, int type) {
        GPUImage gpuImage;
        try {
            gpuImage = new GPUImage(context);
        } catch (IllegalStateException e) {
            // GPUImage refuses a device without OpenGL ES 2.0; the picture is then shown unfiltered.
            LogUtil.log("GPUImage", e.getMessage());
            return source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        gpuImage.setFilter(createFilter(type));
        return gpuImage.getBitmapWithFilterApplied(source);
    }

    private static GPUImageFilter createFilter(int type) {
        switch (type) {
            case 2:
                return new GPUImageGrayscaleFilter();
            case 3:
                return new GPUImageEmbossFilter();
            case 4:
                return new GPUImageSketchFilter();
            case 5:
                return new GPUImageGaussianBlurFilter(2f);
            case 6:
                // Above 5000 K is warmer than neutral.
                return new GPUImageWhiteBalanceFilter(7000f, 0f);
            case 7:
                // Swells the middle of the picture, where a face usually is.
                return new GPUImageBulgeDistortionFilter(0.5f, 0.5f, new PointF(0.5f, 0.5f));
            case 8:
                return new GPUImageCrosshatchFilter();
            default:
                return new GPUImageFilter();
        }
    }
}
