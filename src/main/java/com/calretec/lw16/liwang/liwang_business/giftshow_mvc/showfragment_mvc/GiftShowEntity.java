/*
 * BaseBean typed with ShowPageGift, the result type of the gift request.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

public class GiftShowEntity extends BaseBean<ShowPageGift> {

}
