package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of a user's device set as the server returns it: its name, its owner and the
 * telescope, mount and camera it is made of, each named by brand, series and model (name and id),
 * and its place in the list (sort).
 */
public class ResDeviceModel {

    private String name;

    private Integer userId;

    private Integer sort;

    private InfoDTO info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public static class InfoDTO {

        private TelescopeDTO telescope;

        private MountDTO mount;

        private CameraDTO camera;

        public TelescopeDTO getTelescope() {
            return telescope;
        }

        public void setTelescope(TelescopeDTO telescope) {
            this.telescope = telescope;
        }

        public MountDTO getMount() {
            return mount;
        }

        public void setMount(MountDTO mount) {
            this.mount = mount;
        }

        public CameraDTO getCamera() {
            return camera;
        }

        public void setCamera(CameraDTO camera) {
            this.camera = camera;
        }

        public static class TelescopeDTO {

            private Integer brandId;

            private String brandName;

            private Integer seriesId;

            private String seriesName;

            private Integer modelId;

            private String modelName;

            public Integer getBrandId() {
                return brandId;
            }

            public void setBrandId(Integer brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public Integer getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(Integer seriesId) {
                this.seriesId = seriesId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public Integer getModelId() {
                return modelId;
            }

            public void setModelId(Integer modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }

        public static class MountDTO {

            private Integer brandId;

            private String brandName;

            private Integer seriesId;

            private String seriesName;

            private Integer modelId;

            private String modelName;

            public Integer getBrandId() {
                return brandId;
            }

            public void setBrandId(Integer brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public Integer getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(Integer seriesId) {
                this.seriesId = seriesId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public Integer getModelId() {
                return modelId;
            }

            public void setModelId(Integer modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }

        public static class CameraDTO {

            private Integer brandId;

            private String brandName;

            private Integer seriesId;

            private String seriesName;

            private Integer modelId;

            private String modelName;

            public Integer getBrandId() {
                return brandId;
            }

            public void setBrandId(Integer brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public Integer getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(Integer seriesId) {
                this.seriesId = seriesId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public Integer getModelId() {
                return modelId;
            }

            public void setModelId(Integer modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }
    }
}
