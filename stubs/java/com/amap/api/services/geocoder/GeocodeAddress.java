// Stand-in for AMap search (its services need the network, which this machine has not): a place found for an address.
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
