/*
 * Maps one JSON:API resource of a place the user published from: its name, coordinates and the
 * stargazing spot it was (0 when none).
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Registered as "locations_always", so it is a different resource type from LocationsType's
 * "locations" even though both describe a place.
 */
@SuppressWarnings("unused")
@JsonApi(type = "locations_always")
public class LocationType extends Resource {
    @Json(name = "location")
    private String location;
    /**
     * Coordinates and the spot id are primitives, so a missing key leaves 0 rather than null, and
     * a JSON null in them fails the parse.
     */
    @Json(name = "latitude")
    private double latitude;
    @Json(name = "longitude")
    private double longitude;
    /**
     * The JSON key and the field both keep the snake_case name, and the getter and setter follow
     * it as getStargazing_spots_id.
     */
    @Json(name = "stargazing_spots_id")
    private int stargazing_spots_id;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public int getStargazing_spots_id() {
        return stargazing_spots_id;
    }

    public void setStargazing_spots_id(int stargazing_spots_id) {
        this.stargazing_spots_id = stargazing_spots_id;
    }
}
