package com.ixvivio.asiair.fragment

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PreviewFragment : BaseFragment() {
    private var mIsRunning: Boolean = false
    private var customCenterDialog: CustomDialog? = null
    private var annotatingDialog: CustomDialog? = null
    private var findStarDialog: CustomDialog? = null
    private var tempGoToCompleteWithoutDialogDismiss = false
    private var gotoingDialog: CustomDialog? = null
    private var mBinder: ASIService.AirBinder? = null
    private var pageMode: String? = null
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)


    private fun initScopeView() {
        setScopeMoveBtn(scopeMoveNorth, "north")
        setScopeMoveBtn(scopeMoveSouth, "south")
        setScopeMoveBtn(scopeMoveEast, "east")
        setScopeMoveBtn(scopeMoveWest, "west")

        telescopeTargetRaVal?.setOnClickListener { chooseRa() }

        telescopeTargetDecVal?.setOnClickListener { chooseDec() }

        btnGotoTarget?.setOnClickListener {
            when {
                // In focus mode while a run is active, GoTo asks first instead of starting at
                // once.
                pageMode == "focus" && mIsRunning -> {
                    askGoToInFocusDialog()
                }
                else -> {
                    LogUtil.f("GotoTarget", "===> MCP 发起 GoTo")
                    gotoTarget()
                }
            }
        }

        //这里接受的是正在执行Goto过程时候的事件
        ASIService.inAutoGoToProcess.observe(viewLifecycleOwner, Observer {
            // Null values are ignored, so neither the dialog nor the flag changes.
            it ?: return@Observer
            if (it) {
                ASIService.refreshRaDecRate.postValue(1)
                showGotoingWithAutoCenterDialog(false)
            } else {
                // One-shot skip: when this flag is set, the next GoTo end leaves the dialog open
                // and clears the flag, so every later end dismisses it again.
                if (tempGoToCompleteWithoutDialogDismiss) {
                    tempGoToCompleteWithoutDialogDismiss = false
                    return@Observer
                }
                if (gotoingDialog != null) {
                    gotoingDialog?.dismiss()
                }
            }
        })

        //inCustomCenterProcess
        ASIService.inCustomCenterProcess.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it.not()) {
                if (null != customCenterDialog && customCenterDialog!!.isShowing) {
                    customCenterDialog?.dismiss()
                }
            }
        })

        //标注
        ASIService.inAnnotateProcess.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // Only value 0 closes the dialog; any other value leaves it open.
            if (it == 0) {
                if (null != annotatingDialog && annotatingDialog!!.isShowing) {
                    annotatingDialog?.dismiss()
                }
            }
        })

        //找星
        ASIService.inFindStarProcess.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it == 0) {
                if (null != findStarDialog && findStarDialog!!.isShowing) {
                    findStarDialog?.dismiss()
                }
            }
        })

        //联动
        ASIService.currentMountRaDecPosn.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val ra = it.ra
            val dec = it.dec

            // The target fields follow the mount position only while the RA field has no tag. Once
            // a tag is set, mount updates stop overwriting what is shown.
            if (telescopeTargetRaVal?.tag == null) {
                setChooseObjectRa(ra)
                setChooseObjectDec(dec)
            }
        })
        //收起操控菜单
        scopeMoveLayoutHandle?.setOnClickListener {
            closeScopeMovePanel()
            //速度选择条展开时一并收起
            if (null != speedRange && speedRange!!.visibility == View.VISIBLE) {
                (ASIService.mountSpeedList.lastPostValue as List<String>?)?.let {
                    if (it.size <= 1) {
                        return@setOnClickListener
                    } else {
                        llMcpSpeed?.performClick()
                    }
                }
            }
        }
        //打开操控菜单
        scopeMoveLayoutHandle2?.setOnClickListener {
            //展开
            openScopeMovePanel()
        }
        llMcpSpeed?.setOnClickListener {
            (ASIService.mountSpeedList.lastPostValue as List<String>?)?.let {
                if (it.size <= 1) {
                    ToastUtil.showToast(R.string.scope_speed_only_one)
                    return@setOnClickListener
                }
            } ?: return@setOnClickListener
            if (null != speedRange && speedRange!!.visibility == View.VISIBLE) {
                tvMcpMoveSpeed?.visibility = View.GONE
                speedRange?.visibility = View.GONE
                scopeMoveRateTv?.setTextColor(resources.getColor(R.color.color_15_light_text_tip))
                (speedRange?.dispose as? Disposable)?.dispose()
                speedRange?.dispose = null
            } else {
                tvMcpMoveSpeed?.visibility = View.VISIBLE
                speedRange?.visibility = View.VISIBLE
                scopeMoveRateTv?.setTextColor(resources.getColor(R.color.color_15_light_ele_checked))
                // Auto-hide the speed bar after 5 seconds. Binding to ON_DESTROY stops the timer
                // from touching the views after the fragment is destroyed.
                speedRange?.dispose = Observable.just(1)
                    .delay(5, TimeUnit.SECONDS)
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe {
                        tvMcpMoveSpeed?.visibility = View.GONE
                        speedRange?.visibility = View.GONE
                        scopeMoveRateTv?.setTextColor(resources.getColor(R.color.color_15_light_text_tip))
                        speedRange?.dispose = null
                    }
            }
        }
        //追踪
        llMcpTracking?.setOnClickListener {
            val mountAbilities = ASIService.mountAbilities.lastPostValue
            // Unknown abilities (null) still allow toggling; only a mount that reports no tracking
            // support is blocked.
            if (mountAbilities != null && !mountAbilities.isSupportTrack) {
                return@setOnClickListener
            }
            // A null or false tracking state turns tracking on; only true turns it off.
            val enable = ASIService.isMountTracking.lastPostValue != true
            Constants.needTipForNewTrackState = enable
            mBinder?.setScopeTrackState(enable)

            VibrateUtils.vibrate(100L)
        }
        //追踪
        ASIService.isMountTracking.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val mountAbilities = ASIService.mountAbilities.lastPostValue
            // The dot is gray whenever abilities are unknown or tracking is unsupported, whatever
            // the tracking value is.
            if (mountAbilities != null && mountAbilities.isSupportTrack) {
                viewTrackingState?.background = if (it == true) {
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_oval_green, null)
                } else {
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_oval_red, null)
                }
            } else {
                viewTrackingState?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shape_oval_gray, null)
            }
        })
    }

    /**
     * GoTo按钮可用
     */
    fun setGoToBtnEnable(isEnable: Boolean) {
        // Applies only in "preview" and "rtmp" modes. It posts to the UI thread, so it may be
        // called from any thread.
        if (pageMode == "preview" || pageMode == "rtmp") {
            ThreadUtils.runOnUiThread {
                btnGotoTarget?.isEnabled = isEnable
            }
        }
    }

    /**
     * 收起赤道仪操控菜单
     */
    private fun closeScopeMovePanel() {
        val set = AnimationSet(false)
        // Slide right by the body's measured width. Before layout the width is 0, so nothing
        // moves. fillAfter keeps the end offset after the animation.
        val animation =
            TranslateAnimation(0f, scopeMoveLayoutBody?.measuredWidth?.toFloat() ?: 0f, 0f, 0f)
        animation.duration = 150
        animation.fillAfter = true
        set.addAnimation(animation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                scopeMoveLayoutHandle?.visibility = View.INVISIBLE
                scopeMoveLayoutHandle2?.visibility = View.VISIBLE
                scopeMoveLayoutBody?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        scopeMoveLayoutInner?.startAnimation(set)
    }

    /**
     * 展开赤道仪操控菜单
     */
    private fun openScopeMovePanel() {
        val set = AnimationSet(false)
        val animation =
            TranslateAnimation(scopeMoveLayoutBody?.measuredWidth?.toFloat() ?: 0f, 0f, 0f, 0f)
        animation.duration = 150
        animation.fillAfter = true
        set.addAnimation(animation)
        set.setAnimationListener(object : Animation.AnimationListener {
            // Show the body before it slides in, so it is visible during the animation and not
            // only at its end.
            override fun onAnimationStart(animation: Animation) {
                scopeMoveLayoutHandle?.visibility = View.VISIBLE
                scopeMoveLayoutHandle2?.visibility = View.INVISIBLE
                scopeMoveLayoutBody?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                scopeMoveLayoutHandle?.visibility = View.VISIBLE
                scopeMoveLayoutHandle2?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        scopeMoveLayoutInner?.startAnimation(set)
    }

}
