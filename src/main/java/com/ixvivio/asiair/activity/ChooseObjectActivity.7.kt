package com.ixvivio.asiair.activity

import android.content.Intent
import android.content.ServiceConnection
import android.hardware.SensorEventListener
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.DebugUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.adapter.ObjectAdapter
import com.ixvivio.newstartmap.starUtils.StarInfoUtils
import com.drabenix.baselibrary.widget.CustomDialog
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var objectAdapter: ObjectAdapter? = null
    private var mBinder: ASIService.AirBinder? = null
    private var conn: ServiceConnection? = null

    private var workMode: Int = 0
    private var selectedObject: StarObject2? = null

    @Volatile
    private var threadExit = false

    private var chooseLength = 0
    var askDialog: CustomDialog? = null
    var emptyDialog: CustomDialog? = null
    var deleteDialog: CustomDialog? = null
    var tipDialog: CustomDialog? = null

    private var azTimer: Timer? = null

    private fun returnWithResult(justCenter: Boolean) {
        if (isFinishing) {
            return
        }
        if (workMode == Constants.ACTION_FOR_NONE) {
            return
        }
        // Single choice returns nothing until an object is selected.
        if (workMode == Constants.ACTION_FOR_SINGLE_CHOOSE) {
            if (selectedObject == null) {
                return
            }
            doReturnWithResult()
        } else if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            val cartArrayList = ASIService.selectedObjectList.lastPostValue
            if (cartArrayList.isNullOrEmpty()) {
                return
            }
            // For example, with chooseLength 3, a list of 4 items shows the limit toast and keeps
            // the screen open.
            if (cartArrayList.size > chooseLength) {
                ToastUtil.showToast(R.string.target_multi_add_limit)
                return
            }
            var hasSun = false
            // One sun entry is enough to show the sun tip instead of returning.
            for (cartItem in cartArrayList) {
                if (cartItem.isSun) {
                    hasSun = true
                }
            }
            if (hasSun) {
                showSunTipDialog()
            } else {
                doReturnWithResult()
            }
        } else if (workMode == Constants.ACTION_FOR_SKY_MAP || workMode == Constants.ACTION_FOR_GOTO) {
            // Centring skips the mount and camera checks and returns at once.
            if (justCenter) {
                doReturnWithResult(justCenter)
                return
            }
            if (ASIService.isMountOpened.lastPostValue != true) {
                showTipDialog(getString(R.string.ac_custom_connect_mount_first))
                return
            }
            // With auto-centre on, a goto also needs the main camera connected.
            if (ASIService.goToNeedAutoCenter.lastPostValue == true && ASIService.isMainCameraOpened.lastPostValue != true) {
                showTipDialog(
                    getString(R.string.goto_rejected_title),
                    getString(R.string.goto_rejected_content_camera_disconnect)
                )
                return
            }
            // The horizon check runs only when both a location and a selected object are known.
            // Otherwise the goto is not blocked here.
            val location = ASIService.locationForStar.lastPostValue
            if (location != null) {
                val target = selectedObject
                if (target != null) {
                    val currentAltitude = target.currentAltitude
                    // Refuse to go to an object below the horizon
                    if (currentAltitude.alt < 0.0) {
                        showTipDialog(
                            getString(R.string.goto_rejected_title),
                            getString(R.string.goto_rejected_object_underground)
                                    + DebugUtils.getObjectAltDebugInfo(location, target, currentAltitude)
                        )
                        return
                    }
                }
            }
            // The goto goes ahead only after the app state says whether a capture is running. If
            // the request fails, nothing is returned and the screen stays open.
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val activity = this@ChooseObjectActivity
                    if (!activity.isFinishing) {
                        if (json == null) {
                            return
                        }
                        // The state reply carries its payload as a JSON string under "result", so
                        // it is parsed twice: first the envelope, then the inner text as
                        // AppStateBean. A null reply ends here without returning a result.
                        val result = JSONObject(json).optString("result")
                        if (Gson().fromJson(result, AppStateBean::class.java).capture.isIs_working()) {
                            // A capture is running: ask for confirmation outside of the pages 1 and 5
                            ThreadUtils.runOnUiThread {
                                if (Constants.currentPageInPreviewFragment != 1
                                    && Constants.currentPageInPreviewFragment != 5) {
                                    // The activity can finish between posting and running, so this
                                    // is checked again before building a dialog.
                                    if (activity.isFinishing) {
                                        return@runOnUiThread
                                    }
                                    // Dismiss any earlier ask dialog before replacing it, so only
                                    // one is on screen.
                                    if (activity.askDialog != null) {
                                        activity.askDialog?.dismiss()
                                    }
                                    val builder = CustomDialog.Builder(activity)
                                    activity.askDialog = builder.cancelTouchout(false)
                                        .view(R.layout.c_dialog_normal_layout_2btn)
                                        .style(R.style.CustomDialog)
                                        .addViewOnclick(R.id.dialog_negative_btn) { view ->
                                            activity.askDialog?.dismiss()
                                        }
                                        .addViewOnclick(R.id.dialog_positive_btn) { view ->
                                            EventBus.getDefault().post(MyEventMessage("", 401, null))
                                            if (activity.selectedObject?.isSun == true) {
                                                activity.showSunTipDialog()
                                            } else {
                                                activity.doReturnWithResult()
                                            }
                                            activity.askDialog?.dismiss()
                                        }
                                        .build()
                                    val customView = builder.customView
                                    customView.findViewById<TextView>(R.id.tv_title).text =
                                        activity.getString(R.string.hint)
                                    customView.findViewById<TextView>(R.id.tv_content).text =
                                        activity.getString(R.string.img_mgn_goto_tip_camera_exp_ask)
                                    customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
                                        activity.getString(R.string.go_to)
                                    activity.askDialog?.show()
                                } else {
                                    if (activity.selectedObject?.isSun == true) {
                                        activity.showSunTipDialog()
                                    } else {
                                        activity.doReturnWithResult()
                                    }
                                }
                            }
                        } else {
                            ThreadUtils.runOnUiThread {
                                if (activity.selectedObject?.isSun == true) {
                                    activity.showSunTipDialog()
                                } else {
                                    activity.doReturnWithResult()
                                }
                            }
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                }
            }, "get_app_state")
        }
    }

    private fun doReturnWithResult(justCenter: Boolean = false) {
        // The multi-choice result carries no intent; the chosen items stay in
        // ASIService.selectedObjectList.
        if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            setResult(RESULT_OK, null)
            finish()
        } else {
            var ra = selectedObject?.raJnow
            var dec = selectedObject?.decJnow
            val img: String
            if (selectedObject?.starDBRecord?.category == Constants.STAR_COMET) {
                img = Constants.STAR_COMET
                val cometName = selectedObject?.starDBRecord?.nameEN ?: ""
                val comet = StarInfoUtils.getAssertCometByName(cometName)
                // Use the current position of the comet when it is known
                if (comet != null && comet.showName == cometName) {
                    val record = StarDBRecord(
                        Constants.STAR_COMET, comet.showName, comet.mag,
                        comet.raNowFloatValue, comet.decNowFloatValue, comet.size, -5
                    )
                    val cometObject = StarObject2(record)
                    ra = cometObject.raJnow
                    dec = cometObject.decJnow
                }
            } else if (selectedObject?.starDBRecord?.category == Constants.STAR_DS) {
                img = Constants.STAR_DS
            } else {
                // Objects outside the comet and deep-sky categories use their img_AIR value, or an
                // empty string when there is none.
                img = selectedObject?.starDBRecord?.img_AIR ?: ""
            }
            val intent = Intent()
            // The cast selects the Serializable overload of putExtra, so a null ra or dec is still
            // stored as null.
            intent.putExtra("ra", ra as Serializable?)
            intent.putExtra("dec", dec as Serializable?)
            intent.putExtra("img", img)
            intent.putExtra("name", selectedObject?.objectNameString)
            intent.putExtra("name_api", selectedObject?.objectNameForApi)
            // Only the sky map reads just_center; goto results never carry it.
            if (workMode == Constants.ACTION_FOR_SKY_MAP) {
                intent.putExtra("just_center", justCenter)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop the timer so no further adapter refresh is posted after destroy.
        stopAzTimer()
        conn?.let {
            unbindService(it)
        }
        // A failure to unregister must not stop threadExit from being set below.
        try {
            getMSensorManager().unregisterListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Volatile, so threads that poll this flag see the change without locking.
        threadExit = true
    }

    /**
     * Safe to call from any thread; the change is always posted to the UI thread.
     */
    private fun showProgressBar(visible: Boolean) {
        ThreadUtils.runOnUiThread {
            getSearchProgressBar().visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun stopAzTimer() {
        // A cancelled Timer cannot be reused, so startAzTimer always creates a new one.
        azTimer?.cancel()
    }

    /**
     * The first refresh comes after one interval, then one every interval. Timer rejects an
     * interval of zero or less.
     */
    private fun startAzTimer(interval: Long) {
        // Cancel any running timer first, so only one refresh loop exists.
        azTimer?.cancel()
        azTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so the adapter is refreshed on the
                    // UI thread.
                    ThreadUtils.runOnUiThread {
                        objectAdapter?.notifyDataSetChanged()
                    }
                }
            }, interval, interval)
        }
    }

    fun showTipDialog(content: String) {
        showTipDialog(getString(R.string.hint), content)
    }

    fun showTipDialog(title: String, content: String) {
        // Dismiss any earlier tip before showing a new one, so only one is on screen.
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { view ->
                tipDialog?.dismiss()
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = title
        customView.findViewById<TextView>(R.id.tv_content).text = content
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    private fun showEmptyDialog() {
        if (emptyDialog != null) {
            emptyDialog?.dismiss()
        }
        val builder = CustomDialog.Builder(this)
        emptyDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { view ->
                emptyDialog?.dismiss()
            }
            .build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.search_object_not_found_title)
        customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.search_object_not_found)
        emptyDialog?.show()
    }
}
