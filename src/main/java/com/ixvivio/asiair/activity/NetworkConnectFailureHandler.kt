/*
 * Error callback for a Wi-Fi join that restores the list entry's saved hint state, refreshes the
 * list and clears the connecting flag.
 */
package com.ixvivio.asiair.activity

internal class NetworkConnectFailureHandler(private val activity: AirActivity, private val position: Int, private val temp: Int?) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        //连接失败，界面解除等待
        activity.stationWifiList.getOrNull(position)?.hintState = temp
        activity.wifiInfoAdapter.notifyDataSetChanged()
        activity.isConnectingNet = false
    }

}
