/*
 * View contract for UploadGiftPresenter, whose addGifts result arrives as an OrdinalTextEntity.
 */
package com.calretec.lw16.liwang.liwang_business.upload_gift_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface UploadGiftImpl extends BaseOperateView<OrdinalTextEntity> {
}
