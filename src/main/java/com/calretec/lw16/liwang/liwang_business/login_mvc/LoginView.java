/*
 * Screen contract that the login presenter calls back into, with one method per server result.
 * loading, hide and successLoad come from BaseOperateView, typed here to OrdinalTextEntity.
 */
package com.calretec.lw16.liwang.liwang_business.login_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalBooleanEntity;
import com.calretec.lw16.liwang.framework_mvcbasic.OrdinalTextEntity;
import com.calretec.lw16.liwang.liwang_business.bascUtils.BaseOperateView;

public interface LoginView extends BaseOperateView<OrdinalTextEntity> {
    void loginSuccess(LoginResult loginResult);

    void registerSuccess(OrdinalTextEntity entity);

    void checkAccount(OrdinalBooleanEntity entity);

    void checkCode(OrdinalTextEntity entity);

    void sendCodeSuccess(OrdinalTextEntity entity);

    void setJpushSuccess(OrdinalTextEntity entity);
}
