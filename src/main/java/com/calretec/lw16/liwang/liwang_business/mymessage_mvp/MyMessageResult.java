/*
 * Response wrapper typing the base bean's payload as a MyMessageValue.
 */
package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

public class MyMessageResult extends BaseBean<MyMessageValue> {
}
