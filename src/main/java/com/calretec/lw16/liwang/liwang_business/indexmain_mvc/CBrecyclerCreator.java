/*
 * Factory contract whose createHolder supplies a holder of the Holder type.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

public interface CBrecyclerCreator<Holder> {

    /**
     * 创建需要的 Holder
     */
    Holder createHolder();

}
