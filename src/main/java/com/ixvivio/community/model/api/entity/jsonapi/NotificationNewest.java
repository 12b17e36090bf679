/*
 * Maps one JSON:API resource of the newest notification of a kind: its content (data, with the
 * title shown in the message list) and its time. Moshi binds the fields directly; the getters and
 * setters only read and write the stored values.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "notification_newest")
public class NotificationNewest extends Resource {
    @Json(name = "data")
    private DataDTO data;
    @Json(name = "created_at")
    private String created_at;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public static class DataDTO {
        @Json(name = "title")
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
