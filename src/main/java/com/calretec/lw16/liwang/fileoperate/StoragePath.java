package com.calretec.lw16.liwang.fileoperate;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage, under the app's own external files dir
 * (Android/data/<package>/files/photo) and external cache dir (Android/data/<package>/cache).
 * The paths stay empty until createDirs runs.
 */
public class StoragePath {

    private static final String PACKAGE_NAME = "com.calretec.lw16.liwang";

    /**
     * Photos taken or cropped by the app.
     */
    public static String photoDir = "";

    /**
     * Temporary files: pictures made for sharing and compressed copies for upload.
     */
    public static String cacheDir = "";

    /**
     * Creates both folders if they are missing and sets photoDir and cacheDir to them.
     */
    public static void createDirs() {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + PACKAGE_NAME);
        File photo = new File(appDir, "files/photo");
        File cache = new File(appDir, "cache");
        photo.mkdirs();
        cache.mkdirs();
        photoDir = photo.getAbsolutePath();
        cacheDir = cache.getAbsolutePath();
    }
}
