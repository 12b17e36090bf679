/*
 * Maps one JSON:API resource of a notification count: how many there are in all (e.g. the likes a
 * user's works got).
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "notification_counts")
public class NotificationCountType extends Resource {
    @Json(name = "totalCount")
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
