/*
 * Declares the search contract that the AMap and HMS services implement: a one-time init, then
 * suspend calls for reverse geocoding, autocomplete, keyword search and nearby search, all
 * returning ZLocation values.
 */
package com.norsarex.map.search

import android.content.Context
import com.norsarex.community.data.ZLocation

interface ZSearchServiceInterface {
    fun init(context: Context)
    suspend fun reverseGeocode(
        location: ZLocation,
    ): ZLocation

    suspend fun autoComplete(
        context: Context,
        keyword: String,
        localLocation: ZLocation,
    ): List<ZLocation>

    suspend fun searchKeyword(
        context: Context,
        keyword: String,
        localLocation: ZLocation,
    ): List<ZLocation>

    suspend fun searchNearby(
        context: Context,
        localLocation: ZLocation,
    ): List<ZLocation>
}
