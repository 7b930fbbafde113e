package com.calretec.lw16.liwang.liwang_business.upload_gift_mvp;

/**
 * 上传文件的结果: the stored picture's path, its thumbnail and its id on the server.
 */
public class UploadResult {
    private String PicPath;
    private String Id;
    private String Thumbnail;

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }
}
