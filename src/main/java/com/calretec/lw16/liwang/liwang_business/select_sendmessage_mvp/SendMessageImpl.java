/*
 * View contract whose BaseOperateView callbacks receive a MessageResult.
 */
package com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface SendMessageImpl extends BaseOperateView<MessageResult> {

}
