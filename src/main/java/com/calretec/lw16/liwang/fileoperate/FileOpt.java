package com.calretec.lw16.liwang.fileoperate;

import android.text.TextUtils;

/**
 * File operations of the camera screens.
 */
public class FileOpt {

    /**
     * Returns the folder that new camera pictures are written to (StoragePath.photoDir), creating
     * it first if needed.
     */
    public static String initPath() {
        if (TextUtils.isEmpty(StoragePath.photoDir)) {
            StoragePath.createDirs();
        }
        return StoragePath.photoDir;
    }
}
