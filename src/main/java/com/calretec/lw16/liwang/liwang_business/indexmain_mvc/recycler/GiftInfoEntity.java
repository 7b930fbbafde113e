/*
 * Holds one gift item's data, mostly as strings (coordinates and times included), with a float
 * price, an int count and check value and three boolean flags, and makes it Parcelable so it can
 * travel in Intents or Bundles. Fields are reached only through plain getters and setters.
 * writeToParcel and the Parcel constructor must stay in step field for field, and CREATOR hands
 * the framework that constructor.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc.recycler;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 罐子列表
 */

public class GiftInfoEntity implements Parcelable {

    private String Title;
    private String SubTitle;
    private String Number;
    private String Description;
    /**
     * Coordinates are strings, not numbers, so any arithmetic needs parsing by the caller, and
     * they are parcelled with writeString.
     */
    private String Longitude;
    private String Latitude;
    /**
     * Times are kept as strings; no parsing or format check happens in this class.
     */
    private String CreateTime;
    private String OpenTime;
    private String CloseTime;
    /**
     * Price is the only float field and must be parcelled with writeFloat and readFloat.
     */
    private float Price;
    private int Count;
    private String Unit;
    private String UserId;
    private String Type;
    private String PicPath;
    private String Id;
    private String CategoryTxt;
    private String UserName;
    private String Thumbnail;
    /**
     * Check is an int, not a boolean, and is parcelled as an int.
     */
    private int Check;
    /**
     * The three boolean fields Open, SysUpload and NotifyFirstUse are parcelled as one byte each.
     */
    private boolean Open;
    private boolean SysUpload;
    private String CheckTime;
    private String FirstUseTime;
    private boolean NotifyFirstUse;

    public int getCheck() {
        return Check;
    }

    /**
     * The lower-case parameter does not shadow the field, so the bare assignment reaches Check;
     * the same holds for the other lower-case setters.
     */
    public void setCheck(int check) {
        Check = check;
    }

    public boolean isOpen() {
        return Open;
    }

    public void setOpen(boolean open) {
        Open = open;
    }

    public boolean isSysUpload() {
        return SysUpload;
    }

    public void setSysUpload(boolean sysUpload) {
        SysUpload = sysUpload;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getFirstUseTime() {
        return FirstUseTime;
    }

    public void setFirstUseTime(String firstUseTime) {
        FirstUseTime = firstUseTime;
    }

    public boolean isNotifyFirstUse() {
        return NotifyFirstUse;
    }

    public void setNotifyFirstUse(boolean notifyFirstUse) {
        NotifyFirstUse = notifyFirstUse;
    }

    public String getCategoryTxt() {
        return CategoryTxt;
    }

    public void setCategoryTxt(String categoryTxt) {
        CategoryTxt = categoryTxt;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Here the parameter shares the field's name, so this. is required; without it the parameter
     * would be assigned to itself and the field left unchanged.
     */
    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String CloseTime) {
        this.CloseTime = CloseTime;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float Price) {
        this.Price = Price;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String PicPath) {
        this.PicPath = PicPath;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Leaves strings null, numbers zero and flags false; it has to be written out because
     * declaring the Parcel constructor removes the implicit default one.
     */
    public GiftInfoEntity() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format: nine strings, a float, an int, eight strings, an int, two
        // bytes, two strings, a byte. The Parcel constructor reads the same sequence, so adding,
        // removing or reordering a field on one side only shifts every later read.
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeString(this.Number);
        dest.writeString(this.Description);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.CreateTime);
        dest.writeString(this.OpenTime);
        dest.writeString(this.CloseTime);
        dest.writeFloat(this.Price);
        dest.writeInt(this.Count);
        dest.writeString(this.Unit);
        dest.writeString(this.UserId);
        dest.writeString(this.Type);
        dest.writeString(this.PicPath);
        dest.writeString(this.Id);
        dest.writeString(this.CategoryTxt);
        dest.writeString(this.UserName);
        dest.writeString(this.Thumbnail);
        dest.writeInt(this.Check);
        // true is written as 1 and false as 0.
        dest.writeByte(this.Open ? (byte) 1 : (byte) 0);
        dest.writeByte(this.SysUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.CheckTime);
        dest.writeString(this.FirstUseTime);
        dest.writeByte(this.NotifyFirstUse ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the writeToParcel order and types; for example, reading Price with readInt
     * would misplace Count and every field after it.
     */
    protected GiftInfoEntity(Parcel in) {
        this.Title = in.readString();
        this.SubTitle = in.readString();
        this.Number = in.readString();
        this.Description = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.CreateTime = in.readString();
        this.OpenTime = in.readString();
        this.CloseTime = in.readString();
        this.Price = in.readFloat();
        this.Count = in.readInt();
        this.Unit = in.readString();
        this.UserId = in.readString();
        this.Type = in.readString();
        this.PicPath = in.readString();
        this.Id = in.readString();
        this.CategoryTxt = in.readString();
        this.UserName = in.readString();
        this.Thumbnail = in.readString();
        this.Check = in.readInt();
        // Any nonzero byte reads back as true.
        this.Open = in.readByte() != 0;
        this.SysUpload = in.readByte() != 0;
        this.CheckTime = in.readString();
        this.FirstUseTime = in.readString();
        this.NotifyFirstUse = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding the object from a
     * Parcel; it forwards to the Parcel constructor.
     */
    public static final Parcelable.Creator<GiftInfoEntity> CREATOR = new Parcelable.Creator<GiftInfoEntity>() {
        @Override
        public GiftInfoEntity createFromParcel(Parcel source) {
            return new GiftInfoEntity(source);
        }

        @Override
        public GiftInfoEntity[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new GiftInfoEntity[size];
        }
    };
}
