/*
 * Maps one JSON:API resource of type "stargazing_spots", a marked stargazing spot: its name, text,
 * place and coordinates, contact, spot type (typex) and review status, distance from the viewer,
 * counts and update time, with its pictures, author and the viewer's want/went records as
 * relationships. ignoreKeyWord is kept locally only: the search words that found the spot.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "stargazing_spots")
public class StargazingSpotsType extends Resource {
    @Json(name = "name")
    private String name;
    @Json(name = "description")
    private String description;
    @Json(name = "location")
    private String location;
    /**
     * Latitude, longitude and distance are boxed Double, so they are null when the server omits
     * them; unboxing one to double without a null check throws NullPointerException.
     */
    @Json(name = "latitude")
    private Double latitude;
    @Json(name = "longitude")
    private Double longitude;
    @Json(name = "contact")
    private String contact;
    /**
     * The JSON attribute "type" is kept in typex so it does not collide with the resource's own
     * JSON:API type, which Resource holds.
     */
    @Json(name = "type")
    private int typex;
    /**
     * Primitive int and boolean fields fall back to 0 or false when absent, so a missing status or
     * count cannot be told apart from a sent 0.
     */
    @Json(name = "status")
    private int status;
    @Json(name = "isDiscover")
    private boolean isDiscover;
    @Json(name = "distance")
    private Double distance;
    @Json(name = "want_count")
    private int want_count;
    @Json(name = "thread_count")
    private int thread_count;
    /**
     * updatedAt stays the raw text the server sent; no date parsing happens here.
     */
    @Json(name = "updatedAt")
    private String updatedAt;
    /**
     * transient makes Moshi skip this field in both directions, so after parsing it is null until
     * setIgnoreKeyWord is called.
     */
    private transient String ignoreKeyWord;
    private HasOne<AttachmentType> attachments;
    /**
     * images is a to-many link and attachments a to-one link, both to AttachmentType; either is
     * null when its relationship is absent.
     */
    private HasMany<AttachmentType> images;
    private HasOne<UserType> user;
    private HasMany<WantAndWentType> myWantAndWent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getTypex() {
        return typex;
    }

    public void setTypex(int typex) {
        this.typex = typex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The getter and setter use the bean form isDiscover/setDiscover, while Moshi binds the field
     * itself under the key "isDiscover".
     */
    public boolean isDiscover() {
        return isDiscover;
    }

    public void setDiscover(boolean isDiscover) {
        this.isDiscover = isDiscover;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public int getWant_count() {
        return want_count;
    }

    public void setWant_count(int want_count) {
        this.want_count = want_count;
    }

    public int getThread_count() {
        return thread_count;
    }

    public void setThread_count(int thread_count) {
        this.thread_count = thread_count;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getIgnoreKeyWord() {
        return ignoreKeyWord;
    }

    public void setIgnoreKeyWord(String ignoreKeyWord) {
        this.ignoreKeyWord = ignoreKeyWord;
    }

    public HasOne<AttachmentType> getAttachments() {
        return attachments;
    }

    public void setAttachments(HasOne<AttachmentType> attachments) {
        this.attachments = attachments;
    }

    public HasMany<AttachmentType> getImages() {
        return images;
    }

    public void setImages(HasMany<AttachmentType> images) {
        this.images = images;
    }

    public HasOne<UserType> getUser() {
        return user;
    }

    public void setUser(HasOne<UserType> user) {
        this.user = user;
    }

    public HasMany<WantAndWentType> getMyWantAndWent() {
        return myWantAndWent;
    }

    public void setMyWantAndWent(HasMany<WantAndWentType> myWantAndWent) {
        this.myWantAndWent = myWantAndWent;
    }
}
