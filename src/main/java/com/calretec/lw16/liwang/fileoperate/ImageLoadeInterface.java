/*
 * Bitmap cache keyed by path: get looks up, put stores.
 */
package com.calretec.lw16.liwang.fileoperate;

import android.graphics.Bitmap;

/**
 * 统一缓存的操作接口
 */
public interface ImageLoadeInterface {

    /** 根据 Path 找Bitmap*/
    public Bitmap get(String path);

    public void put(String path,Bitmap bitmap);
}
