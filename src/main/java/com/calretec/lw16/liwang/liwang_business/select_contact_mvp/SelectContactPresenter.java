/*
 * Holds a `SelectContactImpl` view attached at construction and defines no requests or other
 * behavior.
 */
package com.calretec.lw16.liwang.liwang_business.select_contact_mvp;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

/**
 * 作用: 选择联系人界面的Presenter层
 */

public class SelectContactPresenter extends BasePresenter<SelectContactImpl> {
    public SelectContactPresenter(SelectContactImpl mSubjectView) {attachView(mSubjectView);}

}
