/*
 * Implements ZSearchServiceInterface by delegating each search to ZApiClientHuawei suspend calls
 * and mapping the returned records to ZLocation. init only creates HMS fused-location and settings
 * clients from the given Context. Every search passes the caller's latitude and longitude to the
 * client and keeps the order in which places come back.
 */
package com.norsarex.map.search

import android.content.Context
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.SettingsClient
import com.norsarex.community.api.ZApiClientHuawei
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog

class ZHwSearchService : ZSearchServiceInterface {

    private lateinit var locationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    override fun init(context: Context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        settingsClient = LocationServices.getSettingsClient(context)
    }

    /**
     * Keeps the input coordinates and uses the first address's formatAddress as both title and
     * address. If the address list is empty, getOrNull(0) yields null and the same ZLocation that
     * was passed in is returned.
     */
    override suspend fun reverseGeocode(location: ZLocation): ZLocation {
        ZLog.log("reverseGeocode")
        val addresses = ZApiClientHuawei.reverseGeocode(location.lat, location.lng)
        val result = addresses.map {
            ZLocation(
                location.lat,
                location.lng,
                title = it.formatAddress,
                address = it.formatAddress
            )
        }
        val locationResult = result.getOrNull(0) ?: location
        ZLog.log("reverseGeocode result:" + locationResult)
        return locationResult
    }

    override suspend fun autoComplete(
        context: Context,
        keyword: String,
        localLocation: ZLocation
    ): List<ZLocation> {
        val places = ZApiClientHuawei.autoComplete(
            keyword = keyword,
            lng = localLocation.lng,
            lat = localLocation.lat,
        )
        // Each place keeps its own coordinates, its name becomes the title, and formatAddress
        // becomes the address.
        return places.map {
            ZLocation(
                it.location.lat,
                it.location.lng,
                it.name,
                address = it.formatAddress
            )
        }
    }

    /**
     * Maps results the same way as autoComplete, but calls the client's keyword search instead of
     * its autocomplete.
     */
    override suspend fun searchKeyword(
        context: Context,
        keyword: String,
        localLocation: ZLocation
    ): List<ZLocation> {
        val places = ZApiClientHuawei.searchKeyword(
            keyword = keyword,
            lng = localLocation.lng,
            lat = localLocation.lat,
        )
        return places.map {
            ZLocation(
                it.location.lat,
                it.location.lng,
                it.name,
                address = it.formatAddress
            )
        }
    }

    /**
     * Takes no keyword: places come from the client's nearby lookup around localLocation's
     * coordinates and are mapped as in autoComplete.
     */
    override suspend fun searchNearby(
        context: Context,
        localLocation: ZLocation
    ): List<ZLocation> {
        val places = ZApiClientHuawei.searchNearby(
            lng = localLocation.lng,
            lat = localLocation.lat,
        )
        return places.map {
            ZLocation(
                it.location.lat,
                it.location.lng,
                it.name,
                address = it.formatAddress
            )
        }
    }
}
