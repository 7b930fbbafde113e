/*
 * Holds one receiving-gift record with the same sixteen fields as ReceivedEntity, kept as its own
 * type so the adapter can tell the two apart with instanceof. ReceiveGiftAdapter reads only Title,
 * SenderName, SendTime and TotalMoney from it, and shows every such row with the closed-gift icon.
 * The class is a Parcelable whose write order and read order must stay matched field by field.
 */
package com.calretec.lw16.liwang.liwang_business.receivegift_mvc;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingEntity implements Parcelable {
    private String Id;
    /**
     * The adapter sets the row title from this only when it is non-empty.
     */
    private String Title;
    private String Description;
    /**
     * The adapter shows this value whole after the sender name, without cutting it to ten
     * characters.
     */
    private String SendTime;
    private String RecvTime;
    private String PicPath;
    private String Thumbnail;
    private String SubTitle;
    private String TransactionId;
    private String TransmitNO;
    private String SenderPhone;
    /**
     * When empty, the adapter leaves the row's sender line as it was, so the send time is not
     * shown either.
     */
    private String SenderName;
    private int ReceiveStatus;
    private int RedPacketCnt;
    /**
     * Shown after integer division by 100 when positive, so 350 shows as 3元; zero or less shows as
     * the fixed text 0 元.
     */
    private int TotalMoney;
    private int MyMoney;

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

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getRecvTime() {
        return RecvTime;
    }

    public void setRecvTime(String recvTime) {
        RecvTime = recvTime;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getTransmitNO() {
        return TransmitNO;
    }

    public void setTransmitNO(String transmitNO) {
        TransmitNO = transmitNO;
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

    public int getReceiveStatus() {
        return ReceiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        ReceiveStatus = receiveStatus;
    }

    public int getRedPacketCnt() {
        return RedPacketCnt;
    }

    public void setRedPacketCnt(int redPacketCnt) {
        RedPacketCnt = redPacketCnt;
    }

    public int getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        TotalMoney = totalMoney;
    }

    public int getMyMoney() {
        return MyMoney;
    }

    public void setMyMoney(int myMoney) {
        MyMoney = myMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve strings and then four ints; the Parcel constructor must read them back in exactly
        // this order, because a Parcel stores no field names.
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Description);
        dest.writeString(this.SendTime);
        dest.writeString(this.RecvTime);
        dest.writeString(this.PicPath);
        dest.writeString(this.Thumbnail);
        dest.writeString(this.SubTitle);
        dest.writeString(this.TransactionId);
        dest.writeString(this.TransmitNO);
        dest.writeString(this.SenderPhone);
        dest.writeString(this.SenderName);
        dest.writeInt(this.ReceiveStatus);
        dest.writeInt(this.RedPacketCnt);
        dest.writeInt(this.TotalMoney);
        dest.writeInt(this.MyMoney);
    }

    /**
     * Leaves every string null and every int zero until setters fill them.
     */
    public ReceivingEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping two lines of the same type
     * would quietly exchange their values instead of failing.
     */
    protected ReceivingEntity(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Description = in.readString();
        this.SendTime = in.readString();
        this.RecvTime = in.readString();
        this.PicPath = in.readString();
        this.Thumbnail = in.readString();
        this.SubTitle = in.readString();
        this.TransactionId = in.readString();
        this.TransmitNO = in.readString();
        this.SenderPhone = in.readString();
        this.SenderName = in.readString();
        this.ReceiveStatus = in.readInt();
        this.RedPacketCnt = in.readInt();
        this.TotalMoney = in.readInt();
        this.MyMoney = in.readInt();
    }

    /**
     * Used by Parcel and by ReceivingData to rebuild each record of its list.
     */
    public static final Creator<ReceivingEntity> CREATOR = new Creator<ReceivingEntity>() {
        @Override
        public ReceivingEntity createFromParcel(Parcel source) {
            return new ReceivingEntity(source);
        }

        @Override
        public ReceivingEntity[] newArray(int size) {
            return new ReceivingEntity[size];
        }
    };
}
