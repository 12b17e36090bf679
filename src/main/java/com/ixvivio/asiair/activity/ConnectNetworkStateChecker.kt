/*
 * Timer-tick callback that polls the station state while a Wi-Fi join is pending. Once the station
 * reports the SSID of the chosen list entry, it disposes both subscriptions, restores the entry's
 * saved hint state and clears the activity's connecting flag.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class ConnectNetworkStateChecker(private val activity: AirActivity, private val position: Int, private val disposable: Disposable, private val temp: Int?, private val disposable2: Ref.ObjectRef<Disposable>) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        val stationState = ASIService.stationState.lastPostValue?.ssid
        val connectedWifi = activity.stationWifiList.getOrNull(position)

        if (stationState == connectedWifi?.ssid) {
            //已经连接成功，界面解除等待
            disposable.dispose()
            activity.stationWifiList.getOrNull(position)?.hintState = temp
            activity.wifiInfoAdapter.notifyDataSetChanged()
            activity.isConnectingNet = false
            // The ref's element stays null until a Disposable is stored in it, and the safe call
            // skips disposal in that case.
            disposable2.element?.dispose()
        }
    }

}
