/*
 * Holds a withdrawal request's token, verification code, whole-number amount and recipient type
 * and account, with a getter and setter for each. It also flattens these values into an Android
 * Parcel so the object can travel in a Bundle or Intent. A Parcel is read back by position, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.calretec.lw16.liwang.liwang_business.display_money_mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayMoneyBody implements Parcelable{
    private String Token;//令牌
    private String VerifyCode;//验证码
    /**
     * Held as an int, so a fractional amount cannot be represented here.
     */
    private int Money;//提现金额
    private String RecvType;//提现目标类型
    private String Account;//提现目标账户

    /**
     * The Parcelable contract requires this public static field under exactly this name, because
     * the platform uses it to rebuild instances.
     */
    public static final Creator<DisplayMoneyBody> CREATOR = new Creator<DisplayMoneyBody>() {
        @Override
        public DisplayMoneyBody createFromParcel(Parcel source) {
            return new DisplayMoneyBody(source);
        }

        @Override
        public DisplayMoneyBody[] newArray(int size) {
            return new DisplayMoneyBody[size];
        }
    };

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public String getRecvType() {
        return RecvType;
    }

    public void setRecvType(String recvType) {
        RecvType = recvType;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is Token, VerifyCode, Money, RecvType, Account; the protected constructor
        // reads in this order, so change both together.
        dest.writeString(this.Token);
        dest.writeString(this.VerifyCode);
        dest.writeInt(this.Money);
        dest.writeString(this.RecvType);
        dest.writeString(this.Account);
    }

    /**
     * Leaves every String null and Money 0 until the setters run; writeString accepts null, and
     * readString gives it back as null.
     */
    public DisplayMoneyBody() {
    }

    protected DisplayMoneyBody(Parcel in) {
        this.Token = in.readString();
        this.VerifyCode = in.readString();
        this.Money = in.readInt();
        this.RecvType = in.readString();
        this.Account = in.readString();
    }
}
