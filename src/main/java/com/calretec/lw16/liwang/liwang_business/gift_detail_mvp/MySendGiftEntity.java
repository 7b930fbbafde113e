/*
 * Plain data holder for one record that carries identifiers, title and description text, a picture
 * path, sender and receiver names and phones, status codes, times kept as Strings, and price and
 * money as floats. Each field has a getter and a setter. No validation or conversion is done, so
 * every value is returned exactly as it was set, and unset fields stay null, 0 or 0.0f.
 */
package com.calretec.lw16.liwang.liwang_business.gift_detail_mvp;

public class MySendGiftEntity {

    /**
     * TransactionId and Id are separate fields, and nothing in this class links them.
     */
    private String TransactionId;
    private String ThankAdvice;
    private String SubTitle;
    private String Description;
    private String ReceiverPhone;
    /**
     * Money and Price are floats, so decimal amounts are stored approximately; for example, 0.1f
     * is really about 0.100000001, and repeated sums can drift.
     */
    private float Money;
    /**
     * SendStatus and ReceiveStatus are raw ints with no range check here, and they read as 0 when
     * unset.
     */
    private int SendStatus;
    /**
     * CreateTime and SendTime are never parsed, so they keep whatever text format was set.
     */
    private String CreateTime;
    private String Title;
    private float Price;
    private String SenderName;
    private String SendTime;
    private String SenderPhone;
    private String ReceiverName;
    private int ReceiveStatus;
    private String Id;
    private String PicPath;

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getSenderPhone() {
        return SenderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        SenderPhone = senderPhone;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public int getSendStatus() {
        return SendStatus;
    }

    public void setSendStatus(int sendStatus) {
        SendStatus = sendStatus;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public int getReceiveStatus() {
        return ReceiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        ReceiveStatus = receiveStatus;
    }

    public String getThankAdvice() {
        return ThankAdvice;
    }

    public void setThankAdvice(String thankAdvice) {
        ThankAdvice = thankAdvice;
    }

    public float getMoney() {
        return Money;
    }

    public void setMoney(float money) {
        Money = money;
    }
}
