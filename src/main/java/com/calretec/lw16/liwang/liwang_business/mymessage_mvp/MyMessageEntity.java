package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

/**
 * 一条消息. Id is a number, so the screen's == compares values.
 */
public class MyMessageEntity {
    private int Id;
    private String Content;
    private String Type;
    private String SendTime;

    public int getId() {
        return Id;
    }

    public String getContent() {
        return Content;
    }

    public String getType() {
        return Type;
    }

    public String getSendTime() {
        return SendTime;
    }
}
