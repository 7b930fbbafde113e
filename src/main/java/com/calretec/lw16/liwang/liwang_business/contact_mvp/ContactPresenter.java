package com.calretec.lw16.liwang.liwang_business.contact_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

/**
 * 作用: 通讯录界面的Presenter层. The screen reads the phone book itself, so this only holds the
 * view.
 */
public class ContactPresenter extends BasePresenter<ContactImpl> {

    public ContactPresenter(ContactImpl view) {
        attachView(view);
    }
}
