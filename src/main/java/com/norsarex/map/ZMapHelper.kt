/*
 * Saves one last-known location as JSON in shared preferences under a single key and reads it
 * back. When nothing has been stored, it returns fixed coordinates instead.
 */
package com.norsarex.map

import com.google.gson.Gson
import com.norsarex.community.data.ZLocation
import com.norsarex.community.sp.ZSharePreference
import com.norsarex.community.utils.ZLog

object ZMapHelper{

    private const val SP_KEY_MAP_LOCATION = "key_sp_map_location"

    /**
     * 保存本地存储的经纬度
     */
    fun saveLocalLocation(location: ZLocation) {
        ZSharePreference.putString(SP_KEY_MAP_LOCATION, Gson().toJson(location))
    }

    /**
     * 获取本地存储的经纬度
     */
    fun getLocalLocation(): ZLocation {
        var gsonStr = ZSharePreference.getString(SP_KEY_MAP_LOCATION) ?: ""
        // A missing or empty entry yields the built-in coordinates with isDefaultLocation set, so
        // callers can tell that no real fix was ever saved.
        val result = if (gsonStr.isEmpty()) {
            val location = ZLocation(39.90960456049752, 116.3972282409668)
            location.isDefaultLocation = true
            location
        } else {
            Gson().fromJson(gsonStr, ZLocation::class.java)
        }
        ZLog.log("getLocalLocation $result")
        return result
    }
}
