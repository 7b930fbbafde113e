/*
 * Presenter that only attaches the given SelectPersionView on construction and issues no requests.
 */
package com.calretec.lw16.liwang.liwang_business.selectperson_mvc;

import com.calretec.lw16.liwang.framework_mvcbasic.BasePresenter;

public class SelectPersionPresenter extends BasePresenter<SelectPersionView> {

    public SelectPersionPresenter(SelectPersionView result){
        attachView(result);
    }
}
