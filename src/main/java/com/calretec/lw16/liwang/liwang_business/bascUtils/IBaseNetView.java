/*
 * View callbacks for showing, succeeding, failing and hiding a network load.
 */
package com.calretec.lw16.liwang.liwang_business.bascUtils;

public interface IBaseNetView<T> {
    void  showLoad(String msg);
    void success(T t);
    void falil(String msg);
    void hideLoad();
}
