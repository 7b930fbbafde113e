/*
 * Callbacks a view implements to receive OrdinalTextEntity results when a code is sent, a code is
 * checked, and a change succeeds.
 */
package com.calretec.lw16.liwang.liwang_business.display_money_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface DisplayMoneyImpl extends BaseOperateView<OrdinalTextEntity> {
    void sendCodeSuccess(OrdinalTextEntity body);
    void checkCode(OrdinalTextEntity body);
    void changeSuccess(OrdinalTextEntity body);
}
