/*
 * Passes coordinates given by the app to the Huawei map's location layer. The map hands over a
 * listener when it activates, and changeLocalLocationSource then pushes each position through that
 * listener with a fixed accuracy.
 */
package com.drabenix.air.ui.map

import android.location.Location
import com.huawei.hms.maps.LocationSource

class LocalLocationSource : LocationSource {
    private var listener: LocationSource.OnLocationChangedListener? = null
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        this.listener = onLocationChangedListener
    }

    override fun deactivate() {

    }

    fun changeLocalLocationSource(lat: Double, lng: Double) {
        val loc = Location("Provider")
        loc.latitude = lat
        loc.longitude = lng
        loc.accuracy = 200f
        // Until activate has run, the listener is null and the location is silently dropped.
        listener?.onLocationChanged(loc)
    }
}
