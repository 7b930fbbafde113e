/*
 * Exposes the five WeChat prepay strings through getters only, with no setters or checks, so
 * whatever fills the fields decides their values, and a field that is never filled reads as null.
 */
package com.calretec.lw16.liwang.liwang_business.send_people_mvp;

/**
 * 微信预下单数据, under WeChat's own key names; its values go into PayReq.
 */
public class WxPayEntity {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
