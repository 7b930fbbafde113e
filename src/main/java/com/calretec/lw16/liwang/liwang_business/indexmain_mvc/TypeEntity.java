package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

/**
 * 对象的分类 (朋友, 父母, ...): one scene a gift is meant for.
 */
public class TypeEntity {
    private String Id;
    private String Name;

    public TypeEntity() {
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
