/*
 * Carries the phone number, verification code and new password for a password change, and can be
 * written to and rebuilt from an Android Parcel. writeToParcel writes the three strings in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calretec.lw16.liwang.liwang_business.modiy_psd_mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyPswBody implements Parcelable {

    private String Phone;
    private String VerifyCode;
    private String NewPassword;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. Swapping two lines would, for
        // example, put the code into Phone.
        dest.writeString(this.Phone);
        dest.writeString(this.VerifyCode);
        dest.writeString(this.NewPassword);
    }

    public ModifyPswBody() {
    }

    protected ModifyPswBody(Parcel in) {
        this.Phone = in.readString();
        this.VerifyCode = in.readString();
        this.NewPassword = in.readString();
    }

    public static final Parcelable.Creator<ModifyPswBody> CREATOR = new Parcelable.Creator<ModifyPswBody>() {
        @Override
        public ModifyPswBody createFromParcel(Parcel source) {
            return new ModifyPswBody(source);
        }

        @Override
        public ModifyPswBody[] newArray(int size) {
            return new ModifyPswBody[size];
        }
    };
}
