/*
 * Maps one JSON:API resource of type "devices", a device model: its name and rating score.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "devices")
public class DeviceType extends Resource {
    @Json(name = "name")
    private String name;
    @Json(name = "score")
    private double score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
