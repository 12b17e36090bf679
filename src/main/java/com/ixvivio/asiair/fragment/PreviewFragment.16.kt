package com.ixvivio.asiair.fragment

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.jsonbean.EafState
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.view.widget.AirCheckedView

class PreviewFragment : BaseFragment() {
    private var stateBarVisible = false
    private var topLayout: View? = null
    private var guiderGraphLayout: View? = null


    private var mIsRunning = false

    private var mIsRecording = false



    var pageMode = "stack"
        set(page) {
            // Only "stack" sets liveFirstImageFlag. Any other page clears it.
            if (page == "stack") {
                liveFirstImageFlag = true
            } else {
                liveFirstImageFlag = false
            }
            field = page
            ASIService.pageModel.postValue(page)
        }

    @Volatile
    private var liveFirstImageFlag = false

    private var roiStatus: AirLiveData<Boolean>? = null
    private var whichPage: AirLiveData<Int>? = null


    fun showOrHideStateBar(show: Boolean) {
        stateBarVisible = show
        if (show) {
            topLayout?.visibility = View.VISIBLE
            val page = whichPage?.lastPostValue
            // On page 3 these layouts keep whatever visibility they already had.
            if (page != 3) {
                getLeftCtrlLayout()?.visibility = View.VISIBLE
                guiderGraphLayout?.visibility =
                    if (getGuideCompound()?.isChecked == true) View.VISIBLE else View.INVISIBLE
                getSkyMapLayout()?.visibility =
                    if (page == 0 || page == 2 || page == 6 || page == 4) View.VISIBLE else View.GONE
                if (getHistLayout() != null) {
                    getHistLayout()?.visibility = if (getHistCompound()?.isChecked == true) View.VISIBLE else View.INVISIBLE
                }
                getProcessLayout()?.visibility =
                    if (getProcessBtn()?.isChecked == true) View.VISIBLE else View.INVISIBLE
            }

        } else {
            topLayout?.visibility = View.GONE
            getSkyMapLayout()?.visibility = View.GONE
            getHistLayout()?.visibility = View.GONE
            getProcessLayout()?.visibility = View.GONE

            getLeftCtrlLayout()?.visibility = View.INVISIBLE
            guiderGraphLayout?.visibility = View.INVISIBLE
            computeVideoProcessLayoutVisibility(false)
            getVideoRoiBtn()?.isChecked = false
        }
        getPageMenuLayout()?.visibility = View.GONE
        getBinPickerLayout()?.visibility = View.GONE
        getExpPickerLayout()?.visibility = View.GONE

        unCheckExpCheckBox()

        // Runs after the menus and pickers above are set to GONE, because the scope-move check
        // requires them to be GONE.
        computeScopeMoveLayoutVisibility()
        computeFocuserControlLayoutVisibility()

    }


    fun computeFocuserControlLayoutVisibility() {
        // With no page posted yet, nothing is changed, not even the focuser button.
        val page = whichPage?.lastPostValue ?: return
        if (page == 0 || page == 1 || page == 5) {
            ThreadUtils.runOnUiThread {
                val isShow =
                    (ASIService.focuserConnectState.lastPostValue as EafState?)?.state.let {
                        it == "idle" || it == "moving"
                    }
                if (isShow) {
                    getFocuserBtn()?.visibility = View.VISIBLE
                } else {
                    getFocuserBtn()?.visibility = View.GONE
                }
                // This also reads stateBarVisible, so the focus panel stays hidden while the state
                // bar is hidden.
                if (isShow && getFocuserBtn()?.isChecked == true && stateBarVisible) {
                    getFcpLayout()?.visibility = View.VISIBLE
                    getFcpPlaceholderLayout()?.visibility = View.VISIBLE
                } else {
                    getFcpLayout()?.visibility = View.GONE
                    getFcpPlaceholderLayout()?.visibility = View.GONE
                }


            }
        } else {
            ThreadUtils.runOnUiThread {
                getFocuserBtn()?.isChecked = false
                getFocuserBtn()?.visibility = View.GONE
            }
        }
    }

    private fun computeScopeMoveLayoutVisibility(): Int {
        val visible = ASIService.mountAbilities.lastPostValue?.let {
            // Missing mount abilities mean hidden. A null page passes the page test. Every menu,
            // picker and video panel must already be GONE, so callers hide those before calling
            // this.
            it.isSupportMove && ASIService.isMountOpened.lastPostValue == true && roiStatus?.lastPostValue != true && stateBarVisible
                    && (whichPage?.lastPostValue.let { page ->
                page != 2 && page != 6 && page != 3 && page != 4
            })
                    && getPageMenuLayout()?.visibility == View.GONE && getBinPickerLayout()?.visibility == View.GONE
                    && getExpPickerLayout()?.visibility == View.GONE && getVideoTiaojieLayout()?.visibility == View.GONE
                    && getVideoRoiLayout()?.visibility == View.GONE

        } ?: false
        // INVISIBLE rather than GONE keeps the layout's space when it is not shown.
        val v = if (visible) View.VISIBLE else View.INVISIBLE
        ThreadUtils.runOnUiThread {
            getScopeMoveLayout()?.visibility = v
        }
        return v
    }

    fun computeVideoProcessLayoutVisibility(show: Boolean) {
        getVideoTiaojieLayout()?.visibility = if (show) View.VISIBLE else View.GONE
        getPageMenuLayout()?.visibility = View.GONE
        getBinPickerLayout()?.visibility = View.GONE
        getExpPickerLayout()?.visibility = View.GONE
        computeScopeMoveLayoutVisibility()
    }


    fun setVideoROIEnable(enable: Boolean) {
        if (!enable) {
            getVideoRoiBtn()?.isChecked = false
        }
        getVideoRoiBtn()?.isEnabled = enable
    }

    fun computeVideoROILayoutVisibility(show: Boolean) {
        getVideoRoiLayout()?.visibility = if (show) View.VISIBLE else View.GONE
    }


    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume")
        Constants.isAirActivityOn = true
    }


    /**
     * With enable true, the button is written on the calling thread. Only the disable path posts
     * to the UI thread.
     */
    fun enableSolveBtn(enable: Boolean) {
        if (enable) {
            val isSolveServiceStart =
                ASIService.serviceConnectStateLiveData.lastPostValue ?: false
            // The button is enabled only when an image is shown and the solve service is
            // connected. A missing connection state counts as not connected.
            getIdentifyBtn()?.isEnabled = hasImgInUI() && isSolveServiceStart
        } else {
            ThreadUtils.runOnUiThread {
                getIdentifyBtn()?.isEnabled = false
            }

        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause")
        Constants.isAirActivityOn = false
    }


    fun getFocusRoiBtnView(): AirCheckedView? {
        return getFocusRoiBtn()
    }

    fun restartVideo() {
        getVideoPlayer()?.apply {
            // Only a playing player is restarted. A paused one stays paused.
            if (isPlaying) {
                pause()
                start()
            }
        }
    }

    var recording: Boolean
        get() = mIsRecording
        set(isRunning) {
            mIsRecording = isRunning
        }

    var running: Boolean
        get() = mIsRunning
        set(isRunning) {
            mIsRunning = isRunning
            // Only the running state is posted to the service. The recording setter just stores
            // its flag.
            ASIService.mainCameraIsRunning.postValue(isRunning)
        }

    /**
     * Returns "" while detached, because getString needs an attached context and throws otherwise.
     */
    private fun getMyString(strId: Int): String {
        return if (isAdded) {
            getString(strId)
        } else {
            ""
        }
    }

    private fun getMyString(strId: Int, vararg strArg: Any?): String {
        return if (isAdded) {
            getString(strId, *strArg)
        } else {
            ""
        }
    }
}
