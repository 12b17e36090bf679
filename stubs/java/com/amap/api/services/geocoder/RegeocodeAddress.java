// Stand-in for AMap search (its services need the network, which this machine has not): the address found for a point (empty when the search failed).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress = "";
    private String country = "";
    private String city = "";
    private String cityCode = "";

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
