/*
 * Holds one received gift's four strings behind getters only; with no setters or constructor
 * arguments, any field not filled when the object is built stays null.
 */
package com.calretec.lw16.liwang.liwang_business.receivegiftlist_mvp;

/**
 * 收到礼物的一行: picture, left message, title and time.
 */
public class ReceiveMessageEntity {
    private String imagePath;
    private String leaveMessage;
    private String titleName;
    private String time;

    public String getImagePath() {
        return imagePath;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getTime() {
        return time;
    }
}
