/*
 * View contract for thank-message results, taking its callbacks from BaseOperateView typed to
 * ThankMessageResult.
 */
package com.calretec.lw16.liwang.liwang_business.message_show_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface MessageSelectImpl extends BaseOperateView<ThankMessageResult> {
}
