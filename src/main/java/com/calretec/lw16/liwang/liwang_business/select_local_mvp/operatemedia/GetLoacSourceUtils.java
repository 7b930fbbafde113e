/*
 * Reads recent image and video file paths from the Android MediaStore and turns each one into a
 * PhotoInfoEntity with name, local path and type. Both methods query external storage ordered by
 * modification date and walk the cursor backwards from its last row, so the newest files come
 * first. They stop at the requested count. Each returns null rather than an empty list when there
 * is no cursor or no rows.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.calretec.lw16.liwang.framework_basicutils.LogUtil;
import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.util.ArrayList;

public class GetLoacSourceUtils
{


    /////////////////////////////////////////////////////////图片/////////////////////////////////////////////////////

    /**
     * 最近照片
     */
    public static ArrayList<PhotoInfoEntity> getLatestImagePaths(Context context, int mMaxImgNum)
    {
        final Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
        final String key_DATA = MediaStore.Images.Media.DATA;

        ArrayList<PhotoInfoEntity> photolist = null;

        ContentResolver mContentResolver = context.getContentResolver();

        // Only the DATA column, the file path, is fetched, limited to three MIME types. With no
        // ASC or DESC given, the DATE_MODIFIED order is ascending, so the newest file is the last
        // row.
        Cursor cursor = mContentResolver.query(mImageUri,
                new String[]{key_DATA},
                key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);


        if (cursor != null)
        {
            // moveToLast returns false for an empty result, which leaves photolist null.
            if (cursor.moveToLast())
            {
                photolist = new ArrayList<>();

                do
                {
                    PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();

                    String path = cursor.getString(0);
                    // For "/sdcard/DCIM/a.jpg", sIndex finds the last slash and dotIndex the dot,
                    // giving name "a.jpg" and type ".jpg" with the dot kept.
                    int sIndex = path.lastIndexOf("/");
                    int dotIndex = path.lastIndexOf(".");

                    photoInfoEntity.setName(path.substring(sIndex + 1, path.length()));
                    photoInfoEntity.setPath_local(path);
                    // 无扩展名时类型为空
                    photoInfoEntity.setType(dotIndex >= 0 ? path.substring(dotIndex, path.length()) : "");

                    LogUtil.log("文件名", path.substring(sIndex + 1, path.length()));
                    LogUtil.log("路径", path);

                    // The do-while adds the current row before checking the count, so at least one
                    // entry is returned even when mMaxImgNum is 0 or less. With mMaxImgNum 3 and
                    // 10 rows it takes rows 10, 9 and 8 and stops.
                    photolist.add(photoInfoEntity);

                } while (photolist.size() < mMaxImgNum && cursor.moveToPrevious());
            }
            // Closing the cursor releases its resources once the needed rows have been read.
            cursor.close();
        }
        return photolist;
    }


    /////////////////////////////////////////////////////////视频/////////////////////////////////////////////////////


    /**
     * 最近视频
     */
    public static ArrayList<PhotoInfoEntity> getLatestMediaPaths(Context context, int mMaxImgNum)
    {
        final Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final String key_DATA = MediaStore.Video.Media.DATA;

        ArrayList<PhotoInfoEntity> photolist = null;

        ContentResolver mContentResolver = context.getContentResolver();

        // Unlike the image query, no selection is given, so every video on external storage is
        // returned whatever its format.
        Cursor cursor = mContentResolver.query(mVideoUri,
                new String[]{key_DATA},
                null,
                null, MediaStore.Images.Media.DATE_MODIFIED
        );


        if (cursor != null)
        {
            if (cursor.moveToLast())
            {
                photolist = new ArrayList<>();

                do
                {
                    PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();

                    String path = cursor.getString(0);
                    // Name and type are split the same way as for images, so
                    // "/sdcard/Movies/clip.mp4" gives "clip.mp4" and ".mp4".
                    int sIndex = path.lastIndexOf("/");
                    int dotIndex = path.lastIndexOf(".");

                    photoInfoEntity.setName(path.substring(sIndex + 1, path.length()));
                    photoInfoEntity.setPath_local(path);
                    // 无扩展名时类型为空
                    photoInfoEntity.setType(dotIndex >= 0 ? path.substring(dotIndex, path.length()) : "");

                    LogUtil.log("文件名", path.substring(sIndex + 1, path.length()));
                    LogUtil.log("路径", path);

                    photolist.add(photoInfoEntity);

                } while (photolist.size() < mMaxImgNum && cursor.moveToPrevious());
            }
            cursor.close();
        }
        return photolist;
    }


}
