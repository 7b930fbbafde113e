/*
 * View contract for the all-gift screen, receiving a gift category result on success.
 */
package com.calretec.lw16.liwang.liwang_business.all_gift_skan_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.indexmain_mvc.GiftCategoryReult;

public interface AllGiftImpl extends BaseOperateView<GiftCategoryReult> {
}
