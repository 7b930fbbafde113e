/*
 * Callback that receives each UploadResult, including empty ones after a failed upload.
 */
package com.calretec.lw16.liwang.fileoperate;

import com.calretec.lw16.liwang.liwang_business.upload_gift_mvp.UploadResult;

/**
 * 上传成功的回调
 **/
public interface UploadSuccessInterface {

    public void success(UploadResult success);
}
