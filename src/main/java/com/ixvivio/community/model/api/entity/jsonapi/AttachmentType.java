/*
 * Maps one JSON:API resource of type "attachments", an uploaded picture: the thumbnail, feed,
 * original, detail and high-quality URLs and the picture size. Moshi binds the fields directly; the getters and setters only read
 * and write the stored values.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "attachments")
public class AttachmentType extends Resource {
    @Json(name = "thumbUrl")
    private String thumbUrl;
    @Json(name = "feedUrl")
    private String feedUrl;
    @Json(name = "fileWidth")
    private Integer fileWidth;
    @Json(name = "fileHeight")
    private Integer fileHeight;
    @Json(name = "url")
    private String url;
    @Json(name = "detailUrl")
    private String detailUrl;
    @Json(name = "highQualityUrl")
    private String highQualityUrl;

    public String getUrl() {
        return url;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getHighQualityUrl() {
        return highQualityUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public void setFeedUrl(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    public Integer getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(Integer fileWidth) {
        this.fileWidth = fileWidth;
    }

    public Integer getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(Integer fileHeight) {
        this.fileHeight = fileHeight;
    }
}
