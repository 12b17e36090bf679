/*
 * Maps one JSON:API resource of a nearby user's place: the address (district and city), the
 * distance from the viewer in km, and the user as a relationship. Moshi binds the fields
 * directly; the getters and setters only read and write the stored values.
 */
package com.ixvivio.community.model.api.entity.jsonapi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@SuppressWarnings("unused")
@JsonApi(type = "locations")
public class LocationsType extends Resource {
    @Json(name = "addressInfo")
    private AddressInfo addressInfo;
    @Json(name = "distance")
    private double distance;
    private HasOne<UserType> user;

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public HasOne<UserType> getUser() {
        return user;
    }

    public void setUser(HasOne<UserType> user) {
        this.user = user;
    }

    public static class AddressInfo {
        @Json(name = "district")
        private String district;
        @Json(name = "city")
        private String city;

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
