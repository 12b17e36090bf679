/*
 * Success callback for a manual IP connection. It restores the connect button and records ipStr as
 * the current device IP. It then closes the change-device dialog, sets changeDeviceDialogState and
 * asks the service binder to reconnect.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.TextView

import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils

internal class IpConnectSuccessHandler(private val loadingView: AVLoadingIndicatorView, private val btnConnect: TextView, private val ipStr: String, private val activity: AirActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        loadingView.visibility = View.INVISIBLE
        btnConnect.visibility = View.VISIBLE
        // The emitted string is not used; the recorded address is the ipStr passed in at
        // construction.
        MacAddressUtils.setCurrentAirIp(ipStr)
        activity.changeAirDeviceDialog?.dismiss()
        activity.changeDeviceDialogState = true
        LogUtil.f("DHY__", "AIR重连 ======= AirActivity，扫描弹框，IP连接")
        // If mBinder is null, no reconnect is requested.
        activity.mBinder?.reconnect()
    }

}
