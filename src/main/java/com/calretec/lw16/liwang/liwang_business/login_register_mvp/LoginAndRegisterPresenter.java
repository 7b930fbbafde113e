/*
 * Presenter that only attaches the given view through BasePresenter.attachView when built; it
 * issues no requests.
 */
package com.calretec.lw16.liwang.liwang_business.login_register_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

public class LoginAndRegisterPresenter extends BasePresenter<LoginAndRegisterImpl> {
    public LoginAndRegisterPresenter(LoginAndRegisterImpl view) {
        attachView(view);
    }
}
