/*
 * Wraps the AMap search SDK behind ZSearchServiceInterface, turning its listener callbacks into
 * suspend functions with suspendCoroutine so callers get a ZLocation or a list back directly. init
 * must run first: it stores the Context that reverseGeocode later passes to GeocodeSearch, and it
 * records privacy consent with the SDK. Reverse geocoding keeps its pending GeocodeSearch in
 * searchClient until a callback clears it. Keyword and nearby searches instead build a local
 * PoiSearch on each call from the caller's Context, and both convert every returned PoiItem the
 * same way, keeping its coordinates, title and snippet.
 */
package com.norsarex.map.search

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ZGdSearchService : ZSearchServiceInterface {

    /**
     * Set only by init, and read by reverseGeocode, so calling reverseGeocode before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    override fun init(context: Context) {
        this.context = context
        // Consent is recorded against the application context, and both flags are passed as true,
        // so the SDK treats its privacy notice as shown and accepted.
        val ctx = context.applicationContext
        AMapLocationClient.updatePrivacyShow(ctx, true, true)
        AMapLocationClient.updatePrivacyAgree(ctx, true)
    }

    /**
     * Suspends until the AMap listener fires, then resumes once from whichever callback runs; if
     * no callback ever arrives, the coroutine stays suspended.
     */
    override suspend fun reverseGeocode(location: ZLocation): ZLocation =
        suspendCoroutine { continuation ->
            ZLog.log("reverseGeocode 高德")
            searchClient = GeocodeSearch(context).apply {
                setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(
                        p0: RegeocodeResult?,
                        p1: Int
                    ) {
                        // A failed search (an error code, or no result) returns the input location.
                        if (p1 != AMapException.CODE_AMAP_SUCCESS || p0?.regeocodeAddress == null) {
                            searchClient = null
                            continuation.resume(location)
                            return
                        }
                        // The coordinates come from the input rather than from the result, so only
                        // the address fields change, and formatAddress fills both title and
                        // address.
                        var locationResult: ZLocation
                        locationResult = ZLocation(location.lat, location.lng)
                        locationResult.city = p0.regeocodeAddress.city
                        locationResult.cityCode = p0.regeocodeAddress.cityCode
                        locationResult.title = p0.regeocodeAddress.formatAddress
                        locationResult.address = p0.regeocodeAddress.formatAddress
                        searchClient = null
                        ZLog.log("reverseGeocode result: " + locationResult)
                        continuation.resume(locationResult)
                    }

                    // This callback answers forward geocoding; it only clears searchClient and
                    // resumes with the input location unchanged.
                    override fun onGeocodeSearched(
                        p0: GeocodeResult,
                        p1: Int
                    ) {
                        var locationResult = p0.geocodeAddressList
                        searchClient = null
                        ZLog.log("reverseGeocode result: " + locationResult)
                        continuation.resume(location)
                    }
                })
            }
            // The query is centred on the input point with a 100-meter radius, and
            // GeocodeSearch.AMAP marks the coordinates as already in AMap's coordinate system.
            searchClient?.getFromLocationAsyn(
                RegeocodeQuery(
                    LatLonPoint(location.lat, location.lng), 100f,
                    GeocodeSearch.AMAP
                )
            )
        }

    /**
     * Runs the same query as searchKeyword, so suggestions are exactly the POI list that a full
     * keyword search returns.
     */
    override suspend fun autoComplete(
        context: Context,
        keyword: String,
        localLocation: ZLocation
    ): List<ZLocation> {
        return searchKeyword(context, keyword, localLocation)
    }

    override suspend fun searchKeyword(
        context: Context,
        keyword: String,
        localLocation: ZLocation,
    ): List<ZLocation> = suspendCoroutine { continuation ->
        val locationResult = mutableListOf<ZLocation>()
        var preferCity = localLocation.city
        ZLog.log("search keyword：$keyword preferCity:$preferCity location:$localLocation")
        // An empty city builds the two-argument query with no city; otherwise localLocation.city
        // is passed as the query's city.
        val query = if (preferCity.isEmpty()) {
            PoiSearch.Query(keyword, MAP_POI_CTGR)
        } else {
            PoiSearch.Query(keyword, MAP_POI_CTGR, preferCity)
        }.apply {
            // One page of up to MAP_POI_PAGE_SIZE (20) items is requested, and no later pages are
            // fetched.
            pageSize = MAP_POI_PAGE_SIZE
            pageNum = 0
        }
        val search = PoiSearch(context, query)
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, p1: Int) {
                // A null result resumes with the still-empty list, and so does a result whose pois
                // is null, because the forEach below is skipped.
                if (result == null) {
                    ZLog.log("search keyword result: empty")
                    continuation.resume(locationResult)
                    return
                }
                // Each POI becomes ZLocation(lat, lng, title, snippet), with the snippet used as
                // the address.
                result.pois?.forEach { poi ->
                    val latitude = poi.latLonPoint.latitude
                    val longitude = poi.latLonPoint.longitude
                    val title = poi.title
                    val address = poi.snippet
                    locationResult.add(ZLocation(latitude, longitude, title, address))
                }
                ZLog.log("search keyword result: " + locationResult)
                continuation.resume(locationResult)
            }

            // Only searchPOIAsyn is called, so this single-item callback has nothing to handle.
            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

            }
        })
        search.searchPOIAsyn()
    }


    /**
     * Uses the same conversion as searchKeyword, but the query has no keyword or city and is
     * restricted to a circle around localLocation.
     */
    override suspend fun searchNearby(
        context: Context,
        localLocation: ZLocation
    ): List<ZLocation> = suspendCoroutine { continuation ->
        val locationResult = mutableListOf<ZLocation>()
        ZLog.log("searchNearby")
        val query = PoiSearch.Query("", MAP_POI_CTGR).apply {
            pageSize = MAP_POI_PAGE_SIZE
            pageNum = 0
        }
        val search = PoiSearch(context, query).apply {
            // The circle is centred on localLocation with a radius of MAP_POI_RADIUS (2000, in
            // meters for SearchBound).
            bound = PoiSearch.SearchBound(
                LatLonPoint(localLocation.lat, localLocation.lng),
                MAP_POI_RADIUS
            )
        }
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, p1: Int) {
                // As in searchKeyword, a null result and a null pois list both resume with an
                // empty list.
                if (result == null) {
                    ZLog.log("searchNearby result: empty")
                    continuation.resume(locationResult)
                    return
                }
                result.pois?.forEach { poi ->
                    val latitude = poi.latLonPoint.latitude
                    val longitude = poi.latLonPoint.longitude
                    val title = poi.title
                    val address = poi.snippet
                    locationResult.add(ZLocation(latitude, longitude, title, address))
                }
                ZLog.log("searchNearby result: " + locationResult)
                continuation.resume(locationResult)
            }

            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

            }
        })
        search.searchPOIAsyn()
    }

    /**
     * These settings are shared by both POI searches: the category passed to every query, the page
     * size, and the nearby radius.
     */
    companion object {
        private const val MAP_POI_CTGR = ""
        private const val MAP_POI_PAGE_SIZE = 20
        private const val MAP_POI_RADIUS = 2000
    }

    /**
     * Holds the GeocodeSearch of the reverse geocode in progress; every callback path sets it back
     * to null before resuming, and a new reverseGeocode call replaces whatever it held.
     */
    internal var searchClient: GeocodeSearch? = null
}
