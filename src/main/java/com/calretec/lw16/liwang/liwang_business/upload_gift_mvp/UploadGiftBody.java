/*
 * Holds the fields of a gift upload as a mutable bean that Android can move through a Parcel, and
 * that UploadGiftPresenter posts to addGifts. Eight strings and one boolean are filled through
 * setters. writeToParcel writes them in a fixed order, and the Parcel constructor, called by
 * CREATOR, reads them back in that same order.
 */
package com.calretec.lw16.liwang.liwang_business.upload_gift_mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadGiftBody implements Parcelable{

    private String Title;
    private String Description;//描述
    private String UserId;
    private String Type;
    private String PicPath;
    private String CategoryTxt;
    private String UserName;
    private String Thumbnail;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean Open;

    /**
     * Builds an empty body to be filled through the setters; every string starts null and Open
     * starts false.
     */
    public UploadGiftBody() {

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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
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

    public boolean getOpen() {
        return Open;
    }

    public void setOpen(boolean open) {
        Open = open;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.Description);
        dest.writeString(this.UserId);
        dest.writeString(this.Type);
        dest.writeString(this.PicPath);
        dest.writeString(this.CategoryTxt);
        dest.writeString(this.UserName);
        dest.writeString(this.Thumbnail);
        dest.writeByte(this.Open ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a body from data written by writeToParcel. readString gives back null wherever a
     * null string was written, so null fields survive the round trip.
     */
    protected UploadGiftBody(Parcel in) {
        this.Title = in.readString();
        this.Description = in.readString();
        this.UserId = in.readString();
        this.Type = in.readString();
        this.PicPath = in.readString();
        this.CategoryTxt = in.readString();
        this.UserName = in.readString();
        this.Thumbnail = in.readString();
        // Any nonzero byte reads as true.
        this.Open = in.readByte() != 0;
    }

    /**
     * Android needs a public static CREATOR to rebuild bodies, and arrays of them, from parcels.
     */
    public static final Creator<UploadGiftBody> CREATOR = new Creator<UploadGiftBody>() {
        @Override
        public UploadGiftBody createFromParcel(Parcel source) {
            return new UploadGiftBody(source);
        }

        @Override
        public UploadGiftBody[] newArray(int size) {
            return new UploadGiftBody[size];
        }
    };
}
