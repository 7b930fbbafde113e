/*
 * View contract for editing user info: BaseOperateView callbacks receive the update's
 * OrdinalTextEntity, and getUserInfo receives the fetched UserInfoResult.
 */
package com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

public interface ModifyInfoImpl extends BaseOperateView<OrdinalTextEntity> {
    void getUserInfo(UserInfoResult result);
}
