package com.ixvivio.community.model.api.entity.model;

/**
 * Login request attributes: the account (a mobile number or an email), its password, and the
 * type saying which of the two the account is ("mobile" or "email").
 */
public class LoginModel {

    private String username;

    private String password;

    private String type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
