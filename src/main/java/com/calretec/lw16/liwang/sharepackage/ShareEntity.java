package com.calretec.lw16.liwang.sharepackage;

/**
 * 分享方式: the name of one share target and the icon shown for it.
 */
public class ShareEntity {
    private String type;
    private int typeBgId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeBgId() {
        return typeBgId;
    }

    public void setTypeBgId(int typeBgId) {
        this.typeBgId = typeBgId;
    }
}
