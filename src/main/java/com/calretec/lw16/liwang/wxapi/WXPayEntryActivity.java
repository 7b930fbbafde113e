package com.calretec.lw16.liwang.wxapi;

/**
 * WeChat opens this screen with the answer to a payment; {@link WXEntryActivity} hands it on.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
