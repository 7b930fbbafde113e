/*
 * Holds the phone number and verification code for a quick login request, and can pass between
 * Android components as a Parcelable.
 */
package com.calretec.lw16.liwang.liwang_business.quick_login_mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickLoginBody implements Parcelable {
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
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: phone first, then
        // verification code.
        dest.writeString(this.Phone);
        dest.writeString(this.VerifyCode);
    }

    public QuickLoginBody() {
    }

    protected QuickLoginBody(Parcel in) {
        this.Phone = in.readString();
        this.VerifyCode = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<QuickLoginBody> CREATOR = new Parcelable.Creator<QuickLoginBody>() {
        @Override
        public QuickLoginBody createFromParcel(Parcel source) {
            return new QuickLoginBody(source);
        }

        @Override
        public QuickLoginBody[] newArray(int size) {
            return new QuickLoginBody[size];
        }
    };
}
