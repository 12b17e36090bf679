/*
 * Holds the location sent for the nearby list as a bean: two coordinate strings plus one nested
 * AddressInfo of address strings, each read and written only through a plain getter and setter.
 * Nothing here parses, rounds or range-checks a value, and every field starts as null.
 */
package com.ixvivio.community.model.api.entity.model;

/**
 * Attributes of the user's shared location for the nearby-people list: the coordinates as
 * decimal strings and the address parts of the fix.
 */
public class NearByModel {

    /**
     * A string, not a double, so the text is kept exactly as the caller formatted it, e.g.
     * "31.2304" stays "31.2304"; nothing here checks that it is a number.
     */
    private String latitude;

    private String longitude;

    /**
     * Null until set; getAddressInfo returns this same object, so edits made through it change
     * this model.
     */
    private AddressInfo addressInfo;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Static, so it can be built on its own and attached with setAddressInfo; its fields do not
     * depend on each other and none is required here.
     */
    public static class AddressInfo {

        private String country;

        private String province;

        private String city;

        private String district;

        private String street;

        private String streetNum;

        /**
         * cityCode and adCode are separate strings; setting one never fills the other.
         */
        private String cityCode;

        private String adCode;

        private String address;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getStreetNum() {
            return streetNum;
        }

        public void setStreetNum(String streetNum) {
            this.streetNum = streetNum;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
