package com.ixvivio.asiair.activity

import android.content.Intent
import android.content.ServiceConnection
import android.os.Process
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.core.BasePopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.fragment.GuiderFragment
import com.ixvivio.asiair.manager.ActivityManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.view.pop.DarkLibStackPopupView
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
    @Volatile
    var serviceConnectState: Boolean? = null
    private lateinit var serverConnection: ServiceConnection
    var offTimer: Timer? = null
    private var mBinder: ASIService.AirBinder? = null
    private var poweroffWaitDialog: CustomDialog? = null
    var autoReconnectDialog: CustomDialog? = null
    var mountUsingDialog: CustomDialog? = null
    var eafUpdateDialog: CustomDialog? = null
    var verifiedErrDialog: CustomDialog? = null
    var darkLibraryDialog: CustomDialog? = null
    var darkStackDialog: DarkLibStackPopupView? = null
    private var offMsgTv: TextView? = null
    private var guiderFragment: GuiderFragment? = null

    /**
     * Every show method returns early while the activity is finishing, because a dialog shown on a
     * finishing activity's window can fail with a bad window token.
     */
    private fun showPoweroffTimerDialog(isRestart: Boolean) {
        if (isFinishing) {
            return
        }
        var content = getString(R.string.hint_for_shut_down_title)
        if (isRestart) {
            content = getString(R.string.hint_for_restart_title)
        }
        val builder = CustomDialog.Builder(this)
        poweroffWaitDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        val tvMsg: TextView? = builder.customView.findViewById(R.id.tv_message)
        // Kept in a field so the timer thread can reach the message view after this method
        // returns.
        offMsgTv = tvMsg
        tvMsg?.text = content
        poweroffWaitDialog?.show()
        //定时器
        offTimer = Timer()
        offTimer?.schedule(object : TimerTask() {
            var second = 60

            // counts down the seconds shown in the wait message
            override fun run() {
                // Once the field is cleared, later ticks do nothing.
                if (offTimer == null) {
                    return
                }
                // At zero the count resets to 60 on that tick and skips the update, so the message
                // next shows 59s and the countdown repeats.
                if (second <= 0) {
                    second = 60
                    return
                }
                // Decrements before display: the first tick, at delay 0, shows "content 59s".
                second--
                ThreadUtils.runOnUiThread {
                    offMsgTv?.text = String.format("%s %ds", content, second)
                }
            }
        }, 0, 1000)
    }

    private fun showRestartAppDialog(newSn: String) {
        if (isFinishing) {
            return
        }
        // Only one wait dialog is tracked, so the old one is dismissed before the field is
        // replaced and its reference lost.
        poweroffWaitDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        poweroffWaitDialog = builder.cancelTouchout(false).view(R.layout.c_dialog_loading_common)
            .widthDimenRes(R.dimen.b_dp_240).style(R.style.CustomDialog).build()
        val tvMsg: TextView? = builder.customView.findViewById(R.id.tv_message)
        tvMsg?.text = getString(R.string.hint_for_restart_app_title, newSn) + "\n" +
                getString(R.string.hint_for_restart_app_content)
        // Bound to ON_DESTROY: if the activity is destroyed within the 3 seconds, the restart
        // never happens.
        Observable.just(1).delay(3000, TimeUnit.MILLISECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                restartApp()
            }

        poweroffWaitDialog?.show()
    }

    private fun restartApp() {
        // Unbinding first matters: a bound service is not destroyed by stopService while clients
        // stay bound.
        unbindService(serverConnection)
        stopService(Intent(this, ASIService::class.java))
        val intent = Intent(this, EnterAirSplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The splash activity is started before the process is killed; the reverse order would
        // never start it.
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }
    private fun exitApp() {
        unbindService(serverConnection)
        stopService(Intent(this, ASIService::class.java))
        finish()
        ActivityManager.getInstance().AppExit()
    }

    private fun showScrollDialogWithOutTip(title: String, content: String) {
        if (isFinishing) {
            return
        }
        // The same dismiss-then-replace pattern keeps at most one tracked instance of each dialog.
        mountUsingDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        mountUsingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                mountUsingDialog?.dismiss()
            }.build()
        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        tvTitle.text = title
        tvContent.text = content
        mountUsingDialog?.show()
    }

    private fun showEAFUpdateDialog() {
        if (isFinishing) {
            return
        }
        eafUpdateDialog?.dismiss()
        val dialog = CustomDialog.Builder(this).cancelTouchout(false)
            .view(R.layout.c_dialog_eaf_update).style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                eafUpdateDialog?.dismiss()
            }.build()
        eafUpdateDialog = dialog
        eafUpdateDialog?.show()
    }

    private fun showVerifiedErrDialog() {
        if (isFinishing) {
            return
        }
        verifiedErrDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        verifiedErrDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                // This is the dialog's only button, so closing it always unbinds, stops the
                // service and exits the app.
                verifiedErrDialog?.dismiss()
                unbindService(serverConnection)
                stopService(Intent(this, ASIService::class.java))
                finish()
                ActivityManager.getInstance().AppExit()
            }.build()

        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        tvTitle.text = getString(R.string.alert)
        tvContent.text = getString(R.string.verify_error_and_exit)
        verifiedErrDialog?.show()
    }

    private fun dismissVerifiedErrDialog() {
        verifiedErrDialog?.dismiss()
    }

    private fun askClearForReCreateDarkLibrary(cameraName: String) {
        if (isFinishing) {
            return
        }
        darkLibraryDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        darkLibraryDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                darkLibraryDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                darkLibraryDialog?.dismiss()
                checkForCreateDarkLibrary()
            }.build()
        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val btnBuild: TextView = view.findViewById(R.id.dialog_positive_btn)

        tvTitle.text =
            getString(R.string.alert_guide_dark_library_update_title)
        tvContent.text =
            getString(R.string.alert_guide_dark_library_update_content, cameraName)
        btnBuild.text = getString(R.string.common_build)
        darkLibraryDialog?.show()
    }

    private fun checkForCreateDarkLibrary() {
        // Creation starts at once only when "get_app_state" returns "Stopped"; a missing "result"
        // reads as "" and leads to the prompt. A failed request shows nothing.
        mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(response: String?) {
                val jsonObject = JSONObject(response)
                val result = jsonObject.optString("result")
                if (result == "Stopped") {
                    mBinder?.sendGuiderCmd("start_create_dark")
                } else {
                    // The callback may arrive off the main thread, so the dialog is shown on the
                    // UI thread.
                    ThreadUtils.runOnUiThread {
                        askStopGuiderForCreateDarkLibrary()
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        }, "get_app_state")
    }

    private fun askStopGuiderForCreateDarkLibrary() {
        if (isFinishing) {
            return
        }
        darkLibraryDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        darkLibraryDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn).style(R.style.CustomDialog).addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                darkLibraryDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                darkLibraryDialog?.dismiss()
                // stop loop & guide
                if (guiderFragment?.isAdded == true) {
                    guiderFragment?.stopLoopAndGuide()
                } else {
                    mBinder?.sendGuiderCmd("stop_capture")
                }
                // Sent right after the stop command, without waiting for a reply to it.
                mBinder?.sendGuiderCmd("start_create_dark")
            }.build()
        val view = builder.customView
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val btnBuild: TextView = view.findViewById(R.id.dialog_positive_btn)

        tvTitle.text =
            getString(R.string.alert_guide_dark_library_build_error_looping_title)
        tvContent.text =
            getString(R.string.alert_guide_dark_library_build_error_looping_content)
        btnBuild.text = getString(R.string.common_build)
        darkLibraryDialog?.show()
    }

    private fun showDarkLibraryStackDialog(percent: Double = 0.0) {
        // While the popup is showing, repeated calls only update its progress instead of stacking
        // a new popup.
        if (darkStackDialog != null && darkStackDialog!!.isShow) {
            darkStackDialog?.postProcess(percent)
            return
        }
        darkStackDialog = DarkLibStackPopupView(this, percent)
        darkStackDialog?.setOptClickListener(object : DarkLibStackPopupView.OnOptClickListener {
            override fun onCancel() {
                // Cancelling the popup asks the guider to stop building the dark library.
                mBinder?.sendGuiderCmd("stop_create_dark")
            }
        })
        DialogUtils.getInstance()
            ?.showCustomDialog("showDarkLibraryStackDialog", this, darkStackDialog as BasePopupView)
    }
}
