/*
 * A function taking a Long, which it ignores, that asks StationManager for access-point SSID info
 * through the activity's current binder.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.model.api.StationManager

class ApSsidRefreshAction(private val activity: AirActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        StationManager.getInstance().getApSsidInfo(activity.mBinder)
    }
}
