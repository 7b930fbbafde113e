/*
 * View contract whose BaseOperateView results are Strings, adding sendGift and receiveGift
 * callbacks.
 */
package com.calretec.lw16.liwang.liwang_business.findgift_mvc;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface IFindGiftView  extends BaseOperateView<String> {

    void sendGift();

    void receiveGift();
}
