/*
 * Supplies a list of local media entries; each implementation chooses which files getFile returns
 * and how many.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp.operatemedia;

import com.calretec.lw16.liwang.liwang_business.select_local_mvp.PhotoInfoEntity;

import java.util.ArrayList;

public interface GetFileIop
{
    ArrayList<PhotoInfoEntity> getFile();
}
