/*
 * Parcelable pair of a filter-type name and an image path, used as ShareImageAdapter's items; that
 * adapter draws every preview from the first item's image path.
 */
package com.calretec.lw16.liwang.liwang_business.share_mvp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享页面Image显示的类型
 */

public class ShareImageShowType implements Parcelable {

    private String typeName;

    private String imagePath;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor reads them back in the same
        // order; changing one side without the other swaps the values.
        dest.writeString(this.typeName);
        dest.writeString(this.imagePath);
    }

    public ShareImageShowType() {
    }

    protected ShareImageShowType(Parcel in) {
        this.typeName = in.readString();
        this.imagePath = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Creator<ShareImageShowType> CREATOR = new Creator<ShareImageShowType>() {
        @Override
        public ShareImageShowType createFromParcel(Parcel source) {
            return new ShareImageShowType(source);
        }

        @Override
        public ShareImageShowType[] newArray(int size) {
            return new ShareImageShowType[size];
        }
    };
}
