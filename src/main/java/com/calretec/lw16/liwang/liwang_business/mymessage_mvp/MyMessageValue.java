package com.calretec.lw16.liwang.liwang_business.mymessage_mvp;

import java.util.ArrayList;

/**
 * 我的消息的一页: the total count and this page's rows.
 */
public class MyMessageValue {
    private int Totalcnt;
    private ArrayList<MyMessageEntity> Rows;

    public int getTotalcnt() {
        return Totalcnt;
    }

    public ArrayList<MyMessageEntity> getRows() {
        return Rows;
    }
}
