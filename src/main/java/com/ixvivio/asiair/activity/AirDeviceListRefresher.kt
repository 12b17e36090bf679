/*
 * Runs on each tick of a Long-emitting timer to end a device scan. It hides the loading indicator
 * and shows the scan button again. It then hands the adapter a copy of the known devices, with the
 * currently selected guid swapped to the front.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.Button

import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.service.ASIService

import java.util.ArrayList

internal class AirDeviceListRefresher(private val ivLoadingView: AVLoadingIndicatorView, private val btnScan: Button, private val activity: AirActivity) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        ivLoadingView.smoothToHide()
        btnScan.visibility = View.VISIBLE
        // A null map gives an empty list, so the adapter is cleared rather than left alone.
        val devList = ASIService.airDeviceMap.lastPostValue?.values ?: ArrayList()
        val list = ArrayList(devList)
        val size = list.size
        var index = -1
        for (i in 0 until size) {
            // The loop has no break, so if guids repeat the last match is used; matches at 1 and 3
            // give index 3.
            if (ASIService.guid.lastPostValue == list[i].guid) {
                index = i
            }
        }
        // Move the currently connected device to the top of the list
        if (index > -1) {
            // This is a swap, not a shift: [A,B,C] with index 2 becomes [C,B,A].
            val temp = list[0]
            list[0] = list[index]
            list[index] = temp
        }
        activity.airDeviceAdapter?.refreshData(list)
        activity.airDeviceAdapter?.notifyDataSetChanged()
    }

}
