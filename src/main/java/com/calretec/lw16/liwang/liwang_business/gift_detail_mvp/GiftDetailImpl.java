/*
 * View contract whose BaseOperateView results are MySendGiftDetail wrappers.
 */
package com.calretec.lw16.liwang.liwang_business.gift_detail_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface GiftDetailImpl extends BaseOperateView<MySendGiftDetail> {
}
