package com.ixvivio.asiair.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.LocationLat
import com.ixvivio.asiair.entity.LocationLong
import com.ixvivio.asiair.model.api.entity.MountFirmwareBean2
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.UpdateListener
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.UpdateMountFwUtils
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.ProcessPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs
import org.json.JSONObject

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    var mBinder: ASIService.AirBinder? = null

    var mountUpdatePop: ProcessPopupView? = null

    private fun checkCanUpdateMount(bean: MountFirmwareBean2) {
        val binder = mBinder ?: return
        val activity = this@AirActivity
        DialogUtils.getInstance()?.showLoadingPop(activity)
        binder.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onFail(errCode: Int, errMsg: String?) {
                ThreadUtils.runOnUiThread {
                    DialogUtils.getInstance()?.dismissLoadingPop()
                }
            }

            override fun onSuccess(json: String?) {
                ThreadUtils.runOnUiThread {
                    json ?: return@runOnUiThread
                    val jsonObject = JSONObject(json)
                    val ok = jsonObject.optBoolean("result")

                    // The loading popup stays open here and is closed by startMountUpdate. A
                    // missing "result" reads as false and shows the unavailable dialog.
                    if (ok) {
                        startMountUpdate(bean)
                    } else {
                        DialogUtils.getInstance()?.dismissLoadingPop()
                        DialogUtils.getInstance()?.showSingleBtnDialog(
                            "showMountUpdateDialog", activity,
                            getString(R.string.alert_mount_am_firmware_update_error_unavailable_title),
                            getString(R.string.alert_mount_am_firmware_update_error_unavailable_content),
                            getString(R.string.common_ok)
                        )
                    }
                }
            }
        }, "scope_can_upgrade_fw")
    }


    private fun startMountUpdate(bean: MountFirmwareBean2) {
        val binder = mBinder
        if (binder != null) {
            //停止ra和dec定时器
            stopRaDecTimer()

            //停止电机板电压定时器
            stopMountVoltageLoop()

            // The loading popup is replaced by the update progress popup before the transfer
            // starts.
            DialogUtils.getInstance()?.dismissLoadingPop()
            showMountUpdateDialog()
            val activity = this@AirActivity
            UpdateMountFwUtils.startUpdate(binder, bean, object : UpdateListener {
                override fun onProgress(state: Int, progress: Int) {
                    ThreadUtils.runOnUiThread {
                    }
                }

                override fun onFail(errCode: Int, msg: String?) {
                    ThreadUtils.runOnUiThread {
                        mountUpdatePop?.dismiss()
                        DialogUtils.getInstance()?.showSingleBtnDialog(
                            "showMountUpdateDialog", activity,
                            getString(R.string.alert_mount_am_firmware_update_error_title),
                            getString(R.string.alert_mount_am_firmware_update_error_content),
                            getString(R.string.common_ok)
                        )
                    }
                }

                override fun onSuccess() {

                }
            })
        } else {
            DialogUtils.getInstance()?.dismissLoadingPop()
        }
    }

    private fun showMountUpdateDialog() {
        // Only one progress popup is kept, so any earlier one is closed before a new one is made.
        mountUpdatePop?.dismiss()
        val activity = this@AirActivity
        mountUpdatePop = ProcessPopupView(
            activity,
            getString(R.string.alert_mount_am_firmware_updating_title),
            getString(R.string.alert_mount_am_firmware_updating_content)
        )
        DialogUtils.getInstance()
            ?.showCustomDialog("showMountUpdateDialog", activity, mountUpdatePop!!)
    }

    //=======================================edit ble start===============
    fun openBleEditLayout(fullName: String) {
        changeBleBtn.visibility = View.GONE
        changeBleCancelBtn.visibility = View.VISIBLE
        changeBleDoneBtn.visibility = View.VISIBLE
        bleEditLayout.visibility = View.VISIBLE
        // For "ABC_123" the fixed label is "ABC_" and the editable part is "123". With no
        // underscore the label is the whole name plus "_" and the full name stays editable.
        val prefix = fullName.split("_").firstOrNull() ?: ""
        val suffix = "${prefix}_"
        val editContent = fullName.replaceFirst(suffix, "")
        tvBleSuffix.text = suffix
        bleNameEdt.setText(editContent)
        bleNameEdt.requestFocus()
        KeyboardUtils.showSoftInput(bleNameEdt)
    }

    /**
     * BLE mode needs a posted connection mode, a visible BLE option and that option checked.
     */
    fun inBleConnectMode(): Boolean {
        return ASIService.mountConnMode.lastPostValue != null &&
                rbMountCBle.visibility == View.VISIBLE &&
                rgMountC.checkedRadioButtonId == R.id.rb_mount_c_ble
    }

    fun closeBleEditLayout() {
        val needShow = ASIService.bleMountInfo.lastPostValue?.can_change_ble_name ?: false
        //最终显示状态判断
        changeBleBtn.visibility = if (needShow) View.VISIBLE else View.GONE
        changeBleCancelBtn.visibility = View.GONE
        changeBleDoneBtn.visibility = View.GONE
        bleEditLayout.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
    }
    //=======================================edit ble end===============

    fun chooseObject(v: View) {
        val intent = Intent(this@AirActivity, ChooseObjectActivity::class.java)
        // The chosen object comes back through onActivityResult under REQUEST_CODE_OBJECT_CHOOSE.
        intent.putExtra("workMode", Constants.ACTION_FOR_GOTO)
        startActivityForResult(intent, Constants.REQUEST_CODE_OBJECT_CHOOSE)
    }

    /**
     * 将当前时区时间同步给主机
     */
    private fun syncTime2Mount(needTip: Boolean) {
        val format = DecimalFormat("0.00")
        // Offset of the current instant in hours, DST included, e.g. UTC+5:30 gives 5.5 and UTC-4
        // under DST gives -4.0.
        val chooseTimeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600_000f
        val currentTimeZone = if (inDaylightTime()) {
            LogUtil.f("DST", "DST = true")
            // The mount is sent the standard offset without the DST hour, e.g. -4.0 under DST is
            // sent as "-5.00".
            chooseTimeZone - 1f//夏令时修正
        } else {
            LogUtil.f("DST", "DST = false")
            chooseTimeZone
        }
        val formatUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val formatLocal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = Calendar.getInstance()
        val localTime = formatLocal.format(currentDate.time)
        val zoneOffset = currentDate.get(Calendar.ZONE_OFFSET)
        val zoneOffsetHour = zoneOffset / 3600_000
        val dstOffset = currentDate.get(Calendar.DST_OFFSET)
        val dstOffsetHour = dstOffset / 3600_000
        // Subtracting zone and DST offsets turns local wall-clock time into UTC wall-clock time,
        // e.g. 20:00 at UTC+8 is sent as 12:00. The formatter still uses the default zone, so only
        // the printed fields matter.
        currentDate.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset))
        val utcTime = formatUTC.format(currentDate.time)
        LogUtil.f(
            "DST", "zoneOffset=$zoneOffset(${zoneOffsetHour}h), dstOffset=$dstOffset(${dstOffsetHour}h)," +
                    " utcTime=$utcTime, localTime=$localTime"
        )

        // The offset goes as a "0.00" string, e.g. 5.5 becomes "5.50", the form that
        // getTimeFromMount turns back into "5:30".
        mBinder?.sendGuiderCmd(
            SyncTime2MountCallBack(needTip, this),
            "scope_set_time",
            utcTime,
            format.format(currentTimeZone)
        )
    }

    fun getTimeFromMount() {
        mBinder?.let {
            it.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val jsonObject = JSONObject(json).optJSONArray("result")
                    var dateString = jsonObject.optString(0)
                    var timeZoneStr = jsonObject.optString(1)
                    // Parsed before the sign is stripped, so the value keeps its sign for shifting
                    // the date.
                    val timeZoneValue = timeZoneStr.toFloatOrNull()
                    val signStr = if (timeZoneStr.startsWith("-")) "-" else "+"
                    timeZoneStr = timeZoneStr.replace("-", "")//去掉符号
                    // ".00" must be removed before ".0", otherwise "8.00" would become "80".
                    // Quarter-hour values become minutes, e.g. "5.75" becomes "5:45" and "-3.50"
                    // becomes "UTC-3:30".
                    timeZoneStr = timeZoneStr.replace(".00", "")
                    timeZoneStr = timeZoneStr.replace(".00", "")
                    timeZoneStr = timeZoneStr.replace(".25", ":15")
                    timeZoneStr = timeZoneStr.replace(".50", ":30")
                    timeZoneStr = timeZoneStr.replace(".75", ":45")
                    timeZoneStr = timeZoneStr.replace(".0", "")
                    var timeZoneHint = "UTC"
                    // An offset of zero shows just "UTC".
                    if (timeZoneStr != "0") timeZoneHint = timeZoneHint + signStr + timeZoneStr
                    // A time holding "T" is treated as UTC and shifted by the mount offset for
                    // display, e.g. 12:00 with "5.50" shows 17:30. Other strings are shown
                    // unchanged.
                    if (dateString.contains("T")) {
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        val date = format.parse(dateString)
                        if (timeZoneValue != null) {
                            date.time = date.time + (60 * 60 * 1000 * timeZoneValue).toInt()
                        }
                        val hcTime = format.format(date)
                        dateString = hcTime.replace("T", " ")
                        val formatLocal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val currentDate = Calendar.getInstance()
                        val localTime = formatLocal.format(currentDate.time)
                        LogUtil.f("DST", "hcTime=$hcTime, localTime=$localTime")
                    }
                    ThreadUtils.runOnUiThread {
                        mTelescopeSettingViewModel.mTime.set(dateString)
                        mTelescopeSettingViewModel.mZone.set(timeZoneHint)
                        //显示夏令时提示
                        if (inDaylightTime() && !isAsiMount()) {
                            telescopeTimeZoneTip.visibility = View.VISIBLE
                        } else {
                            telescopeTimeZoneTip.visibility = View.GONE
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {

                }

            }, "scope_get_time")
        }
    }

    fun inDaylightTime(): Boolean {
        val calendar = Calendar.getInstance()
        return calendar.timeZone.inDaylightTime(Date(System.currentTimeMillis()))
    }

    fun getLocationFromMount() {
        mBinder?.let {
            it.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val jsonObject = JSONObject(json).optJSONArray("result")
                    jsonObject ?: return
                    val lat = jsonObject.optDouble(0)
                    val lng = jsonObject.optDouble(1)
                    val lngValue = LocationLong(lng)
                    val latValue = LocationLat(lat)
                    ThreadUtils.runOnUiThread {
                        mTelescopeSettingViewModel.mLng.set(lngValue.toString())
                        mTelescopeSettingViewModel.mLat.set(latValue.toString())
                        //判断是否显示Location与mount不一致提示
                        val dropBean = telescopePicker.tag as DropDownBean?
                        when (dropBean?.title?.startsWith("Celestron")) {
                            true -> {
                                //人为默认信赖mount的值，无需提示
                                telescopeLocationTip.visibility = View.GONE
                            }
                            false -> {
                                // Without a UI location tag there is nothing to compare, so the
                                // tip stays as it is.
                                val tagLng = telescopeLongVal.tag ?: return@runOnUiThread
                                val tagLat = telescopeLatVal.tag ?: return@runOnUiThread
                                val lngUIValue = (tagLng as LocationLong).toDoubleFormat()
                                val latUIValue = (tagLat as LocationLat).toDoubleFormat()
                                // 一分地容差
                                if (abs(lng - lngUIValue) > 0.0167 ||
                                    abs(lat - latUIValue) > 0.0167
                                ) {
                                    //longitude 差距大于1分，或 latitude 差距大于1分，都需要显示提醒
                                    telescopeLocationTip.visibility = View.VISIBLE
                                } else {
                                    telescopeLocationTip.visibility = View.GONE
                                }
                            }
                            null -> Unit
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {

                }

            }, "scope_get_location")
        }
    }

    private fun clearAzAlt() {
        mTelescopeSettingViewModel.mAlt.set("")
        mTelescopeSettingViewModel.mAz.set("")
    }

    private fun clearLatLng() {
        mTelescopeSettingViewModel.mLat.set("")
        mTelescopeSettingViewModel.mLng.set("")
    }

    /**
     * Returns null when no binder is bound, so no abort is sent.
     */
    fun stopPark(): Unit? = mBinder?.sendGuiderCmd(StopParkCallBack(), "scope_abort_slew")

}
