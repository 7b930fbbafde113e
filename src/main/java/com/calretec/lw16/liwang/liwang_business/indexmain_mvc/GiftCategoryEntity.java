package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

/**
 * 礼物的种类: id and the name shown on its tab.
 */
public class GiftCategoryEntity {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
