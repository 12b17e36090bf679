package com.ixvivio.community.model.api.entity.model;

/**
 * Reply of a third-party account's token exchange: the access token and the account's open id.
 */
public class WeChatThird {

    private String access_token;

    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
