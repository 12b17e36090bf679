/*
 * Maps one JSON:API resource of the viewer's mark on a stargazing spot: typex 1 wants to go, 2 has
 * been there.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "want_and_went")
public class WantAndWentType extends Resource {
    @Json(name = "type")
    private int typex;

    public int getTypex() {
        return typex;
    }

    public void setTypex(int typex) {
        this.typex = typex;
    }
}
