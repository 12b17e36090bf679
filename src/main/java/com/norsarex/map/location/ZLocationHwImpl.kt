/*
 * Supplies the device location through a fused location provider client, which is created once
 * from the context. getLastLocation wraps the client's cached-location task in a coroutine and
 * turns both "no fix" and failure into null. getCurrentLocation first checks that a provider is
 * enabled. It then asks for a single high-accuracy update on the main looper and resumes with the
 * first point reported, or with null after five seconds, and stops updates afterwards.
 * convertGCJ02 passes coordinates to LocationUtils.convertCoord and falls back to the input.
 */
package com.norsarex.map.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.huawei.hmf.tasks.OnCanceledListener
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationUtils
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.map.ZMapSdk
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine

class ZLocationHwImpl(val context: Context) : ZLocationServiceInterface {

    /**
     * One client per instance, shared by both suspend methods; updates registered through it must
     * be removed through this same client, as the cancellation and timeout paths do.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    override fun convertGCJ02(location: ZLocation): ZLocation {
        val lonLat = LocationUtils.convertCoord(location.lat, location.lng, 1)
        // When the conversion returns null, the elvis branch hands back the very same input
        // object, so callers always get a non-null location.
        return lonLat?.let {
            ZLocation(it.latitude, it.longitude)
        } ?: kotlin.run {
            location
        }
    }

    override suspend fun getLastLocation(): ZLocation? {
        ZLog.log("getLastLocation")
        // The success and failure listeners each resume once. A null cached fix and an exception
        // both yield null, so callers cannot tell them apart.
        return suspendCoroutine { continuation ->
            locationClient.lastLocation
                .addOnSuccessListener(object : OnSuccessListener<Location?> {
                    override fun onSuccess(location: Location?) {
                        ZLog.log("getLastLocation result:$location")
                        if (location == null) {
                            continuation.resume(null)
                            return
                        } else {
                            continuation.resume(ZLocation(location.latitude, location.longitude))
                        }
                    }
                }).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        ZLog.log("getLastLocation failure:$e")
                        continuation.resume(null)
                    }
                })
        }
    }

    override suspend fun getCurrentLocation(): ZLocation? {
        // Checked before any request is made, so a disabled provider returns null at once and
        // nothing is registered. Only an explicit false takes this branch.
        val isEnable = ZMapSdk.hasLocationProviderEnabled(context)
        if (isEnable == false) {
            ZLog.log("getCurrentLocation disable")
            return null
        }
        return suspendCancellableCoroutine { continuation ->
            // Customize a LocationRequest object, for example:
            val request = LocationRequest().apply {
                // Set the update interval.
                interval = 1000
                // Set the location type.
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // Set the number of location updates.
                numUpdates = 1
                // Set the coordinate type.
                coordinateType = 0
            }
            // A LocationCallback that handles location update results.
            val locationCallback = object : LocationCallback() {
                // The callback forwards results through this reference. onCall clears it after its
                // first use, so any later batch the client still delivers is dropped instead of
                // resuming again.
                var safeLocationCallback: SafeLocationCallback? = null
                override fun onLocationResult(locationResult: LocationResult) {
                    ZLog.log("getCurrentLocation ${locationResult.locations}")
                    // Only the first location in a batch is used; an empty batch is forwarded as
                    // null.
                    locationResult.locations.firstOrNull()?.let {
                        safeLocationCallback?.onCall(ZLocation(it.latitude, it.longitude))
                    } ?: kotlin.run {
                        safeLocationCallback?.onCall(null)
                    }
                }
            }
            locationCallback.safeLocationCallback = object : SafeLocationCallback {
                override fun onCall(location: ZLocation?) {
                    // The timeout or a cancellation may already have completed the continuation,
                    // and resuming it a second time would throw, hence the isActive guard.
                    if (continuation.isActive) {
                        continuation.resume(location)
                    }
                    locationCallback.safeLocationCallback = null
                }
            }
            // When the caller is cancelled, the registration is withdrawn so the client stops
            // invoking the callback.
            continuation.invokeOnCancellation {
                locationClient.removeLocationUpdates(locationCallback)
            }
            ZLog.log("getCurrentLocation start")
            // These task listeners only log. The location itself arrives through locationCallback,
            // and if the request fails, the continuation is left to the timeout below.
            locationClient
                .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                .addOnSuccessListener(object : OnSuccessListener<Void?> {
                    override fun onSuccess(v: Void?) {
                        ZLog.log("getCurrentLocation success")
                    }
                }).addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        ZLog.log("getCurrentLocation failure")
                    }
                })
                .addOnCanceledListener(object : OnCanceledListener {
                    override fun onCanceled() {
                        ZLog.log("getCurrentLocation cancel")
                    }
                }).addOnCompleteListener(object : OnCompleteListener<Void> {
                    override fun onComplete(p0: Task<Void>) {
                        ZLog.log("getCurrentLocation completed")
                    }
                })
            // After 5000 ms the caller gets null if nothing has resumed it yet, and updates are
            // removed in every case. For example, a fix at 1.2 s resumes with that location; at 5
            // s isActive is false, so only removeLocationUpdates runs.
            Handler().postDelayed({
                if (continuation.isActive) {
                    continuation.resume(null)
                }
                locationClient.removeLocationUpdates(locationCallback)
            }, 5000)
        }
    }

    /**
     * Single-method hook that lets the inner LocationCallback's one-shot resume logic be detached
     * by nulling its reference.
     */
    interface SafeLocationCallback {
        fun onCall(location: ZLocation?)
    }

}
