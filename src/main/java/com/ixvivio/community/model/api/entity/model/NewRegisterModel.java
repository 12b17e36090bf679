package com.ixvivio.community.model.api.entity.model;

/**
 * Reply of a register by email: data holds the new user's id and, in its attributes, the
 * access token the user is logged in with.
 */
public class NewRegisterModel {

    private DataLDTO data;

    public DataLDTO getData() {
        return data;
    }

    public void setData(DataLDTO data) {
        this.data = data;
    }

    public static class DataLDTO {

        private String id;

        private String type;

        private AttributesDTO attributes;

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

        public AttributesDTO getAttributes() {
            return attributes;
        }

        public void setAttributes(AttributesDTO attributes) {
            this.attributes = attributes;
        }

        public static class AttributesDTO {

            private String accessToken;

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }
        }
    }
}
