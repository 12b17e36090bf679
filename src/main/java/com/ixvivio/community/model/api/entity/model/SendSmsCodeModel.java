package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a request for a code sent by SMS: the number with its area code and what the code
 * is for (type).
 */
public class SendSmsCodeModel {

    private String type;

    private String mobile;

    private String areaCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
