/*
 * Callback receiving the province, city and county entities from one pick.
 */
package com.ixvivio.community.city;

/**
 * Listener of picking address
 */
public interface OnAddressPickedListener {

    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);

}
