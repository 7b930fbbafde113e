/*
 * Keeps decoded bitmaps in an in-memory LRU cache keyed by path, evicting the least recently used
 * once their total byte size passes the limit.
 */
package com.calretec.lw16.liwang.fileoperate;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**图片加载本地变量缓存**/

public class MemoryCache implements ImageLoadeInterface
{

    private LruCache<String,Bitmap> mMemoryCache;

    public MemoryCache(){
        setMemoryCache();
    }

    /** An eighth of the heap, counted in bitmap bytes. */
    private void setMemoryCache(){
        // With a 256 MB heap the limit is 32 MB, about four 1920 by 1080 ARGB_8888 bitmaps of
        // roughly 8 MB each.
        mMemoryCache = new LruCache<String,Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)){
            @Override
            protected int sizeOf(String key, Bitmap value){
                return value.getByteCount();
            }
        };
    }

    @Override
    public Bitmap get(String path){
        // A miss gives null either way; a hit also marks the entry as recently used.
        return mMemoryCache.get(path)!=null?mMemoryCache.get(path):null;
    }

    @Override
    public void put(String path,Bitmap bitmap){
        mMemoryCache.put(path,bitmap);
    }
}
