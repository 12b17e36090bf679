/*
 * Handles the storage-config reply and publishes it to ASIService.storageConfig. When needTip is
 * set, it first turns a device-change event from deviceChangeJson into a dialog. Only "USB mass
 * storage" and "SD Card" produce a dialog, and none appears within 2000 ms of the activity's
 * typeCChangeTimeStamp. A second UI task then shows or dismisses the Type-C dialog based on
 * is_typec_connected. onClosed and onError are empty, so a failed request publishes nothing.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.entity.ResGetStorageConfig
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack

import org.json.JSONObject

/**
 * deviceChangeJson is parsed only when needTip is true and is ignored otherwise.
 */
class ImageSavePathCallback(private val needTip: Boolean, private val deviceChangeJson: String, private val activity: AirActivity) : RequestCallBack {
    override fun onClosed() {

    }

    override fun onError(cmd: String, json: String) {

    }

    override fun onRPC(cmd: String, json: String) {
        val storageStatus = Gson().fromJson(json, ResGetStorageConfig::class.java)
        if (needTip) {
            val jsonObject = JSONObject(deviceChangeJson)
            val device = jsonObject.optString("device")
            val arrival = jsonObject.optBoolean("arrival")
            ThreadUtils.runOnUiThread {
                var deviceName = ""
                var title = ""
                var content = ""
                if (device == "USB mass storage") {
                    deviceName = activity.getString(R.string.common_usb_drive)
                }
                if (device == "SD Card") {
                    deviceName = activity.getString(R.string.common_sd)
                }
                // An event 1500 ms after typeCChangeTimeStamp is suppressed, while one at 2500 ms
                // shows a dialog. An unknown device label leaves deviceName blank, so no dialog
                // appears.
                if (deviceName.isNotBlank() && System.currentTimeMillis() - activity.typeCChangeTimeStamp > 2000L) {
                    // Arrival asks the user through askForDeviceChangeDialog and passes the raw
                    // device label. Removal shows the eject-failure message instead.
                    if (arrival) {
                        title = activity.getString(R.string.hint)
                        content = activity.getString(R.string.device_change_storage_in_content, deviceName)
                        activity.askForDeviceChangeDialog(title, content, device)
                    } else {
                        title = activity.getString(R.string.dialog_eject_disk_fail_title)
                        content = activity.getString(R.string.dialog_eject_disk_fail_content)
                        activity.showDeviceChangeDialog(title, content)
                    }
                }
                ASIService.storageConfig.postValue(storageStatus.result)
            }
        } else {
            ASIService.storageConfig.postValue(storageStatus.result)
        }
        ThreadUtils.runOnUiThread {
            // This runs for every reply regardless of needTip, so the Type-C dialog follows each
            // storage-config update.
            if (storageStatus.result.isIs_typec_connected) {
                val hint = activity.getString(R.string.toast_type_c_connect_pc)
                activity.showTypeCConnectDialog(hint)
            } else {
                activity.dismissTypeCConnectDialog()
            }
        }
    }

}
