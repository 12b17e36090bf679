package com.ixvivio.community.model.api.entity.model;

/**
 * Reply of the app update check: data holds the newest version number.
 */
public class AppUpdateModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private int version_number;

        public int getVersion_number() {
            return version_number;
        }

        public void setVersion_number(int version_number) {
            this.version_number = version_number;
        }
    }
}
