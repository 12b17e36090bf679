/*
 * Provides location through the platform LocationManager, using only the GPS provider.
 * getCurrentLocation registers a listener for updates at least 1000 ms and 10 m apart and resumes
 * the coroutine with the first fix, unregistering afterwards. Cancellation also unregisters the
 * listener, and any exception raised during setup resumes with null. The suspension lasts until a
 * fix arrives or the caller is cancelled.
 */
package com.norsarex.map.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.huawei.hms.location.LocationUtils
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.map.ZMapSdk
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ZLocationNativeImpl(val context: Context) : ZLocationServiceInterface {

    override fun convertGCJ02(location: ZLocation): ZLocation {
        // Same conversion and same fallback to the unchanged input as
        // ZLocationHwImpl.convertGCJ02.
        val lonLat = LocationUtils.convertCoord(location.lat, location.lng, 1)
        return lonLat?.let {
            ZLocation(it.latitude, it.longitude)
        } ?: kotlin.run {
            location
        }
    }

    override suspend fun getLastLocation(): ZLocation? {
        ZLog.log("getLastLocation")
        return null
    }

    override suspend fun getCurrentLocation(): ZLocation? {
        // Only an explicit false returns early; nothing is registered in that case.
        if (ZMapSdk.hasLocationProviderEnabled(context) == false) {
            ZLog.log("getCurrentLocation disable")
            return null
        }
        return suspendCancellableCoroutine { continuation ->
            try {
                // Done inside the try, so a failed cast, or requestLocationUpdates throwing (for
                // example SecurityException without location permission), reaches the catch and
                // resumes with null.
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val locationListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        ZLog.log("getCurrentLocation\uff1a${location.latitude}, ${location.longitude}")
                        // Only the first fix both resumes and unregisters; a fix delivered after
                        // that finds the continuation inactive and is ignored.
                        if (continuation.isActive) {
                            continuation.resume(ZLocation(location.latitude, location.longitude))
                            locationManager.removeUpdates(this)
                        }
                    }

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {}

                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(
                        provider: String?,
                        status: Int, extras: Bundle?
                    ) {

                    }
                }

                ZLog.log("getCurrentLocation start")
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000,
                    10f,
                    locationListener
                )
                // If the caller was cancelled before this handler is attached, it runs
                // immediately, so the listener is still removed.
                continuation.invokeOnCancellation {
                    locationManager.removeUpdates(locationListener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Skipped when the caller was already cancelled, since resuming a completed
                // continuation would throw.
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }
}
