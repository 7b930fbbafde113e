/*
 * Adapts the image query to GetFileIop. The context and maximum count kept from construction are
 * passed on each getFile call, which returns up to that many newest jpg, jpeg or png images, or
 * null.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia;

import android.content.Context;

import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.util.ArrayList;

public class OperateImageImpl implements GetFileIop
{

    private Context context;
    private int maxnumber;

    public OperateImageImpl(Context context, int number)
    {
        this.context = context;
        maxnumber = number;
    }


    @Override
    public ArrayList<PhotoInfoEntity> getFile()
    {
        return GetLoacSourceUtils.getLatestImagePaths(context, maxnumber);
    }
}
