package com.calretec.lw16.liwang.liwang_business.login_mvc;

/**
 * 登录结果: the server answers the token, the user id and the return address at the top level,
 * beside Status and Message.
 */
public class LoginResult {
    private boolean Status;
    private String Message;
    private String Token;
    private String ReturnUrl;
    private String UserId;

    public boolean isStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getToken() {
        return Token;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public String getUserId() {
        return UserId;
    }
}
