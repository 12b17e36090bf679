/*
 * Handles server events while connecting. For DeviceChange events, only the "ZWO AM5/AM3" device
 * produces a plug-in or lost-connection toast. For OpenMount events, the state and failure code
 * decide whether the activity moves on through jumpActivity or waits for Bluetooth verification.
 * All UI work is posted to the main thread.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject

class ConnectEventCallBack(private val owner: ConnectActivity) : ServerCallBack {

    override fun onConnection() {
    }

    override fun onError(cmd: String, info: String) {
    }

    override fun onEvent(info: String) {
        val jsonObject = JSONObject(info)
        // optString does not throw on a missing key, so events without Event fall through both
        // branches.
        val eventValue = jsonObject.optString("Event")
        if ("DeviceChange" == eventValue) {
            val deviceChange = Gson().fromJson(info, DeviceChangeEvent::class.java)
            val device = deviceChange.device
            val arrival = deviceChange.arrival

            ThreadUtils.runOnUiThread {
                if ("ZWO AM5/AM3" == device) {
                    val msg = if (arrival) {
                        owner.getString(R.string.alert_device_change_plug_in_content, device)
                    } else {
                        owner.getString(R.string.alert_device_change_lost_connection_content, device)
                    }
                    ToastUtil.showToast(msg)
                }
            }
        } else if ("OpenMount" == eventValue) {
            ThreadUtils.runOnUiThread {
                // The JSON is read inside the posted block, after onEvent has already returned.
                val state = jsonObject.optString("state")
                if ("complete" == state) {
                    //挂载已经连接完成，直接跳转
                    owner.jumpActivity()
                } else if ("fail" == state) {
                    // optInt gives 0 when the code is missing, which lands in the default branch
                    // and jumps on.
                    val code = jsonObject.optInt("code")
                    when (code) {
                        532 -> {
                            //需要验证挂载，显示蓝牙连接对话框
                            val timeoutSec = jsonObject.optInt("timeout_sec")
                            val mountName = jsonObject.optString("name")
                            owner.showMountBleConnectDialog(
                                timeoutSec,
                                mountName
                            )
                        }
                        518 -> {
                            // The dialog tagged mount_del_connect is closed first, when
                            // DialogUtils has an instance, before the timeout toast and the jump.
                            val dialog = DialogUtils.getInstance()
                            dialog?.closeDialogByTag("mount_del_connect")
                            //Toast提示
                            ToastUtil.showToast(
                                owner.getString(R.string.alert_mount_connect_ble_verify_timeout_content)
                            )
                            owner.jumpActivity()
                        }
                        else -> {
                            owner.jumpActivity()
                        }
                    }
                }
            }
        }
    }

    override fun onRPC(cmd: String, info: String) {
    }
}
