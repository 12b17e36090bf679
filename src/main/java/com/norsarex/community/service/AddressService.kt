/*
 * Wraps the paged user-address request to the API client and turns the caller's location into a
 * coordinate string first. It also keeps a copy-on-write list of listeners that callers add and
 * remove.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.UserAddressData
import com.norsarex.community.data.ZLocation
import java.util.concurrent.CopyOnWriteArrayList

class AddressService : BaseService() {

    interface ServiceCallback {

    }

    /**
     * Returns "lng,lat" with longitude first. For example, lng 116.4 and lat 39.9 give
     * "116.4,39.9". A null or default location yields null, so null is passed on instead of
     * coordinates.
     */
    private fun getLocationStr(location: ZLocation?): String? {
        return if (location == null) {
            null
        } else if (location.isDefaultLocation) {
            null
        } else {
            "${location.lng},${location.lat}"
        }
    }

    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    suspend fun getUserLocations(
        index: Int = 1,
        pageSize: Int,
        myLocation: ZLocation?
    ): HttpResult<ZBaseData<UserAddressData>> =
        ZApiClient.seekSpotService.getUserLocations(index, pageSize, getLocationStr(myLocation))


    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

}
