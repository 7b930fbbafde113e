/*
 * Empty view contract attached by LoginAndRegisterPresenter; it declares no callbacks.
 */
package com.calretec.lw16.liwang.liwang_business.login_register_mvp;

public interface LoginAndRegisterImpl  {}
