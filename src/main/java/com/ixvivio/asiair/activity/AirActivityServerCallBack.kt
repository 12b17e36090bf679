/*
 * Dispatches messages pushed by the device server to the AirActivity screen, turning JSON events
 * into UI changes such as the rotator button, device-change dialogs, toasts and storage-path
 * reloads. Each event is parsed once into a JSONObject and routed by its "Event" field, and most
 * UI work is posted to the main thread through ThreadUtils.runOnUiThread. Rotator settings are
 * published through ASIService live values rather than on the activity. Errors and RPC replies are
 * passed straight to the activity's own parsers.
 */
package com.ixvivio.asiair.activity

import android.annotation.SuppressLint
import android.os.Handler
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.event.DeviceChangeEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.widget.DialogUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the activity it updates; every handler below reads views and helpers from it, so the
 * callback must not outlive that activity.
 */
class AirActivityServerCallBack(private val activity: AirActivity) : ServerCallBack {

    /**
     * Error replies use the same parser as normal main replies, so the activity tells them apart
     * by the JSON content, not by this entry point.
     */
    override fun onError(cmd: String, json: String) {
        activity.parseMainJson(cmd, json)
    }

    override fun onConnection() {
        // No-op
    }

    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    override fun onEvent(json: String) {
        // A malformed string makes the JSONObject constructor throw JSONException, which leaves
        // this method as declared by @Throws; no case below runs.
        val obj = JSONObject(json)
        // optString yields an empty string when "Event" is missing, so such messages fall into the
        // else branch and are ignored.
        when (obj.optString("Event")) {
            "PiStatus" -> {
                // no-op
            }
            "WheelCalibrate" -> {
                ThreadUtils.runOnUiThread {
                    activity.parseWheelCalibrateEvent(json)
                }
            }
            "DiskEject" -> {
                val state = obj.optString("state")
                ThreadUtils.runOnUiThread {
                    handleDiskEject(state, activity)
                }
            }
            "FormatDrive" -> {
                val state = obj.optString("state")
                ThreadUtils.runOnUiThread {
                    handleFormatDrive(state, activity)
                }
            }
            "CAAMove" -> {
                // Reads the auto-goto flag once, before posting to the UI thread, so the toast and
                // dialog decisions use the value at event arrival; a null value counts as false.
                var lastOperationIsAutoGoTo = false
                val lastPostValue = ASIService.inAutoGoToProcess.lastPostValue
                if (lastPostValue != null) {
                    lastOperationIsAutoGoTo = lastPostValue
                }
                val finalLastOperationIsAutoGoTo = lastOperationIsAutoGoTo
                val state = obj.optString("state")
                ThreadUtils.runOnUiThread {
                    // Guarded by has() because optDouble would give NaN for a missing key, which
                    // would then be drawn as the camera angle.
                    if (obj.has("current_angle")) {
                        val currentAngle = obj.optDouble("current_angle")
                        activity.ccpView.setCameraAngle(currentAngle.toFloat())
                    }
                    // All four known states set the button, angle field and thumb together;
                    // "working" locks them and every other listed state unlocks them, while an
                    // unknown state changes nothing but the angle.
                    when (state) {
                        "working" -> {
                            activity.btnCaaMove.setChecked(true)
                            activity.tvCaaFovAngle.isEnabled = false
                            activity.ccpView.setThumbEnable(false)
                        }
                        "complete" -> {
                            activity.btnCaaMove.setChecked(false)
                            activity.tvCaaFovAngle.isEnabled = true
                            activity.ccpView.setThumbEnable(true)
                            // While auto-goto drives the rotator, completion, failure and cancel
                            // messages are suppressed and only the controls are reset.
                            if (!finalLastOperationIsAutoGoTo) {
                                ToastUtil.showToast(R.string.toast_caa_rotate_complete)
                            }
                        }
                        "fail" -> {
                            activity.btnCaaMove.setChecked(false)
                            activity.tvCaaFovAngle.isEnabled = true
                            activity.ccpView.setThumbEnable(true)
                            if (!finalLastOperationIsAutoGoTo) {
                                // optInt returns 0 when "code" is absent, so a failure without a
                                // code gets the common error text, not the blocked text.
                                val code =
                                    obj.optInt("code")
                                // 537: rotation blocked
                                if (code == 537) {
                                    val failTitle =
                                        activity.getString(R.string.alert_caa_rotation_error_title)
                                    val failContent =
                                        activity.getString(R.string.alert_caa_rotation_error_block_content)
                                    activity.showTipDialog(failTitle, failContent)
                                } else {
                                    val failTitle =
                                        activity.getString(R.string.alert_caa_rotation_error_title)
                                    val failContent =
                                        activity.getString(R.string.alert_caa_rotation_error_common_content)
                                    activity.showTipDialog(failTitle, failContent)
                                }
                            }
                        }
                        "cancel" -> {
                            activity.btnCaaMove.setChecked(false)
                            activity.tvCaaFovAngle.isEnabled = true
                            activity.ccpView.setThumbEnable(true)
                            if (!finalLastOperationIsAutoGoTo) {
                                ToastUtil.showToast(R.string.toast_caa_rotate_stop)
                            }
                        }
                    }
                }
            }
            "CAAChange" -> {
                // Only keys present in the event are posted, so a partial change leaves the other
                // setting untouched.
                if (obj.has("reverse")) {
                    val reverse = obj.optBoolean("reverse")
                    ASIService.caaSettingReverse.postValue(reverse)
                }
                if (obj.has("beep")) {
                    val beep = obj.optBoolean("beep")
                    ASIService.caaSettingBeep.postValue(beep)
                }
            }
            "Warning" -> {
                val typeName = obj.optString("type")
                if (typeName == "jpg_format") {
                    // Posted on the event bus before the dialog is shown, so subscribers see code
                    // 1401 whether or not the dialog appears.
                    EventBus.getDefault().post(
                        MyEventMessage(
                            "",
                            1401,
                            null
                        )
                    )
                    ThreadUtils.runOnUiThread {
                        val title = activity.getString(R.string.dialog_jpg_format_err_title)
                        val msg = activity.getString(R.string.dialog_jpg_format_err_content)
                        activity.showTipDialog(title, msg)
                    }
                }
            }
            "DeviceChange" -> {
                // These refreshes run for every DeviceChange, including the network-cable case
                // that returns early below.
                activity.refreshMainCamera()
                activity.refreshGuideCameraAndMount(true)
                activity.refreshWheel()
                activity.refreshFocuser()
                activity.refreshCaa()
                val gson = Gson()
                val deviceChange = gson.fromJson(json, DeviceChangeEvent::class.java)
                val device = deviceChange.device
                val arrival = deviceChange.arrival
                val autoOpen = deviceChange.auto_open
                var dialogTitle = activity.getString(R.string.alert_device_change_title)
                var dialogContent = ""
                when {
                    // Example: device "EAF1" with arrival true gives the plug-in text formatted
                    // with "EAF1", and also closes the autofocus window if the preview fragment
                    // exists.
                    device.startsWith("EFW") || device.startsWith("EAF") || device.startsWith("CAA") -> {
                        val content = activity.getString(
                            if (arrival) R.string.alert_device_change_plug_in_content
                            else R.string.alert_device_change_lost_connection_content
                        )
                        dialogContent = java.lang.String.format(content, device)
                        if (device.startsWith("EAF")) {
                            ThreadUtils.runOnUiThread {
                                activity.previewFragment?.dismissAutoFocusWindow()
                            }
                        }
                    }
                    // USB storage and the SD card clear the dialog text and instead reload the
                    // save path one second later.
                    device == "USB mass storage" -> {

                        dialogTitle = ""
                        dialogContent = ""
                        ThreadUtils.runOnUiThread {
                            // Handler() binds to the looper of the thread creating it, which is
                            // why it is created inside runOnUiThread; the delay then runs on the
                            // main thread.
                            Handler().postDelayed({
                                activity.getImageSavePath(true, json)
                            }, 1000)
                        }
                    }
                    device == "SD Card" -> {

                        dialogTitle = ""
                        dialogContent = ""
                        ThreadUtils.runOnUiThread {
                            Handler().postDelayed({
                                activity.getImageSavePath(true, json)
                            }, 1000)
                        }
                    }
                    // EMMC keeps the default title with empty content, which is still passed to
                    // showDeviceChangeDialog below.
                    device == "EMMC" -> {
                    }
                    device == "TypeC" -> {
                        // The timestamp is recorded before posting the UI work, at event arrival.
                        activity.typeCChangeTimeStamp = System.currentTimeMillis()

                        dialogTitle = ""
                        dialogContent = ""
                        ThreadUtils.runOnUiThread {
                            // Arrival shows the Type-C dialog and removal dismisses it; the save
                            // path reload is delayed in both cases and uses false, unlike the
                            // storage cases.
                            if (arrival) {
                                val connectedText =
                                    activity.getString(R.string.toast_type_c_connect_pc)
                                activity.showTypeCConnectDialog(connectedText)

                            } else {
                                activity.dismissTypeCConnectDialog()
                            }
                            Handler().postDelayed({
                                activity.getImageSavePath(false, json)
                            }, 1000)
                        }
                    }
                    device == "EthNetCable" -> {
                        // Shows its own toast instead of the shared dialog.
                        ToastUtil.showToast(if (arrival) activity.getString(R.string.network_cable_inserted) else activity.getString(
                            R.string.network_cable_unplugged
                        ))
                        // The timer is added to the activity's CompositeDisposable so it is
                        // disposed together with the activity's other subscriptions; after two
                        // seconds it emits to EthNetCableTimeout.
                        activity.compositeDisposable.add(
                            Observable.timer(2L, TimeUnit.SECONDS)
                                .subscribe(EthNetCableTimeout(activity.mBinder)))
                        // Returning skips the shared device-change dialog at the end of this
                        // branch.
                        return
                    }
                    else -> {
                        // Compared with true because auto_open may be null; null and false both
                        // build the plug-in or lost-connection text.
                        if (autoOpen == true) {

                            dialogTitle = ""
                            dialogContent = ""
                        } else {

                            val content = activity.getString(
                                if (arrival) R.string.alert_device_change_plug_in_content
                                else R.string.alert_device_change_lost_connection_content
                            )
                            dialogContent = java.lang.String.format(content, device)
                        }
                    }
                }

                // Copied into vals so the lambda captures fixed values rather than the mutable
                // vars above.
                val finalDialogTitle = dialogTitle
                val finalDialogContent = dialogContent
                ThreadUtils.runOnUiThread {
                    activity.showDeviceChangeDialog(finalDialogTitle, finalDialogContent)
                }
            }
            "AutoOpenDevice" -> {
                ThreadUtils.runOnUiThread {
                    // Every listed device type closes the device-change dialog by its tag; only
                    // the guide camera also refreshes, passing false where the DeviceChange path
                    // passes true.
                    when (obj.optString("type")) {
                        "maincamera" -> DialogUtils.getInstance()
                            ?.closeDialogByTag("showDeviceChangeDialog")
                        "guidecamera" -> {
                            DialogUtils.getInstance()
                                ?.closeDialogByTag("showDeviceChangeDialog")
                            activity.refreshGuideCameraAndMount(false)
                        }
                        "focuser" -> DialogUtils.getInstance()
                            ?.closeDialogByTag("showDeviceChangeDialog")
                        "filterwheel" -> DialogUtils.getInstance()
                            ?.closeDialogByTag("showDeviceChangeDialog")
                    }
                }
            }
            "PlanetStack" -> {
                // Parsing runs inside the map step, so a parsing failure reaches
                // StackVideoErrorHandler instead of escaping onEvent; the returned Disposable is
                // not kept, which the CheckResult suppression permits.
                Observable.just(json)
                    .map(ParseStackVideoEvent)
                    .subscribe(
                        StackEventHandler(activity),
                        StackVideoErrorHandler
                    )
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onRPC(cmd: String, json: String) {
        // RPC replies go untouched to the activity, which matches them by cmd.
        activity.parseRPC(cmd, json)
    }

    /**
     * Callers post this to the UI thread; a null or unknown state does nothing, and "working" only
     * opens the loading popup that later states close.
     */
    private fun handleFormatDrive(state: String?, activity: AirActivity) {
        when (state) {
            "working" -> DialogUtils.getInstance()?.showLoadingPop(activity)
            "complete" -> {
                // Both outcomes reload the save path before closing the popup, so the storage view
                // is refreshed whether formatting succeeded or failed.
                activity.getImageSavePath()
                DialogUtils.getInstance()?.dismissLoadingPop()
                ToastUtil.showToast(R.string.toast_files_format_storage_success)
            }
            "fail" -> {
                activity.getImageSavePath()
                DialogUtils.getInstance()?.dismissLoadingPop()
                ToastUtil.showToast(R.string.toast_files_format_storage_failed)
            }
        }
    }

    private fun handleDiskEject(state: String?, activity: AirActivity) {
        // Any state other than "complete" or "fail" leaves the waiting dialog open.
        if (state == "complete") {
            activity.getImageSavePath()
            activity.dismissEjectDiskWaitingDialog()
            ToastUtil.showToast(R.string.eject_disk_success)
        } else if (state == "fail") {
            // The caller already runs this on the UI thread, so this posts the work once more on
            // the same thread.
            ThreadUtils.runOnUiThread {
                activity.dismissEjectDiskWaitingDialog()
                ToastUtil.showToast(R.string.eject_disk_fail)
            }
        }
    }
}
