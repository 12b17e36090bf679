package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a password reset: the account (mobile or email), the code received, the new
 * password and the request type.
 */
public class ForgetPwdModel {

    private String type;

    private String email;

    private String mobile;

    private String code;

    private String password;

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
}
