package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a request for a code sent by email: the address and what the code is for (type).
 */
public class SendEmailCodeModel {

    private String type;

    private String email;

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
}
