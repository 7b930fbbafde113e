/*
 * Response bean whose BaseBean payload is a list of MessageEntity items.
 */
package com.calretec.lw16.liwang.liwang_business.message_show_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

import java.util.ArrayList;

public class ThankMessageResult extends BaseBean<ArrayList<MessageEntity>> {
}
