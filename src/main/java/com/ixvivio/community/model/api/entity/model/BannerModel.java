package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of one banner of the highlights page: the URL of its picture.
 */
public class BannerModel {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
