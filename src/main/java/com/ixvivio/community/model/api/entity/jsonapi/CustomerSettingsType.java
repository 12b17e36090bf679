/*
 * Maps one JSON:API resource of type "customer_settings": a setting group whose data holds the
 * choices, each a key with its shown value (for example the translation languages). Moshi binds
 * the fields directly; the getters and setters only read and write the stored values.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "customer_settings")
public class CustomerSettingsType extends Resource {

    @Json(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @Json(name = "key")
        private String key;

        @Json(name = "value")
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
