package com.calretec.lw16.liwang.liwang_business.giftshow_mvc;

import java.util.ArrayList;

/**
 * 查询礼物的请求体: scene and category filters, a key word, the category type, and the page
 * (Pageindx counts from 1, Size items a page).
 */
public class GetGiftBody {
    private ArrayList<String> SceneIds;
    private ArrayList<String> CategoryIds;
    private String Key;
    private int Pageindx;
    private int Size;
    private String CategoryType;

    public void setSceneIds(ArrayList<String> sceneIds) {
        SceneIds = sceneIds;
    }

    public void setCategoryIds(ArrayList<String> categoryIds) {
        CategoryIds = categoryIds;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setPageindx(int pageindx) {
        Pageindx = pageindx;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setCategoryType(String categoryType) {
        CategoryType = categoryType;
    }
}
