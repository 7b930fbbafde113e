/*
 * View contract for UserSettingPresenter, whose logout response arrives as an OrdinalTextEntity.
 */
package com.calretec.lw16.liwang.liwang_business.user_setting_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface UserSettingImpl  extends BaseOperateView<OrdinalTextEntity>{
}
