/*
 * Maps one JSON:API resource of a linked third-party account; the profile shows its nickname.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "wechats")
public class WechatType extends Resource {
    @Json(name = "nickname")
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
