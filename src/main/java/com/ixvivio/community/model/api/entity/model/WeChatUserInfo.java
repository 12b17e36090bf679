/*
 * Plain bean of four strings, each with a getter and a setter and no checks; a field that is never
 * set stays null.
 */
package com.ixvivio.community.model.api.entity.model;

/**
 * A third-party account's user info: open id, union id, nickname and avatar URL.
 */
public class WeChatUserInfo {

    private String openid;

    /**
     * Kept beside openid as a separate id; nothing here ties the two together.
     */
    private String unionid;

    private String nickname;

    /**
     * Held as text only; nothing here loads or checks it.
     */
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
