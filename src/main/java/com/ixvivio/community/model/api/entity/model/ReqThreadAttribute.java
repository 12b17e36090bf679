package com.ixvivio.community.model.api.entity.model;

import com.ixvivio.community.view.mention.model.UserMention;

import java.util.List;
import java.util.Map;

/**
 * Attributes of a new work (thread): title and description with the users mentioned in the
 * title, the place (coordinates and name) and stargazing spot, where it is shared from, the
 * devices used (names, and the tags of each), and the stacking and draft flags.
 */
public class ReqThreadAttribute {

    private String title;

    private String describe;

    private List<UserMention> userMention;

    private double latitude;

    private double longitude;

    private String location;

    private String share_from;

    private String stargazing_spots_id;

    private List<String> devices;

    private List<Map<String, Object>> device_ids;

    private int stackDuration;

    private int stackCount;

    private int isAddAnnotation;

    private int isDraft;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<UserMention> getUserMention() {
        return userMention;
    }

    public void setUserMention(List<UserMention> userMention) {
        this.userMention = userMention;
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getShare_from() {
        return share_from;
    }

    public void setShare_from(String share_from) {
        this.share_from = share_from;
    }

    public String getStargazing_spots_id() {
        return stargazing_spots_id;
    }

    public void setStargazing_spots_id(String stargazing_spots_id) {
        this.stargazing_spots_id = stargazing_spots_id;
    }

    public List<String> getDevices() {
        return devices;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    public List<Map<String, Object>> getDevice_ids() {
        return device_ids;
    }

    public void setDevice_ids(List<Map<String, Object>> device_ids) {
        this.device_ids = device_ids;
    }

    public int getStackDuration() {
        return stackDuration;
    }

    public void setStackDuration(int stackDuration) {
        this.stackDuration = stackDuration;
    }

    public int getStackCount() {
        return stackCount;
    }

    public void setStackCount(int stackCount) {
        this.stackCount = stackCount;
    }

    public int getIsAddAnnotation() {
        return isAddAnnotation;
    }

    public void setIsAddAnnotation(int isAddAnnotation) {
        this.isAddAnnotation = isAddAnnotation;
    }

    public int getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }
}
