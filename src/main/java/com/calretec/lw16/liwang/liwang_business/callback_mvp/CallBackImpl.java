/*
 * View contract for the feedback submission screen, receiving a text entity result.
 */
package com.calretec.lw16.liwang.liwang_business.callback_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface  CallBackImpl extends BaseOperateView<OrdinalTextEntity> {
}
