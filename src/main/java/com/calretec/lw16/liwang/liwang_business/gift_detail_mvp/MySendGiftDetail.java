/*
 * BaseBean wrapper whose payload type is MySendGiftEntity; it adds no members.
 */
package com.calretec.lw16.liwang.liwang_business.gift_detail_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

public class MySendGiftDetail extends BaseBean<MySendGiftEntity>{
}
