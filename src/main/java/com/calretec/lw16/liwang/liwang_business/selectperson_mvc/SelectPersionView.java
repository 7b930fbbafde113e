/*
 * Empty view interface that serves as SelectPersionPresenter's view type.
 */
package com.calretec.lw16.liwang.liwang_business.selectperson_mvc;

public interface SelectPersionView{
}
