package com.calretec.lw16.liwang.fileoperate;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**图片加载本地变量缓存**/

public class DiskCache implements ImageLoadeInterface
{

    /**
     * Bitmaps held in memory, keyed by local file path.
     */
    private LruCache<String,Bitmap> mDiskCache;

    public DiskCache(){
        setDiskCache();
    }

    /** An eighth of the heap, counted in bitmap bytes. */
    private void setDiskCache(){
        mDiskCache = new LruCache<String,Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)){
            @Override
            protected int sizeOf(String key, Bitmap value){
                return value.getByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String path){
        // Null when nothing is cached for path.
        return mDiskCache.get(path)!=null?mDiskCache.get(path):null;
    }

    @Override
    public void put(String path,Bitmap bitmap){
        mDiskCache.put(path,bitmap);
    }
}
