package com.calretec.lw16.liwang.liwang_business.login_mvc;

/**
 * 注册的请求体: phone, password and the SMS code sent to the phone.
 */
public class RegisterBody {
    private String Phone;
    private String Password;
    private String VerifyCode;

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }
}
