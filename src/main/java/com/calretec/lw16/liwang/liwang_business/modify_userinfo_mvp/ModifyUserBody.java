/*
 * Holds user edits as they are set; the class has setters only and never reads its fields back.
 */
package com.calretec.lw16.liwang.liwang_business.modify_userinfo_mvp;

/**
 * 修改用户信息的请求体. Sex: 0 female, 1 male.
 */
public class ModifyUserBody {
    private String Id;
    private String Name;
    private String NickName;
    private String Avatar;
    /**
     * Sex is a primitive int, so a body where it is never set carries 0, which reads as female.
     */
    private int Sex;
    private String QQ;
    private String Email;

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    /**
     * setQq writes the QQ field, even though the letter case of the two names differs.
     */
    public void setQq(String qq) {
        QQ = qq;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
