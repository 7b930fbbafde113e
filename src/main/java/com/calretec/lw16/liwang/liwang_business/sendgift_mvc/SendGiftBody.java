/*
 * Collects one send-gift request through setters alone, with no getters; SendPeoplePresenter
 * passes it unchanged to apiStores.sendGift.
 */
package com.calretec.lw16.liwang.liwang_business.sendgift_mvc;

import java.util.ArrayList;

/**
 * 发送礼物的请求体. Money is in fen, split into Count red packets among the Receivers' phones.
 */
public class SendGiftBody {
    private String Id;
    private String Token;
    private String Message;
    /**
     * Timed stays false and Sendtime stays null until they are set.
     */
    private boolean Timed;
    private String Sendtime;
    /**
     * Money and Count are plain ints, so unset they stay 0, and nothing here checks one against
     * the other.
     */
    private int Money;
    private int Count;
    private ArrayList<String> Receivers;

    public void setId(String id) {
        Id = id;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTimed(boolean timed) {
        Timed = timed;
    }

    public void setSendtime(String sendtime) {
        Sendtime = sendtime;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setReceivers(ArrayList<String> receivers) {
        Receivers = receivers;
    }
}
