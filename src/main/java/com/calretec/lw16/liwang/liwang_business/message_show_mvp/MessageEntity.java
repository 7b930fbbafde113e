/*
 * Read-only holder: Content has a getter here but no setter.
 */
package com.calretec.lw16.liwang.liwang_business.message_show_mvp;

/**
 * 一条感谢语.
 */
public class MessageEntity {
    private String Content;

    public String getContent() {
        return Content;
    }
}
