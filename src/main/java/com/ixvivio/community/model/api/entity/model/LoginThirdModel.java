package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a login through a third-party account: the account's union id, its signature,
 * the kind of account (type) and the nickname it brings.
 */
public class LoginThirdModel {

    private String unionid;

    private String sign;

    private String type;

    private String nickname;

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
}
