/*
 * Ethernet loading error handler: clears isLoadingEth0, hides the Wi-Fi setting progress, and
 * prints the stack trace.
 */
package com.ixvivio.asiair.activity

import android.view.View

class Eth0ErrorHandler(private val activity: AirActivity) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        activity.isLoadingEth0 = false
        activity.wifiSettingProgress.visibility = View.INVISIBLE
        e.printStackTrace()
    }
}
