package com.ixvivio.asiair.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.ServiceConnection
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.lifecycle.AndroidLifecycle
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.service.ThirdService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.SystemUtil
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaInPreviewFragment : BaseFragment() {
    private var MANUAL_MOUNT_ONLY = false
    var countSec = 0
    var fianl_dist_arcsec = 0.0
    var mBinder: ASIService.AirBinder? = null
    private var mainCb: ServerCallBack? = null
    private var serverConnection: ServiceConnection? = null
    private val TAG = PaInPreviewFragment::class.java.simpleName
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    var solveBeginTime = 0L

    private fun disconnectService() {
        // The service is unbound first, then the main control callback is removed from the binder.
        serverConnection?.let {
            mActivity?.unbindService(it)
        }
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
    }

    private fun getMyString(res: Int): CharSequence {
        // This returns an empty string when the fragment is not attached.
        return activity?.getString(res) ?: ""
    }

    private fun getMyParentFragment(): PreviewFragment? {
        return parentFragment as? PreviewFragment
    }

    // Seconds elapsed since the solve started, or 0 if it has not started
    private fun calSolveCostTime(): Float {
        val currentTimeMillis = System.currentTimeMillis()
        return if (solveBeginTime > 0L) (currentTimeMillis - solveBeginTime) / 1000.0f else 0.0f
    }

    private fun startPolarAlign(autoUpdate: Boolean = false) {
        val obj = JsonObject()
        // auto_move is the inverse of MANUAL_MOUNT_ONLY.
        obj.addProperty("auto_move", !MANUAL_MOUNT_ONLY)
        obj.addProperty("auto_update", autoUpdate)
        mBinder?.sendMainCmdObj("start_polar_align", obj)
    }

    private fun pausePolarAlign() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(s: String) {
                // The server reply may arrive off the UI thread, so the step index is checked and
                // cleared on the UI thread. This happens only in three-point mode and only once
                // PA3P_CALC3 is reached. A failure is ignored.
                if (isIn3PPA()) {
                    ThreadUtils.runOnUiThread {
                        if (PA3P_INDEX >= PA3P_CALC3)
                            clearInterrupt()
                    }
                }
            }

            override fun onFail(cd: Int, msg: String) {
            }
        }, "pause_polar_align")
    }

    private fun stopPolarAlign() {
        mBinder?.sendMainCmd("stop_polar_align")
    }

    //-----------------------polar align indicator and point animation ------------------------
    private fun indicatorExecute(x: Double, y: Double, tot: Double) {
        val currentIndicator = indicatorView?.currentIndicator
        val weightList = indicatorView?.weightList
        if (weightList != null) {
            if (currentIndicator != null) {
                // The last band is the fallback when |tot| exceeds every weight_max. An empty list
                // throws here.
                var weightBean = weightList[weightList.size - 1]
                val absTot = Math.abs(tot)
                // The first band whose weight_max is at least |tot| wins, so the list order
                // decides the band.
                for (i in weightList.indices) {
                    if (absTot <= weightList[i].weight_max) {
                        weightBean = weightList[i]
                        break
                    }
                }
                // If the band is unchanged, only the NCP view fades out and back in with the new
                // data. Otherwise the point animation runs, and it is forward when the new band's
                // max is smaller.
                if (currentIndicator.weight_max == weightBean.weight_max) {
                    doSmallScaleNCPAnimation(true, x, y, tot)
                } else {
                    doIndicatorAnimation(currentIndicator.weight_max > weightBean.weight_max, x, y, tot)
                }
            }
        }
    }

    private fun doIndicatorAnimation(isForward: Boolean, x: Double, y: Double, tot: Double) {
        var indicatorAnim: ObjectAnimator?
        val indicatorView1 = indicatorView
        if (indicatorView1 != null) {
            if (isForward) {
                indicatorAnim = ObjectAnimator.ofInt(mPointView!!, "pointRadius", indicatorView1.innerRadius.toInt(), indicatorView1.outRadius.toInt())
            } else {
                indicatorAnim = ObjectAnimator.ofInt(mPointView!!, "pointRadius", indicatorView1.outRadius.toInt(), indicatorView1.innerRadius.toInt())
            }
            indicatorAnim.duration = 2000L
            indicatorAnim.addListener(object : Animator.AnimatorListener {
                // The NCP view fades out here without fading back in (hasNext false). It reappears
                // only after the 2000 ms radius animation ends.
                override fun onAnimationStart(animator: Animator) {
                    mPointView?.visibility = View.VISIBLE
                    indicatorView?.visibility = View.GONE
                    indicatorView?.postNewData(x, y, tot)
                    doSmallScaleNCPAnimation(false, x, y, tot)
                }

                override fun onAnimationEnd(animator: Animator) {
                    mPointView?.visibility = View.GONE
                    indicatorView?.visibility = View.VISIBLE
                    doBigScaleNCPAnimation(x, y, tot)
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            indicatorAnim.start()
        }
    }

    internal fun doBigScaleNCPAnimation(x: Double, y: Double, tot: Double) {
        val scaleAnim = ObjectAnimator.ofFloat(ncpView!!, "alpha", 0f, 1f)
        scaleAnim.duration = 500L
        scaleAnim.addListener(object : AnimatorListenerAdapter() {
            // New data is posted as the fade-in starts, so it becomes visible while alpha rises.
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                ncpView?.postNewData(x, y, tot)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}
        })
        scaleAnim.start()
    }

    private fun doSmallScaleNCPAnimation(hasNext: Boolean, x: Double, y: Double, tot: Double) {
        val scaleAnim = ObjectAnimator.ofFloat(ncpView!!, "alpha", 1f, 0f)
        scaleAnim.duration = 500L
        scaleAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Fade the view back in with the new data when no indicator animation follows
                if (hasNext) {
                    doBigScaleNCPAnimation(x, y, tot)
                }
            }
        })
        scaleAnim.start()
    }

    inner class ScoreRemarkBean(val sValue: Int, val eValue: Int, var value: Double, val title: Int, val content: Int)

    private fun getScoreRemark(degree: Double, input_time: Int): ScoreRemarkBean {
        val scoreRemarkBeanList = listOf(
                ScoreRemarkBean(100, 90, 0.0, R.string.pa_result_remark_1_title, R.string.pa_result_remark_1_cont),
                ScoreRemarkBean(90, 75, 0.0, R.string.pa_result_remark_2_title, R.string.pa_result_remark_2_cont),
                ScoreRemarkBean(75, 55, 0.0, R.string.pa_result_remark_3_title, R.string.pa_result_remark_3_cont),
                ScoreRemarkBean(55, 40, 0.0, R.string.pa_result_remark_4_title, R.string.pa_result_remark_4_cont),
                ScoreRemarkBean(40, 30, 0.0, R.string.pa_result_remark_5_title, R.string.pa_result_remark_5_cont)
        )
        /**
         * This last band is the result whenever no band matches.
         */
        var scoreRemarkBean = scoreRemarkBeanList[4]

        /**
         * The input time is clamped to 60..600 and mapped linearly with integer division, so the
         * score always falls between 30 and 100. For example, 60 gives 5400/54 = 100, 300 gives
         * 3720/54 = 68 (68.9 truncated) and 600 gives 1620/54 = 30.
         */
        val finalScore = ((if (input_time > 600) 600 else if (input_time < 60) 60 else input_time) * -7 + 5820) / 54
        /**
         * Neighbouring bands share their end values, and the first match wins, so a score of
         * exactly 90 lands in the first band.
         */
        for (i in scoreRemarkBeanList.indices) {
            val bean = scoreRemarkBeanList[i]
            if (finalScore <= bean.sValue && finalScore >= bean.eValue) {
                scoreRemarkBean = bean
                break
            }
        }
        /**
         * The band list is rebuilt on every call, so setting value here touches no other result.
         */
        scoreRemarkBean.value = finalScore.toDouble()
        return scoreRemarkBean
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        // 1401: stop all exposures
        if (event.eventType == 1401) {
            LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All1")
            ThreadUtils.runOnUiThread {
                // A stop-all request ends the polar align only while the start box shows level 2.
                if (startCheckBox?.imageLevel == 2) {
                    LogUtil.e(TAG, "MyEventMessage.ACTION_STOP_EXPOSURE_All")
                    stopPA()
                }
            }
        }
    }

    private fun isIn3PPA(): Boolean {
        // No posted value counts as not being in three-point mode.
        return ASIService.is3pa.lastPostValue ?: false
    }

    fun transformDouble2Arcsec(arcsec: Double, needAbs: Boolean = true): String {
        var sgn = ""
        val plus = "+"
        val minus = "-"
        val third_zero = ""
        val arcsecFloat = arcsec / 3600
        var arcsecInt = 0
        var arcminInt = 0
        var arcminFloat = 0.0
        var arcsecFormat = 0
        sgn = if (arcsecFloat > 0.0) {
            plus
        } else if (arcsecFloat == 0.0) {
            third_zero
        } else {
            minus
        }
        // The input is divided by 3600 above, so this is whole degrees, followed by minutes and
        // rounded seconds. For example, 3725 gives 1.0347, which splits into 1, 2 and 5.
        arcsecInt = Math.abs(arcsecFloat).toInt()
        arcminFloat = 60 * Math.abs(arcsecFloat) - arcsecInt * 60
        arcminInt = arcminFloat.toInt()
        arcsecFormat = Math.round(Math.abs(arcsecFloat) * 3600 - arcsecInt * 3600 - arcminInt * 60).toInt()
        //格式化
        return String.format(Locale.ENGLISH, Constants.format_dec, if (needAbs) sgn else "", arcsecInt, arcminInt, arcsecFormat)
    }

    private fun uploadPaResult() {
        // The score is taken from countSec at call time, but the payload below reads countSec and
        // the errors when the zip result arrives.
        val scoreRemark = getScoreRemark(fianl_dist_arcsec, countSec)
        // Kotlin turns a null value into the text "null" here.
        val sn = ASIService.guid.lastPostValue.toString()
        val location = ASIService.locationForStar.lastPostValue
        val apiUrl = "https://api.vendor.example/asiair/v1/pa"

        // This step always yields false after a 500 ms delay. Because zip waits for both steps,
        // the combined result is just whether a mount name is known.
        val observableStep1 = Observable.just(1).map {
            try {
                val bool = false
                Thread.sleep(500L)
                bool or false
            } catch (e: Exception) {
                false
            }
        }.subscribeOn(Schedulers.io())
        val observableStep2 = Observable.just(1).map {
            try {
                val bool = ASIService.openedMountName.lastPostValue != null
                val bool2 = bool
                bool2 or false
            } catch (e: Exception) {
                false
            }
        }.subscribeOn(Schedulers.io())
        Observable.zip(observableStep1, observableStep2, BiFunction<Boolean, Boolean, Boolean> { step1, step2 ->
            step1 or step2
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({ step1Zip2 ->
                    tvResultTitle?.text = ""
                    tvResultCont?.text = getString(R.string.pa_state_succeed_hint)

                    val json = JsonObject().apply {
                        addProperty("sn", sn)
                        addProperty("latitude", location?.latitude)
                        addProperty("longitude", location?.longitude)
                        addProperty("consuming", countSec)
                        addProperty("device", SystemUtil.getPhoneSystemInfo())
                        addProperty("altError", fianl_dist_y.toString())
                        addProperty("azError", fianl_dist_x.toString())
                        addProperty("totError", fianl_dist_arcsec.toString())
                        addProperty("mainCam", getMainCameraName())
                        addProperty("mount", getMountName())
                        addProperty("ranking", scoreRemark.value.toInt())
                    }
                    val uploadIntent = Intent(context, ThirdService::class.java).apply {
                        putExtra("type", TYPE)
                        putExtra("eventId", UUID.randomUUID().toString())
                        putExtra("url", apiUrl)
                        putExtra("json", json.toString())
                    }
                    // A direct post is tried only when a mount is open. Otherwise the service gets
                    // the payload, and a failed post also falls back to it.
                    if (step1Zip2) {
                        OkGo.post<String>(apiUrl).upJson(json.toString()).execute(object : StringCallback() {
                            override fun onSuccess(response: Response<String>) {}

                            override fun onError(response: Response<String>) {
                                super.onError(response)
                                // Hand the result to the background service when the direct upload fails
                                doUploadByService(uploadIntent)
                            }
                        })
                    } else {
                        doUploadByService(uploadIntent)
                    }
                }, {
                    it.printStackTrace()
                })
    }

    private fun doUploadByService(intent: Intent) {
        try {
            // Nothing starts without a context, and a failure to start the service is only logged.
            context?.let {
                ContextCompat.startForegroundService(it, intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMainCameraName(): String {
        // "none" is reported unless a main camera is flagged open. If several listed devices are
        // open, the last one wins.
        var mainCameraName1 = "none"
        if (ASIService.isMainCameraOpened.lastPostValue == true) {
            ASIService.mainCameraAirLiveData.lastPostValue?.let {
                run {
                    for (device in it) {
                        if (device.isOpened) {
                            mainCameraName1 = device.name

                        }
                    }
                }
            }
        }
        return mainCameraName1
    }

    private fun getMountName(): String {
        var mainCameraName1 = ASIService.openedMountName.lastPostValue
        // "manual" is reported when no mount name has been posted.
        return mainCameraName1 ?: "manual"
    }

    companion object {
        val FRAG_TAG: String = PaInPreviewFragment::class.java.simpleName
        /**
         * The full class name is sent to the service as the "type" extra.
         */
        val TYPE: String = PaInPreviewFragment::class.java.name
    }


}
