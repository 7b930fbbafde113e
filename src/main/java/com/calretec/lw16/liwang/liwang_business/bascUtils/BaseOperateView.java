/*
 * Callbacks a presenter uses to drive a view through loading, result and failure.
 */
package com.calretec.lw16.liwang.liwang_business.bascUtils;

public interface BaseOperateView<T> {
    void loading(String loadMsg);
    void hide();
    void  fail(String errorMsg);
    void successLoad(T t);
}
