package com.calretec.lw16.liwang.liwang_business.select_sendmessage_mvp;

/**
 * 感谢语的分类: its name is the tab title and the key of its messages.
 */
public class SendMessageEntity {
    private String Name;

    public String getName() {
        return Name;
    }
}
