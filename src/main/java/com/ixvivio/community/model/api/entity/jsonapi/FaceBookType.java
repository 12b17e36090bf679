/*
 * JSON:API resource of type facebooks with two openid strings, a nickname and a sex code, each
 * read from the JSON attribute of the same name.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "facebooks")
public class FaceBookType extends Resource {

    @Json(name = "mp_openid")
    private String mp_openid;
    @Json(name = "dev_openid")
    private String dev_openid;
    @Json(name = "nickname")
    private String nickname;
    /**
     * The sex code is kept as the int the server sends and its values are not interpreted here; an
     * absent attribute reads 0.
     */
    @Json(name = "sex")
    private int sex;

    public String getMp_openid() {
        return mp_openid;
    }

    public void setMp_openid(String mp_openid) {
        this.mp_openid = mp_openid;
    }

    public String getDev_openid() {
        return dev_openid;
    }

    public void setDev_openid(String dev_openid) {
        this.dev_openid = dev_openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
