/*
 * Common contract for both location implementations; the suspend methods report "no location" as
 * null.
 */
package com.norsarex.map.location

import com.norsarex.community.data.ZLocation

interface ZLocationServiceInterface {
    fun convertGCJ02(location: ZLocation): ZLocation

    suspend fun getLastLocation(): ZLocation?

    suspend fun getCurrentLocation() : ZLocation?
}
