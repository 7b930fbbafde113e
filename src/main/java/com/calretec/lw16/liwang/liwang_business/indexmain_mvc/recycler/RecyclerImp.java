/*
 * Callback the list adapter uses to hand row taps back to its owner.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

public interface RecyclerImp {
    void startAd(String url);

    void startSend(String url,int position);
}
