/*
 * View contract for the sent-gifts list, typed to MyGiftResult payloads.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface MySendedImpl extends BaseOperateView<MyGiftResult>{
}
