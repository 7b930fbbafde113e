/*
 * View contract for the gift screen: BaseOperateView supplies successLoad and fail for
 * ReceivedResult, and getRecevingData adds delivery of ReceivingResult.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface ReceiverGiftViewImpl extends BaseOperateView<ReceivedResult> {
    void getRecevingData(ReceivingResult data);
}
