package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a login through a third-party account: the account's union id, its signature,
 * the kind of account (type) and the nickname it brings; when it binds a new account, also the
 * e-mail or mobile number (with its area) and its code, and the account's avatar.
 */
public class LoginThirdModel {

    private String unionid;

    private String sign;

    private String type;

    private String nickname;

    private String email;

    private String mobile;

    private String avatar;

    private String code;

    private String mobileArea;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobileArea() {
        return mobileArea;
    }

    public void setMobileArea(String mobileArea) {
        this.mobileArea = mobileArea;
    }
}
