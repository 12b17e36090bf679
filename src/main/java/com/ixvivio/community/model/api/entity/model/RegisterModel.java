package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a register, login-by-code or verify request: the account (mobile with its area
 * code, or email), the code received, the password and nickname, the request type, and register=1
 * to log in right after registering.
 */
public class RegisterModel extends ForgetPwdModel {
    private String areaCode;

    private String nickname;

    private Integer register;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getRegister() {
        return register;
    }

    public void setRegister(Integer register) {
        this.register = register;
    }
}
