package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a register, login-by-code or verify request: the account (mobile with its area
 * code, or email), the code received, the password and nickname, the request type, and register=1
 * to log in right after registering.
 */
public class RegisterModel {

    private String type;

    private String email;

    private String mobile;

    private String areaCode;

    private String code;

    private String password;

    private String nickname;

    private Integer register;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
