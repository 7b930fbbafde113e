package com.calretec.lw16.liwang.liwang_business.usercenter_mvc;

/**
 * 用户信息. Balance is in fen; Sex 0 is female, anything else male.
 */
public class UserInfoEntity {
    private String Name;
    private String NickName;
    private String Avatar;
    private int Sex;
    private float Balance;

    public String getName() {
        return Name;
    }

    public String getNickName() {
        return NickName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public int getSex() {
        return Sex;
    }

    public float getBalance() {
        return Balance;
    }
}
