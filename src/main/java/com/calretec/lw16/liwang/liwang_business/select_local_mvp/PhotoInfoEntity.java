/*
 * Carries one local picture between Android components as a Parcelable: writeToParcel writes the
 * three strings, and CREATOR rebuilds the object through the protected Parcel constructor, which
 * reads them back.
 */
package com.calretec.lw16.liwang.liwang_business.select_local_mvp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地图片: its path on the device, its file name and its extension (".jpg").
 */
public class PhotoInfoEntity implements Parcelable {
    private String path_local;
    private String name;
    private String type;

    public String getPath_local() {
        return path_local;
    }

    public void setPath_local(String path_local) {
        this.path_local = path_local;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The empty constructor leaves all three fields null until the setters fill them.
     */
    public PhotoInfoEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order.
        dest.writeString(this.path_local);
        dest.writeString(this.name);
        dest.writeString(this.type);
    }

    protected PhotoInfoEntity(Parcel in) {
        // Reads in the order writeToParcel wrote; reordering only one side would swap the name,
        // path and type on the receiving end.
        this.path_local = in.readString();
        this.name = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PhotoInfoEntity> CREATOR = new Parcelable.Creator<PhotoInfoEntity>() {
        @Override
        public PhotoInfoEntity createFromParcel(Parcel source) {
            return new PhotoInfoEntity(source);
        }

        @Override
        public PhotoInfoEntity[] newArray(int size) {
            // The slots start null; the framework fills them when it reads an array back.
            return new PhotoInfoEntity[size];
        }
    };
}
