/*
 * Ignores the emitted Int and reruns the activity's updateFirmware as a delayed retry.
 */
package com.ixvivio.asiair.activity

class UpdateRetryHandler(private val activity: UpdateActivity) : (Int) -> Unit {

    override fun invoke(t: Int) {
        activity.updateFirmware()
    }
}
