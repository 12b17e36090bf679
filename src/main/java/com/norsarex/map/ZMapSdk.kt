/*
 * Sends map search and location requests to a provider chosen by whether a coordinate falls inside
 * a fixed latitude/longitude box. Requests inside the box go to the China service, which is the Gd
 * implementation while supportGD returns true. All other requests go to the Hw implementation.
 * init must run first so the maps SDK and both search services are set up with the application
 * context. getCurrentLocation tries several location sources in turn and saves each successful fix
 * through ZMapHelper, and getStorageLocation later reads that saved fix back.
 */
package com.norsarex.map

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.huawei.hms.maps.MapsInitializer
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.map.location.ZLocationHwImpl
import com.norsarex.map.location.ZLocationNativeImpl
import com.norsarex.map.search.ZGdSearchService
import com.norsarex.map.search.ZHwSearchService
import com.norsarex.map.search.ZSearchServiceInterface

object ZMapSdk {

    private val mSearchServiceGd by lazy {
        ZGdSearchService()
    }
    private val mSearchServiceHw by lazy {
        ZHwSearchService()
    }

    /**
     * Resolved on first use; because supportGD returns true, this is the same lazily created Gd
     * service that init sets up.
     */
    private val mSearchServiceChina: ZSearchServiceInterface by lazy {
        return@lazy if (supportGD()) {
            mSearchServiceGd
        } else mSearchServiceHw
    }
    /**
     * Overseas requests always reuse the single Hw service instance.
     */
    private val mSearchServiceOverSea: ZHwSearchService by lazy {
        return@lazy mSearchServiceHw
    }

    /**
     * 高德是否可用，仅国内可用
     */
    fun supportGD():Boolean{
        return true
    }
    /**
     * 地图初始化
     */
    fun init(context: Context) {
        MapsInitializer.initialize(context.applicationContext)
        mSearchServiceHw.init(context.applicationContext)
        if (supportGD()){
            mSearchServiceGd.init(context.applicationContext)
        }
    }

    /**
     * 逆地理编码 经纬度 在线搜索
     */
    suspend fun reverseGeocode(location: ZLocation): ZLocation {
        return if (isChinaArea(location)) {
            mSearchServiceChina.reverseGeocode(location)
        } else {
            mSearchServiceOverSea.reverseGeocode(location)
        }

    }

    /**
     * 关键字 提示
     */
    suspend fun autoComplete(
        context: Context,
        keyWord: String,
        localLocation: ZLocation
    ): List<ZLocation> {
        // A null, empty or whitespace-only keyword returns an empty list without calling either
        // service.
        if (keyWord.isNullOrBlank()) return listOf()
        return if (isChinaArea(localLocation)) {
            mSearchServiceChina.autoComplete(context, keyWord, localLocation)
        } else mSearchServiceOverSea.autoComplete(context, keyWord, localLocation)
    }

    /**
     * 关键字 在线搜索
     */
    suspend fun searchKeyword(
        context: Context,
        keyWord: String,
        localLocation: ZLocation
    ): List<ZLocation> {
        return if (isChinaArea(localLocation)) {
            mSearchServiceChina.searchKeyword(context, keyWord, localLocation)
        } else mSearchServiceOverSea.searchKeyword(context, keyWord, localLocation)

    }

    /**
     * 周边搜索
     */
    suspend fun searchNearby(context: Context, localLocation: ZLocation): List<ZLocation> {
        return if (isChinaArea(localLocation)) {
            mSearchServiceChina.searchNearby(context, localLocation)
        } else mSearchServiceOverSea.searchNearby(context, localLocation)

    }

    /**
     * 判断是否国内坐标体系
     */
    private fun isChinaArea(location: ZLocation): Boolean {
        // Inclusive box check: lat 31.2, lng 121.5 passes, while lat 51.5, lng -0.1 fails on
        // longitude and is routed overseas.
        return 3.86 <= location.lat && location.lat <= 53.56 && 73.5 <= location.lng && location.lng <= 135.0
    }

    /**
     * 是否具备位置服务
     */
    fun hasLocationProvider(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when the device reports any provider at all, whether or not it is enabled.
        val nameList = locationManager.allProviders
        val result = nameList.isNotEmpty()
        ZLog.log("hasLocationProvider result: $result")
        return result
    }

    /**
     * 是否具备位置服务开启
     */
    fun hasLocationProviderEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val nameList = manager.allProviders
        var result = false;
        // Stops at the first enabled provider; an empty provider list leaves the result false.
        for (name in nameList) {
            if (manager.isProviderEnabled(name)) {
                result = true
                break
            }
        }
        ZLog.log("hasLocationProviderEnabled result: $result")
        return result
    }

    /**
     * 打开系统设置位置服务
     */
    fun openLocationSettings(context: Context) {
        // Failures to start the settings screen are caught and only printed, so the caller gets no
        // signal.
        try {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取本地存储位置
     */
    fun getStorageLocation(): ZLocation {
        return ZMapHelper.getLocalLocation()
    }

    /**
     * 优先使用Hw Location，不支持再使用系统。
     * 获取当前经纬度，成功后自动缓存。每次失败都会返回缓存，Lang 默认 (116.3972282409668, 39.909604560497525)
     * @param context
     */
    suspend fun getCurrentLocation(context: Context): ZLocation {
        val hwLocationService = ZLocationHwImpl(context)
        val nativeLocationService = ZLocationNativeImpl(context)
        // Order matters: a fresh Hw fix comes first, then a fresh system fix, then the last Hw
        // fix, and the first non-null one wins.
        val location = hwLocationService.getCurrentLocation()
            ?: nativeLocationService.getCurrentLocation()
            ?: hwLocationService.getLastLocation()
        // If no source gives a fix, the cached location or the built-in default is returned, and
        // nothing is saved.
        if (location == null) return getStorageLocation()

        // Inside the box the coordinate is converted by convertGCJ02 before caching, so the stored
        // and returned value is the converted one. Outside the box the location is kept as
        // reported.
        if (isChinaArea(location)) {
            val result = hwLocationService.convertGCJ02(location)
            ZMapHelper.saveLocalLocation(result)
            return result
        } else {
            ZMapHelper.saveLocalLocation(location)
            return location
        }
    }

}
