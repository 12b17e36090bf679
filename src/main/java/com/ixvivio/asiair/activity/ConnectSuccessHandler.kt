/*
 * Success callback for a typed-IP connection: stops the loading display, stores ipStr as the
 * current device IP, closes the change-device dialog, sets changeDeviceDialogState and asks the
 * service binder to reconnect.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import android.widget.TextView

class ConnectSuccessHandler(
    private val loadingView: AVLoadingIndicatorView,
    private val btnConnect: TextView,
    private val ipStr: String,
    private val activity: UpdateActivity
) : (String) -> Unit {

    override fun invoke(str: String) {
        loadingView.visibility = View.INVISIBLE
        btnConnect.visibility = View.VISIBLE

        MacAddressUtils.setCurrentAirIp(ipStr)

        // The ?. calls skip the dismissal and the reconnect when the dialog or binder is null.
        activity.changeAirDeviceDialog?.dismiss()

        activity.changeDeviceDialogState = true
        LogUtil.f("DHY__", "AIR重连 ======= 固件升级，扫描弹框，IP连接")
        activity.mBinder?.reconnect()
    }
}
