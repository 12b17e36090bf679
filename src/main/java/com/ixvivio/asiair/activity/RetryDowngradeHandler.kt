/*
 * Ignores the emitted Long and reruns the activity's downgradeFirmware as a delayed retry.
 */
package com.ixvivio.asiair.activity

class RetryDowngradeHandler(private val activity: UpdateActivity) : (Long) -> Unit {

    override fun invoke(t: Long) {
        activity.downgradeFirmware()
    }
}
