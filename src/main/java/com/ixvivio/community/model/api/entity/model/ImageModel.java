package com.ixvivio.community.model.api.entity.model;

import java.util.Map;

/**
 * Reply of an image upload, a JSON:API document: data holds the new attachment's id, its type
 * and its attributes as sent.
 */
public class ImageModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String id;

        private String type;

        private Map<String, Object> attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }

        public void setAttributes(Map<String, Object> attributes) {
            this.attributes = attributes;
        }
    }
}
