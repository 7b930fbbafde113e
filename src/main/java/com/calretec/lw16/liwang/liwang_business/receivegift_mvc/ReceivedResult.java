/*
 * BaseBean whose payload is a ReceivedData page; ReceiverGiftPresenter hands it to the view when
 * getReceivedGift succeeds.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

public class ReceivedResult extends BaseBean<ReceivedData> {
}
