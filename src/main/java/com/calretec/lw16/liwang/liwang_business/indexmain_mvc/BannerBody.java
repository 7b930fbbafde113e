/*
 * Carries one banner type string that IndexMainPresenter.getBanner sends with the banner request,
 * and makes it Parcelable: writeToParcel writes that single string and the Parcel constructor,
 * reached through CREATOR, reads it back from the same position.
 */
package com.calretec.lw16.liwang.liwang_business.indexmain_mvc;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBody implements Parcelable {

    private String BannerType;

    public String getBannerType() {
        return BannerType;
    }

    public void setBannerType(String BannerType) {
        this.BannerType = BannerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BannerType);
    }

    public BannerBody() {
    }

    protected BannerBody(Parcel in) {
        // A null type survives the round trip, since Parcel writes and reads null strings as null.
        this.BannerType = in.readString();
    }

    public static final Parcelable.Creator<BannerBody> CREATOR = new Parcelable.Creator<BannerBody>() {
        @Override
        public BannerBody createFromParcel(Parcel source) {
            return new BannerBody(source);
        }

        @Override
        public BannerBody[] newArray(int size) {
            return new BannerBody[size];
        }
    };
}
