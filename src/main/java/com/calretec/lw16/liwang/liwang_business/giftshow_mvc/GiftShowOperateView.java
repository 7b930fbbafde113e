/*
 * Empty interface that serves only as the view type for GiftShowPresenter.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc;

public interface GiftShowOperateView {
}
