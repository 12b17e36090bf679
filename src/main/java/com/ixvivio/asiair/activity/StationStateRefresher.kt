/*
 * Timer-tick callback that asks StationManager to refresh the station state through the activity's
 * service binder, read again on every tick.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.model.api.StationManager

internal class StationStateRefresher(private val activity: AirActivity) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        StationManager.getInstance().refreshStationState(activity.mBinder)
    }

}
