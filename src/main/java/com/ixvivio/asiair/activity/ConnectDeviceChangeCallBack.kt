/*
 * Handles server events about devices being plugged in or removed. For each DeviceChange event it
 * first asks the bound service to refresh cameras, guider and mount, wheels, focuser and CAA info.
 * It then parses the same JSON into a DeviceChangeEvent and picks one reaction by device name.
 * Other callbacks do nothing.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import org.json.JSONObject

class ConnectDeviceChangeCallBack(private val owner: ConnectActivity) : ServerCallBack {

    override fun onConnection() {
    }

    override fun onError(cmd: String, info: String) {
    }

    override fun onEvent(info: String) {
        val jsonObject = JSONObject(info)
        // getString throws JSONException when the Event key is absent, so such an event ends the
        // handler with that exception.
        val event = jsonObject.getString("Event")
        if ("DeviceChange" == event) {
            // While mBinder is null, each refresh call is skipped, but the messages below still
            // run.
            owner.mBinder?.getMainConnectedCameras()
            owner.mBinder?.getMainCameraState()
            owner.mBinder?.refreshGuiderAndMount()
            owner.mBinder?.getGuiderCameraState()
            owner.mBinder?.getConnectedWheels()
            owner.mBinder?.getWheelState()
            owner.mBinder?.getConnectedFocuser()
            owner.mBinder?.getFocuserState()
            owner.mBinder?.getCaaInfo()
            val deviceChange = Gson().fromJson(info, DeviceChangeEvent::class.java)
            val device = deviceChange.device
            val arrival = deviceChange.arrival
            // For example, device "EAF" with arrival false formats the lost-connection text with
            // "EAF" and stops here.
            if (device.startsWith("EFW") || device.startsWith("EAF") || device.startsWith("CAA")) {
                val format = String.format(
                    owner.getString(
                        if (arrival) R.string.alert_device_change_plug_in_content
                        else R.string.alert_device_change_lost_connection_content
                    ), device
                )
                ToastUtil.showToast(format)
                return
            }
            // Storage devices trigger the refreshes but no message.
            if ("USB mass storage" == device || "SD Card" == device || "EMMC" == device) {
                return
            }
            if ("TypeC" == device) {
                // Showing and dismissing the dialog are posted to the UI thread.
                ThreadUtils.runOnUiThread {
                    if (arrival) {
                        owner.showTypeCConnectDialog(owner.getString(R.string.toast_type_c_connect_pc))
                    } else {
                        owner.dismissTypeCConnectDialog()
                    }
                }
                return
            }
            if ("EthNetCable" == device) {
                val string = owner.getString(if (arrival) R.string.network_cable_inserted else R.string.network_cable_unplugged)
                ToastUtil.showToast(string)
                // After a cable change, the Ethernet state is requested again through the station
                // manager.
                StationManager.getInstance().getEth0State(owner.mBinder)
                return
            }
            // Any other device gets a toast unless auto_open is true. A null auto_open counts as
            // false.
            if (deviceChange.auto_open == null || deviceChange.auto_open!!.not()) {
                val format = String.format(
                    owner.getString(
                        if (arrival) R.string.alert_device_change_plug_in_content
                        else R.string.alert_device_change_lost_connection_content
                    ), device
                )
                ToastUtil.showToast(format)
            }
        }
    }

    override fun onRPC(cmd: String, info: String) {
    }
}
