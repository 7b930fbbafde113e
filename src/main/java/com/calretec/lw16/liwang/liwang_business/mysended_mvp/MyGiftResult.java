/*
 * Response wrapper typing the base bean's payload as a MyGiftTital page.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

public class MyGiftResult extends BaseBean<MyGiftTital>{
}
