/*
 * Data holder for one gift record, made of ten strings, five ints and one boolean, each with a
 * getter and setter. As a Parcelable it can cross a Parcel. `writeToParcel` writes the fields in a
 * fixed order and the protected `Parcel` constructor reads them back in that same order. CREATOR
 * calls that constructor, and MyGiftTital uses it to rebuild its Records list. A new instance from
 * the no-argument constructor has null strings, zero numbers and false.
 */
package com.calretec.lw16.liwang.liwang_business.mysended_mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class MyGiftEntity implements Parcelable {

    private String GiftId;
    private String Title;
    private String Description;
    private String SendTime;
    private String PicPath;
    private String Thumbnail;
    private String SubTitle;
    private String TransactionId;
    private String TransmitNO;
    private String SendType;
    private int SendStatus;
    private int ReceiverCnt;
    private int MoneyRemain;
    /**
     * MySendedAdapter divides this value by 100 for display, so 210 is shown as 2.1元 and 200 as
     * 2元.
     */
    private int Money;
    private int RedPacketCnt;
    /**
     * Stored in the Parcel as one byte rather than as a boolean.
     */
    private boolean NoReceiver;

    public String getGiftId() {
        return GiftId;
    }

    public void setGiftId(String GiftId) {
        this.GiftId = GiftId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String PicPath) {
        this.PicPath = PicPath;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
    }

    public String getTransmitNO() {
        return TransmitNO;
    }

    public void setTransmitNO(String TransmitNO) {
        this.TransmitNO = TransmitNO;
    }

    public String getSendType() {
        return SendType;
    }

    public void setSendType(String SendType) {
        this.SendType = SendType;
    }

    public int getSendStatus() {
        return SendStatus;
    }

    public void setSendStatus(int SendStatus) {
        this.SendStatus = SendStatus;
    }

    public int getReceiverCnt() {
        return ReceiverCnt;
    }

    public void setReceiverCnt(int ReceiverCnt) {
        this.ReceiverCnt = ReceiverCnt;
    }

    public int getMoneyRemain() {
        return MoneyRemain;
    }

    public void setMoneyRemain(int MoneyRemain) {
        this.MoneyRemain = MoneyRemain;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int Money) {
        this.Money = Money;
    }

    public int getRedPacketCnt() {
        return RedPacketCnt;
    }

    public void setRedPacketCnt(int RedPacketCnt) {
        this.RedPacketCnt = RedPacketCnt;
    }

    public boolean isNoReceiver() {
        return NoReceiver;
    }

    public void setNoReceiver(boolean NoReceiver) {
        this.NoReceiver = NoReceiver;
    }

    @Override
    public int describeContents() {
        // Returns 0, which declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format. The protected constructor must read the same
        // types in the same sequence, so any added field needs a matching position in both places,
        // or every later value is misread.
        dest.writeString(this.GiftId);
        dest.writeString(this.Title);
        dest.writeString(this.Description);
        dest.writeString(this.SendTime);
        dest.writeString(this.PicPath);
        dest.writeString(this.Thumbnail);
        dest.writeString(this.SubTitle);
        dest.writeString(this.TransactionId);
        dest.writeString(this.TransmitNO);
        dest.writeString(this.SendType);
        // The ints come after all ten strings; `readInt` calls in the constructor begin only after
        // the tenth `readString`.
        dest.writeInt(this.SendStatus);
        dest.writeInt(this.ReceiverCnt);
        dest.writeInt(this.MoneyRemain);
        dest.writeInt(this.Money);
        dest.writeInt(this.RedPacketCnt);
        // The boolean is written as 1 or 0, and the constructor restores it with `readByte() !=
        // 0`.
        dest.writeByte(this.NoReceiver ? (byte) 1 : (byte) 0);
    }

    public MyGiftEntity() {
    }

    /**
     * Reads in exactly the order `writeToParcel` wrote. CREATOR calls it, as does any list rebuilt
     * with `MyGiftEntity.CREATOR`.
     */
    protected MyGiftEntity(Parcel in) {
        this.GiftId = in.readString();
        this.Title = in.readString();
        this.Description = in.readString();
        this.SendTime = in.readString();
        this.PicPath = in.readString();
        this.Thumbnail = in.readString();
        this.SubTitle = in.readString();
        this.TransactionId = in.readString();
        this.TransmitNO = in.readString();
        this.SendType = in.readString();
        this.SendStatus = in.readInt();
        this.ReceiverCnt = in.readInt();
        this.MoneyRemain = in.readInt();
        this.Money = in.readInt();
        this.RedPacketCnt = in.readInt();
        this.NoReceiver = in.readByte() != 0;
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field by name to rebuild instances, so
     * the field name and its public static final modifiers must stay.
     */
    public static final Creator<MyGiftEntity> CREATOR = new Creator<MyGiftEntity>() {
        @Override
        public MyGiftEntity createFromParcel(Parcel source) {
            return new MyGiftEntity(source);
        }

        @Override
        public MyGiftEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MyGiftEntity[size];
        }
    };
}
