/*
 * View contract for the gift list screen, with GiftShowEntity as its loaded data type.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface ShowFragmentOperateView extends BaseOperateView<GiftShowEntity> {
}
