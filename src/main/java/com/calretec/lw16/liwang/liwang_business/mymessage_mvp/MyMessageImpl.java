/*
 * View contract for message loading, typed to MyMessageResult payloads.
 */
package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface MyMessageImpl extends BaseOperateView<MyMessageResult> {
}
