/*
 * Dispatches server push events, keyed by the JSON "Event" field, to the AirActivity it was built
 * with, updating dialogs, views, toasts and shared ASIService values. Most branches switch to the
 * UI thread through ThreadUtils.runOnUiThread, while parsing, some activity calls and postValue
 * updates run on whatever thread invokes the callback. The activity's inMountConnection flag ties
 * events together: MountConnection sets it, AutoCloseMount clears it, and DeviceChange for the
 * AM5/AM3 mount reads it to suppress its prompt. Paired events share UI state, such as
 * BleNameChanging opening a loading popup that BleNameChanged dismisses. Errors go to the
 * activity's parseGuideJson.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.event.DarkLibraryEvent
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.model.api.event.ScanMountBleEvent
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.widget.DialogUtils
import org.json.JSONObject

// 服务器连接回调
internal class ServerConnectionCallBack(private val airActivity: AirActivity) : ServerCallBack {

    override fun onConnection() {

    }

    override fun onEvent(json: String) {
        // JSONObject throws JSONException for text that is not a JSON object, and nothing here
        // catches it.
        val jsonObject = JSONObject(json)
        // optString yields an empty string when "Event" is missing, which matches no branch, so
        // such messages do nothing.
        val event = jsonObject.optString("Event")
        when (event) {

            // 赤道仪模式切换
            "MountModeChange" -> ThreadUtils.runOnUiThread {
                // Only "complete" asks the binder for the new scope mode; "fail" shows an error
                // dialog, "working" changes nothing, and any other or missing state just closes
                // the loading popup.
                when (jsonObject.optString("state")) {
                    "complete" -> {
                        DialogUtils.getInstance().dismissLoadingPop()
                        airActivity.mBinder?.getScopeMode()
                    }
                    "working" -> {

                    }
                    "fail" -> {
                        DialogUtils.getInstance().dismissLoadingPop()
                        DialogUtils.getInstance().showSingleBtnDialog(
                            "showMountModeChangeDialog",
                            airActivity,
                            airActivity.getString(R.string.alert_mount_am_mode_switch_error_title),
                            airActivity.getString(R.string.alert_mount_am_mode_switch_error_content)
                        )
                    }
                    else -> {
                        DialogUtils.getInstance().dismissLoadingPop()
                    }
                }
            }

            // APP状态变化：不处理
            "AppStateChange" -> ThreadUtils.runOnUiThread {

            }

            // 设备变化
            "DeviceChange" -> {
                // Runs for every device before the name check, including the AM5/AM3 case that may
                // return early below.
                airActivity.refreshGuideCameraAndMount(true)
                val gson = Gson()
                val deviceChangeEvent = gson.fromJson(json, DeviceChangeEvent::class.java)
                val device = deviceChangeEvent.device
                val arrival = deviceChangeEvent.arrival
                ThreadUtils.runOnUiThread {
                    when (device) {
                        "ZWO AM5/AM3" -> {
                            // This early return skips only the dialog and port refresh; the
                            // refresh at the top of this branch has already run.
                            if (airActivity.inMountConnection) return@runOnUiThread // 长连接过程不提示,避免和失败提示冲突
                            val title = airActivity.getString(R.string.alert_device_change_title)
                            // Arrival picks the plug-in text, otherwise the lost-connection text;
                            // both are formatted with the device name.
                            val content = if (arrival) airActivity.getString(R.string.alert_device_change_plug_in_content, device) else airActivity.getString(R.string.alert_device_change_lost_connection_content, device)
                            airActivity.showDeviceChangeDialog(title, content)
                            airActivity.getMountPorts()
                        }
                        "Serial device" -> {
                            // Serial devices only refresh the port list, without a dialog.
                            airActivity.getMountPorts()
                        }
                        else -> {
                        }
                    }
                }
            }

            // guider和camera相机自动连接
            "AutoOpenCamera" -> ThreadUtils.runOnUiThread {
                // Closing by tag removes any device-change prompt that is still open once the
                // devices have been reconnected automatically.
                DialogUtils.getInstance().closeDialogByTag("showDeviceChangeDialog")
                airActivity.refreshGuideCameraAndMount(false)
            }

            // 设备自动连接（仅处理导星相机）
            "AutoOpenDevice" -> ThreadUtils.runOnUiThread {
                // Other device types in this event are ignored.
                if (jsonObject.optString("type") == "guidecamera") {
                    DialogUtils.getInstance().closeDialogByTag("showDeviceChangeDialog")
                    airActivity.refreshGuideCameraAndMount(false)
                }
            }

            // 赤道仪自动断开
            "AutoCloseMount" -> {
                // Mount state is reset before any UI work, so a later AM5/AM3 DeviceChange prompt
                // is no longer suppressed.
                airActivity.inMountConnection = false
                ASIService.openedMountId.postValue(null)
                ASIService.openedMountName.postValue(null)
                ASIService.isMountOpened.postValue(false)
                ThreadUtils.runOnUiThread {
                    DialogUtils.getInstance().dismissLoadingPop()
                    // When the view model or its last posted page is null, nothing is shown after
                    // the loading popup closes.
                    val whichPage = airActivity.airViewModel?.whichPage?.lastPostValue ?: return@runOnUiThread
                    if (whichPage == 2 || whichPage == 6) {
                        // 页面 2 和 6 只弹 Toast
                        ToastUtil.showToast(airActivity.getString(R.string.dialog_tip_mount_off_line_content))
                        return@runOnUiThread
                    }

                    val title = airActivity.getString(R.string.dialog_tip_mount_off_line_title)
                    val content = airActivity.getString(R.string.dialog_tip_mount_off_line_content)
                    // Pages other than 2 and 6 get a full tip dialog with the same content text as
                    // the toast.
                    airActivity.showTipDialog(title, content)
                }
            }

            // 赤道仪开启
            "OpenMount" -> {
                ThreadUtils.runOnUiThread {
                    when (jsonObject.optString("state")) {
                        "fail" -> {
                            // These resets run for every failure code, so the picker is re-enabled
                            // even when a branch below returns early.
                            airActivity.telscopeSettingProgress.visibility = View.INVISIBLE
                            airActivity.telescopePicker.isEnabled = true
                            DialogUtils.getInstance().closeDialogByTag("mount_del_connect")
                            DialogUtils.getInstance().dismissLoadingPop()
                            // optInt returns 0 when "code" is missing, which falls into the common
                            // failure logic.
                            when (jsonObject.optInt("code")) {
                                518 -> {
                                    // 长连接过程超时
                                    if (airActivity.inBleConnectMode()) {
                                        // ble 蓝牙模式,提示
                                        val title = airActivity.getString(R.string.alert_mount_connect_ble_verify_timeout_title)
                                        val content = airActivity.getString(R.string.alert_mount_connect_ble_verify_timeout_content)
                                        airActivity.showTipDialog(title, content)
                                    } else {
                                        // 非蓝牙模式，常规处理
                                        airActivity.dealMountOpenFailCommonLogic()
                                    }
                                }
                                532 -> {
                                    // 弹出蓝牙连接确认弹窗
                                    val timeoutSec = jsonObject.optInt("timeout_sec")
                                    val mountName = jsonObject.optString("name")
                                    airActivity.showMountBleConnectDialog(timeoutSec, mountName)
                                }
                                318 -> {
                                    // ST4 连接失败处理
                                    val selectDevice = airActivity.telescopePicker.tag as DropDownBean?
                                    if (selectDevice == null) return@runOnUiThread
                                    val title = selectDevice.title
                                    if(title == DropDownBean.NONE_BEAN.title) return@runOnUiThread
                                    if ("On-Camera-ST4" == title) {
                                        val title1 = airActivity.getString(R.string.alert_mount_st4_connect_error_disconnect_camera_title)
                                        val content1 = airActivity.getString(R.string.alert_mount_st4_connect_error_disconnect_camera_content)
                                        airActivity.showTipDialogSimple(title1, content1)
                                    } else {
                                        airActivity.dealMountOpenFailCommonLogic()
                                    }
                                }
                                else -> {
                                    // 常见的连接失败逻辑
                                    airActivity.dealMountOpenFailCommonLogic()
                                }
                            }

                            // A 532 failure already shows the BLE confirmation dialog, so the scan
                            // timer restarts only for the other codes in BLE mode.
                            if (airActivity.inBleConnectMode() && jsonObject.optInt("code") != 532) {
                                // 启动蓝牙扫描
                                airActivity.startBleScanTimer()
                            }
                        }
                        "complete" -> {
                            // On success the BLE scan layout is hidden, the connection popups are
                            // closed, and guider and mount state are re-read before the
                            // special-model hint check.
                            airActivity.telscopeSettingProgress.visibility = View.INVISIBLE
                            airActivity.telescopeBleScanLayout.visibility = View.GONE
                            DialogUtils.getInstance().dismissLoadingPop()
                            DialogUtils.getInstance().closeDialogByTag("mount_del_connect")
                            airActivity.mBinder?.refreshGuiderAndMount()
                            airActivity.mBinder?.getGuiderCameraState()
                            airActivity.justOpenScope = true
                            airActivity.getTelescopeConnParam()
                            val selectDevice = airActivity.telescopePicker.tag as DropDownBean?
                            if (selectDevice == null)  return@runOnUiThread
                            // For example, a selected title such as "Celestron AVX" matches here
                            // while the first-time flag is still set; one dialog callback clears
                            // the flag so the hint stops appearing, and the other does nothing.
                            if (selectDevice.title.contains("AVX") && PreferenceHelper.isFirstTimeHintForCelestronAvx()) {
                                // 对于 Celestron AVX 型号做特别提示
                                DialogUtils.getInstance().showTwoBtnDialog(
                                    "mount_connect_step_celestron_with_avx_success",
                                    airActivity,
                                    airActivity.getString(R.string.hint),
                                    airActivity.getString(R.string.mount_connect_step_celestron_with_avx_success),
                                    airActivity.getString(R.string.no_remind_again),
                                    airActivity.getString(R.string.common_confirm),
                                    { PreferenceHelper.setFirstTimeHintForCelestronAvx(false) },
                                    {}
                                )
                            }
                        }
                    }
                }
            }

            // 暗库弹窗事件
            "DarkLibrary" -> {
                // Gson parses on the callback thread; only the dialog and toast handling runs on
                // the UI thread.
                val darkLibraryEvent = Gson().fromJson(json, DarkLibraryEvent::class.java)
                ThreadUtils.runOnUiThread { handleDarkLibraryEvent(darkLibraryEvent, airActivity) }
            }
            // 修改赤道仪名称事件
            "BleNameChanging" -> ThreadUtils.runOnUiThread {
                // This loading popup stays open until a BleNameChanged event dismisses it.
                DialogUtils.getInstance().showLoadingPop(airActivity, airActivity.getString(R.string.toast_mount_connect_ble_modify_name_reconnecting))
            }
            // 修改赤道仪名称完成
            "BleNameChanged" -> {
                ThreadUtils.runOnUiThread {
                    DialogUtils.getInstance().dismissLoadingPop()
                    ToastUtil.showToast(R.string.toast_mount_connect_ble_modify_name_succeed)
                }
                // Connection parameters are re-read outside the UI block, so the renamed mount's
                // details are fetched again.
                airActivity.getTelescopeConnParam()
            }

            // Ble搜索到赤道仪事件
            "ScanMountBle" -> {
                val gson = Gson()
                val scanMountBleEvent = gson.fromJson(json, ScanMountBleEvent::class.java)
                // Each scan result posts the event's whole list, replacing the previous value
                // rather than appending to it.
                ASIService.mountBleItems.postValue(scanMountBleEvent.list)
            }

            // 长连接过程
            "MountConnection" -> {
                airActivity.inMountConnection = true
            }

            // 赤道仪追踪状态
            "ScopeTrack" -> {
                // Only the exact state "on" counts as tracking; any other or missing state posts
                // false.
                val toBoolean = jsonObject.optString("state") == "on"
                ASIService.isMountTracking.postValue(toBoolean)
            }

            // 回正。 赤道仪侧的回正。
            "ScopeHome" -> {
                ThreadUtils.runOnUiThread {
                    // Both outcomes close the parking dialog and differ only in the toast; other
                    // states leave it open.
                    when (jsonObject.optString("state")) {
                        "complete" -> {
                            ToastUtil.showToast(R.string.scope_success)
                            airActivity.parkingDialog?.dismiss()
                        }
                        "fail" -> {
                            ToastUtil.showToast(R.string.scope_fail)
                            airActivity.parkingDialog?.dismiss()
                        }

                        else -> {
                        }
                    }
                }
            }

            "MountUpgrade" -> {
                ThreadUtils.runOnUiThread {
                    when (jsonObject.optString("state")) {
                        "complete" -> {

                            // Closes the progress popup before the success dialog, then closes the
                            // mount through the activity.
                            airActivity.mountUpdatePop?.dismiss()
                            DialogUtils.getInstance().showSingleBtnDialog(
                                "showMountUpdateDialog",
                                airActivity,
                                airActivity.getString(R.string.alert_mount_am_firmware_update_success_title),
                                airActivity.getString(R.string.alert_mount_am_firmware_update_success_content),
                                airActivity.getString(R.string.common_ok)
                            )
                            airActivity.doCloseMount()
                        }
                        "working" -> {
                            // optDouble returns NaN for a missing percent, and NaN.toInt() is 0;
                            // for example, 57.9 truncates to 57.
                            val percent = jsonObject.optDouble("percent")
                            airActivity.mountUpdatePop?.postProcess(percent.toInt())
                        }
                        "fail" -> {
                            // On failure the mount is not closed, unlike the success path.
                            airActivity.mountUpdatePop?.dismiss()
                            DialogUtils.getInstance().showSingleBtnDialog(
                                "showMountUpdateDialog",
                                airActivity,
                                airActivity.getString(R.string.alert_mount_am_firmware_update_error_title),
                                airActivity.getString(R.string.alert_mount_am_firmware_update_error_content),
                                airActivity.getString(R.string.common_ok)
                            )
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * RPC replies are not handled by this callback.
     */
    override fun onRPC(cmd: String, json: String) {}

    override fun onError(cmd: String, json: String) {
        // Error replies are forwarded unchanged with their command name for the activity to parse.
        airActivity.parseGuideJson(cmd, json)
    }

    /**
     * Maps dark-library build states to dialog and toast updates; states other than the four
     * handled are ignored.
     */
    private fun handleDarkLibraryEvent(event: DarkLibraryEvent, activity: AirActivity) {
        when (event.state) {
            // 暗库建库开始事件
            "start" -> activity.showDarkLibraryStackDialog()
            // 暗库建库过程事件
            "building" -> activity.showDarkLibraryStackDialog(event.percent ?: 0.0)
            // 暗库建库完成，下发该事件
            "complete" -> {
                ToastUtil.showToast(R.string.toast_guide_dark_library_build_succeed)
                activity.darkStackDialog?.dismiss()
                // After a successful build the binder re-reads the guider settings and
                // dark-library info.
                activity.mBinder?.getGuiderSetting()
                activity.mBinder?.getGuiderDarkInfo()
            }
            // 暗库建库失败
            "fail" -> {
                activity.darkStackDialog?.dismiss()
                when (event.code) {
                    // Codes 207 and 249 share one failure toast and 253 shows the cancel toast;
                    // any other code shows the server's error text as sent.
                    207, 249 -> ToastUtil.showToast(R.string.tip_guide_dark_making_fail)
                    253 -> ToastUtil.showToast(R.string.tip_guide_dark_making_cancel)
                    else -> ToastUtil.showToast(event.error)
                }
            }
        }
    }
}
