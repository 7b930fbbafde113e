/*
 * View contract that adds three result callbacks, successShareUrl, setJpushSuccess and wxpayOrder,
 * each taking an OrdinalTextEntity, to the BaseOperateView callbacks.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface SendPeopleImpl extends BaseOperateView<OrdinalTextEntity> {

    void successShareUrl(OrdinalTextEntity result);

     void setJpushSuccess(OrdinalTextEntity result);

    /**
     *  订单信息，微信预下单数据
     * @param result
     */
    void wxpayOrder(OrdinalTextEntity result);
}
