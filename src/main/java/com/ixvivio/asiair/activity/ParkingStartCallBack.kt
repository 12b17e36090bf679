/*
 * Handles the reply to a park-start request. On success it hides the confirm row, relabels the
 * cancel button as stop, and restarts the shared timer so ParkingCheckTask polls every second, all
 * on the UI thread. On failure it toasts the reply's error text unless the code is 1.
 */
package com.ixvivio.asiair.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

import java.util.Timer

import kotlin.jvm.internal.Ref

import org.json.JSONObject

internal class ParkingStartCallBack(
    private val hasFun: Ref.BooleanRef,
    private val okLinearLayout: LinearLayout,
    private val cancelBtn: TextView,
    private val activity: AirActivity,
    private val timer: Ref.ObjectRef<Timer>
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        ThreadUtils.runOnUiThread {
            hasFun.element = true
            okLinearLayout.visibility = View.GONE
            cancelBtn.text = activity.getString(R.string.common_stop)
            // A cancelled Timer cannot schedule again, so the old one is stopped and replaced; the
            // new one runs with delay 0 and period 1000 ms.
            timer.element.cancel()
            timer.element = Timer()
            timer.element.schedule(ParkingCheckTask(activity), 0, 1000)
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {
        if (errCode == 1) {
            return
        }
        val jsonObject = JSONObject(errMsg)
        val error = jsonObject.optString("error")
        ToastUtil.showToast(error)

    }
}
