package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

/**
 * 作用: 获取收礼人的信息
 */
public class ReceivingResult extends BaseBean<ReceivingData> {
}
