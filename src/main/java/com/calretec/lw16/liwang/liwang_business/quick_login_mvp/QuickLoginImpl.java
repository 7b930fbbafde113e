/*
 * View contract for quick login: login results arrive through BaseOperateView callbacks, with
 * extra hooks for code sending and user details.
 */
package com.calretec.lw16.liwang.liwang_business.quick_login_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;
import com.calretec.lw16.liwang.liwang_business.login_mvc.LoginResult;
import com.calretec.lw16.liwang.liwang_business.usercenter_mvc.UserInfoResult;

public interface QuickLoginImpl extends BaseOperateView<LoginResult> {

    /**
     * Called after a verification code request succeeds.
     */
    void sendCodeSuccess(OrdinalTextEntity result);

    void getUserInfo(UserInfoResult result);
}
