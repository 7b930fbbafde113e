package com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp;

import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.receivegift_mvc.ReceivedResult;

/**
 * 作用:获取收到的礼金
 */
public interface ReceGiftListImpl extends BaseOperateView<ReceivedResult> {
    //所有的成功结果数据放入到ReceivedResult中
}
