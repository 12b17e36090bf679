/*
 * Timer task that sends scope_is_moving, with replies going to ParkingStopCheckCallBack, when a
 * binder exists.
 */
package com.ixvivio.asiair.activity

import java.util.TimerTask

class ParkingCheckTask(private val activity: AirActivity) : TimerTask() {
    override fun run() {
        activity.mBinder?.sendGuiderCmd(ParkingStopCheckCallBack(activity), "scope_is_moving")
    }
}
