/*
 * Phone number and verification code pair that can travel through a Parcel. writeToParcel writes
 * the phone and then the code, and the Parcel constructor reads them back in that same order, so
 * the two must stay aligned.
 */
package com.calretec.lw16.liwang.liwang_business.login_mvc;

import android.os.Parcel;
import android.os.Parcelable;

public class VertifyCodeBody implements Parcelable {
    private String Phone;
    private String VerifyCode;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Phone);
        dest.writeString(this.VerifyCode);
    }

    public VertifyCodeBody() {
    }

    protected VertifyCodeBody(Parcel in) {
        this.Phone = in.readString();
        this.VerifyCode = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field, which must be
     * named CREATOR.
     */
    public static final Parcelable.Creator<VertifyCodeBody> CREATOR = new Parcelable.Creator<VertifyCodeBody>() {
        @Override
        public VertifyCodeBody createFromParcel(Parcel source) {
            return new VertifyCodeBody(source);
        }

        @Override
        public VertifyCodeBody[] newArray(int size) {
            return new VertifyCodeBody[size];
        }
    };
}
