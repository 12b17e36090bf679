/*
 * Maps one JSON:API resource of a map point of works: its place (latitude, longitude, the cluster
 * center id and the local place name), the thread and picture it shows, and how many works it
 * stands for.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "seestars")
public class SeeStarType extends Resource {
    @Json(name = "latitude")
    private double latitude;
    @Json(name = "longitude")
    private double longitude;
    @Json(name = "centerId")
    private String centerId;
    @Json(name = "localName")
    private String localName;
    @Json(name = "threadId")
    private String threadId;
    @Json(name = "attachmentPath")
    private String attachmentPath;
    @Json(name = "count")
    private int count;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
