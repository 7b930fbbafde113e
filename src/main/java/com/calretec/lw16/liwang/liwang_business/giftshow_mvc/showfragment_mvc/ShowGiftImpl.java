/*
 * Callback for sending a gift, given the item and its list position.
 */
package com.calretec.lw16.liwang.liwang_business.giftshow_mvc.showfragment_mvc;

public interface ShowGiftImpl<T> {
    //尝试发送礼物
    void startSendGift(T t,int position);
}
