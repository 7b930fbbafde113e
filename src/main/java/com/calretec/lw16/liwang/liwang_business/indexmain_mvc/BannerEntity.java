package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

/**
 * 广告: the picture path of one banner page.
 */
public class BannerEntity {
    private String ImgPath;

    public String getImgPath() {
        return ImgPath;
    }
}
