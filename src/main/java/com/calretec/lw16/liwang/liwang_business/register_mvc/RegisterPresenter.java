/*
 * Holds a `RegisterView` attached at construction, and adds no requests or other behavior.
 */
package com.calretec.lw16.liwang.liwang_business.register_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

/**
 * 作用:注册界面的Presenter层
 */

public class RegisterPresenter extends BasePresenter<RegisterView>{
    public RegisterPresenter(RegisterView mSubjectView){
        attachView(mSubjectView);
    }

}
