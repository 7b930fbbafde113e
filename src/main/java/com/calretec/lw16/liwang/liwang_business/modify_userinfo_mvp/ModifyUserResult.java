/*
 * Response bean whose BaseBean payload is a single OrdinalTextEntity.
 */
package com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BaseBean;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;

public class ModifyUserResult extends BaseBean<OrdinalTextEntity> {
}
