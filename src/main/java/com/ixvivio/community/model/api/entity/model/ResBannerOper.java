package com.ixvivio.community.model.api.entity.model;

/**
 * One banner of the air page: where its picture is (fileDomain and filePath), how a tap opens
 * it (redirectMode, 3 opens bannerUrl in the web page) and the URL.
 */
public class ResBannerOper {

    private String fileDomain;

    private String filePath;

    private int redirectMode;

    private String bannerUrl;

    public String getFileDomain() {
        return fileDomain;
    }

    public void setFileDomain(String fileDomain) {
        this.fileDomain = fileDomain;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getRedirectMode() {
        return redirectMode;
    }

    public void setRedirectMode(int redirectMode) {
        this.redirectMode = redirectMode;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
