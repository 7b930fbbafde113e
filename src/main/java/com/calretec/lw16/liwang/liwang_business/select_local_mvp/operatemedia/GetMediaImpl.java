/*
 * Adapts the video query to GetFileIop. The context and maximum count kept from construction are
 * passed on each getFile call, which returns up to that many newest videos, or null when none are
 * found.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia;

import android.content.Context;

import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.util.ArrayList;

public class GetMediaImpl implements GetFileIop
{

    private Context context;
    private int maxnumber;

    public GetMediaImpl(Context context, int number)
    {
        this.context = context;
        maxnumber = number;
    }


    @Override
    public ArrayList<PhotoInfoEntity> getFile()
    {
        return GetLoacSourceUtils.getLatestMediaPaths(context, maxnumber);
    }
}
