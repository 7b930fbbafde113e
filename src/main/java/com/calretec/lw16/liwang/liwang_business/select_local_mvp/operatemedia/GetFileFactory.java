/*
 * Returns the list produced by whichever GetFileIop is passed in, so the caller's choice of
 * implementation decides what is fetched.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia;

import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.util.ArrayList;

public class GetFileFactory
{
    private String type;

    public GetFileFactory(String type)
    {
        this.type = type;
    }

    public GetFileFactory()
    {
    }

    public ArrayList<PhotoInfoEntity> getValue(GetFileIop getFileIop)
    {
        return getFileIop.getFile();
    }
}
