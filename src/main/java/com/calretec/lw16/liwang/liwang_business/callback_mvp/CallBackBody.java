/*
 * Holds the feedback form's values as they are set one by one; with no getters, nothing in this
 * class reads them back.
 */
package com.calretec.lw16.liwang.liwang_business.callback_mvp;

import java.util.ArrayList;

/**
 * 意见反馈的请求体: text, sender, title and the ids of the uploaded pictures.
 */
public class CallBackBody {
    private String Content;
    private String SenderName;
    private String Title;
    /**
     * PicIds keeps the caller's list itself, so later changes to that list show in the body.
     */
    private ArrayList<String> PicIds;

    public void setContent(String content) {
        Content = content;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setPicIds(ArrayList<String> picIds) {
        PicIds = picIds;
    }
}
