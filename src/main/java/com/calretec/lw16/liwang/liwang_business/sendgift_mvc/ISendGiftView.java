/*
 * View callbacks for gift sending: the inherited BaseOperateView methods carry OrdinalTextEntity
 * results, with separate hooks for loaded gift data and push success.
 */
package com.calretec.lw16.liwang.liwang_business.sendgift_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc.GiftShowEntity;

/**
 * 发布界面的view
 */

public interface ISendGiftView extends BaseOperateView<OrdinalTextEntity> {

    void successGift(GiftShowEntity mGiftShowEntity);

    void setJpushSuccess(OrdinalTextEntity model);
}
