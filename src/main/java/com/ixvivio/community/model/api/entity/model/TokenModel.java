package com.ixvivio.community.model.api.entity.model;

/**
 * Login reply attributes: the access token that later requests send.
 */
public class TokenModel {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
