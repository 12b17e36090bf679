/*
 * Maps one JSON:API resource of type "countries": the country's name and code, the letter group it
 * is listed under and whether it is pinned to the top of the list.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "countries")
public class CountryType extends Resource {
    @Json(name = "name")
    private String name;
    @Json(name = "code")
    private String code;
    @Json(name = "group")
    private String group;
    @Json(name = "top")
    private boolean isTop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }
}
