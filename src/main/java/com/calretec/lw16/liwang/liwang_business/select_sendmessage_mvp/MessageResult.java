/*
 * Binds BaseBean to a list of SendMessageEntity for the message-list request.
 */
package com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;

import java.util.ArrayList;

public class MessageResult extends BaseBean<ArrayList<SendMessageEntity>> {
}
