/*
 * View contract for the index screen: besides the IBaseNetView callbacks typed on ObjectEntity, it
 * receives the gift category and banner results.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import com.calretec.lw16.liwang.liwang_business.bascUtils.IBaseNetView;

public interface IIndexMainView extends IBaseNetView<ObjectEntity> {
    /**
     * 加载礼物类型
     */
    void loadGiftCategiry(GiftCategoryReult result);

    /**
     * 加载banner
     */
    void getBanner(BannerResult result);
}
