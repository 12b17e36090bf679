package com.ixvivio.community.model.entity;

/**
 * The comet data file the server offers: its version (a whole number as text) and where to
 * download it.
 */
public class CometsDownEntity {

    private String version;

    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
