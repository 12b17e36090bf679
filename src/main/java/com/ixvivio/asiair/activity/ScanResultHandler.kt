/*
 * When the scan period ends, hides the spinner, shows the scan button again and fills the device
 * adapter from the service's latest device map. The device whose guid matches the current guid is
 * moved to the top.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.Button
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.service.ASIService

class ScanResultHandler(
    private val ivLoadingView: AVLoadingIndicatorView,
    private val btnScan: Button,
    private val activity: UpdateActivity
) :
    (Long) -> Unit {

    override fun invoke(t: Long) {
        ivLoadingView.smoothToHide()
        btnScan.visibility = View.VISIBLE

        val mapValues = ASIService.airDeviceMap.lastPostValue
        // A null map gives an empty list, so the adapter is cleared.
        val airDeviceList = ArrayList<AirDevice>(mapValues?.values ?: arrayListOf())
        var currentIndex = -1
        val airDeviceListSize = airDeviceList.size

        // If several devices share the guid, the last match wins.
        for (i in 0 until airDeviceListSize) {
            if (ASIService.guid.lastPostValue == airDeviceList[i].guid) {
                currentIndex = i
            }
        }
        if (currentIndex > -1) {  //换位置
            // Swap idiom: also runs after element currentIndex is read, so index 0 and
            // currentIndex trade places. For example, [d0,d1,d2,d3] with current at 3 becomes
            // [d3,d1,d2,d0].
            airDeviceList[0] = airDeviceList[currentIndex].also {
                airDeviceList[currentIndex] = airDeviceList[0]
            }
        }

        activity.airDeviceAdapter?.refreshData(airDeviceList)
        activity.airDeviceAdapter?.notifyDataSetChanged()
    }
}
