package com.ixvivio.asiair.fragment

import android.content.ServiceConnection
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.AirImageDisplay
import com.ixvivio.asiair.socket.callback.ImageReceivedListener
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.utils.AirUtils
import com.ixvivio.asiair.utils.SpKey
import com.ixvivio.asiair.utils.ThreadUtils
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager
import com.ixvivio.asiair.view.widget.snackbar.MySnackBar
import com.drabenix.baselibrary.widget.CustomDialog
import org.opencv.core.Mat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService

class GuiderFragment : BaseFragment() {

    private val TAG = "GuiderFragment"

    /**
     * 图片加载类
     */
    private var airImgDisplay: AirImageDisplay? = null


    /**
     * Socket服务链接类
     */
    private var serverConnection: ServiceConnection? = null
    private var mBinder: ASIService.AirBinder? = null


    private var snackBar: MySnackBar? = null





    /**
     * 重新显示曲线 先置为false
     */
    private var mShouldReShowGraph = false


    /**
     * 当前状态
     */
    private var currentState: String? = null

    private var tipDialog: CustomDialog? = null

    private var combinedChartManager: DynamicCombinedChartManager? = null
    private val yScaleBtnValueArray = arrayOf(0.0f, 0.5f, 1.5f)
    private val xScaleBtnValueArray = arrayOf(200, 240, 100, 120, 50, 60, 20, 30)
    private var currentRaAggrVal = 0
    private var currentDecAggrVal = 0




    /**************************************  Socket相关  */
    private val getImgThread : ExecutorService  = ThreadUtils.newSingleThreadExecutor("imageGet")

    private val airImgServer : AirImgServer = AirImgServer(object : ImageReceivedListener{
        override fun onImageReceived(mat: Mat) {

            // Image loading runs on the single "imageGet" thread, so frames are loaded one at a
            // time in arrival order. The isAdded check skips frames that arrive after the fragment
            // has been detached.
            getImgThread.execute(Runnable {
                if (airImgDisplay != null) {
                    if (isAdded)
                        airImgDisplay?.loadImg(mat)
                }

            })
        }

        override fun onConnect() {

            getImgThread.execute(Runnable {
                // The flag is cleared on every connect. Doing it on the executor keeps it ordered
                // with image loads queued before it.
                SPUtils.getInstance().put(SpKey.GUIDER_IS_STILL_CROSSED,false)
            })

            // Reset the view when no image has arrived for 1.5 s
            imageCheckTimer = Timer()
            // The first check runs 200 ms after connecting and then every 200 ms. If the last
            // frame arrived at t = 0, the tick at 1600 ms sees 1600 > 1500 and resets the view. A
            // reset therefore lands between 1.5 s and 1.7 s after the last frame.
            imageCheckTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // The comparison is strict, so a gap of exactly 1500 ms still counts as live.
                    if (System.currentTimeMillis() - airImgServer.getReceiveImageTime() > 1500) {

                        // This runs on the timer thread. While frames stay missing, it repeats on
                        // every 200 ms tick, not just once.
                        setStarPosition(0f, 0f)
                        // The view reset is queued on the same executor as image loads. It
                        // therefore cannot run in the middle of a frame load, and a frame queued
                        // before it is drawn first.
                        getImgThread.execute(Runnable {
                            if (isAdded) {
                                guiderEmptyLayout?.visibility = View.VISIBLE
                                guiderGraphLayout?.visibility = View.GONE
                                // Only the button background change is posted to the UI thread.
                                // The visibility changes above run on the executor thread.
                                AirUtils.runOnUiThread({
                                    guideStartGuideImgBtn?.setBackgroundResource(R.drawable.guide_star_disable)
                                })

                            }

                        })



                    }
                }
            }, 200, 200)
        }

        override fun onDisconnected() {
            // Disconnect uses the same executor and isAdded guard as image loads, so it is applied
            // after any frames already queued.
            getImgThread.execute(Runnable {
                if(isAdded) {
                    guiderEmptyLayout?.visibility = View.VISIBLE
                    guiderGraphLayout?.visibility = View.GONE

                }
            })
        }

    })


    /** 纵向聚合步长调整 */
    private val aggrStepSize = 1

    /** 视图可变参数 */
    private var mIsFliped: Boolean = false
    private var mSettingIsOpened: Boolean = false
    private var imgOriginalWidth :Double = 0.0
    private var imgOriginalHeight :Double = 0.0

    /**
     * decModeIndex indexes this array, so its valid range is 0..3. The default of 0 maps to
     * R.string.off.
     */
    private val decModeStringIds = arrayOf(
        R.string.off, R.string.auto, R.string.north, R.string.south
    )
    /**
     * This must stay within the bounds of decModeStringIds.
     */
    private var decModeIndex: Int = 0
    private var airViewModel : AirViewModel? = null
    private var guiderCb : ServerCallBack? = null
    private var imageCheckTimer: Timer?=null
    /**
     * Star and lock positions start at 0.0. setStarPosition(0f, 0f) returns the star position to
     * that origin.
     */
    private var starPosX = 0.0
    private var starPosY = 0.0

    private var lockPosX = 0.0
    private var lockPosY = 0.0
    /**
     * Starts at 0 until a value is assigned.
     */
    private var searchRegionRadius = 0

    private var isFirstShowGraph = false

    private var params: WindowManager.LayoutParams? = null

    private var fragmentView: View? = null

    /**
     * Each view is looked up only once, on first access, and the result is cached by lazy. If
     * fragmentView is still null at that moment, null is cached for good. If fragmentView is later
     * replaced, these properties keep pointing at the views from the first one.
     */
    private val batteryProgressBar by lazy { fragmentView?.findViewById<ProgressBar>(R.id.battery_progress_bar) }
    private val exitLayout by lazy { fragmentView?.findViewById<View>(R.id.exit_layout) }
    private val ivBatteryChange by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_battery_change) }
    private val ivHome by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_home) }
    private val llBattery by lazy { fragmentView?.findViewById<View>(R.id.ll_battery) }
    private val overCurrentIv by lazy { fragmentView?.findViewById<ImageView>(R.id.over_current_iv) }
    private val overTempIv by lazy { fragmentView?.findViewById<ImageView>(R.id.over_temp_iv) }
    private val power5vIv by lazy { fragmentView?.findViewById<ImageView>(R.id.power_5v_iv) }
    private val topAirIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_air_iv) }
    private val topEafIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_eaf_iv) }
    private val topCaaIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_caa_iv) }
    private val topEfwIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_efw_iv) }
    private val topEfwSubscriptTv by lazy { fragmentView?.findViewById<TextView>(R.id.top_efw_subscript_tv) }
    private val topGuideCameraIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_guide_camera_iv) }
    private val topMainCameraIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_main_camera_iv) }
    private val topMountIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_mount_iv) }
    private val topStorageIv by lazy { fragmentView?.findViewById<ImageView>(R.id.top_storage_iv) }
    private val tvAppFirmwareVersion by lazy { fragmentView?.findViewById<TextView>(R.id.tv_app_firmware_version) }
    private val tvCmdCount by lazy { fragmentView?.findViewById<TextView>(R.id.tv_cmd_count) }
    private val tvRssi by lazy { fragmentView?.findViewById<TextView>(R.id.tv_rssi) }
    private val underVoltIv by lazy { fragmentView?.findViewById<ImageView>(R.id.under_volt_iv) }
    private val bottomDarkLibTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_dark_lib_tv) }
    private val bottomGainTv by lazy { fragmentView?.findViewById<TextView>(R.id.bottom_gain_tv) }
    private val fpsTv by lazy { fragmentView?.findViewById<TextView>(R.id.fps_tv) }
    private val guiderStarState by lazy { fragmentView?.findViewById<TextView>(R.id.guider_star_state) }
    private val guiderState by lazy { fragmentView?.findViewById<TextView>(R.id.guider_state) }
    private val resolutionValTv by lazy { fragmentView?.findViewById<TextView>(R.id.resolution_val_tv) }
    private val calibrateClear by lazy { fragmentView?.findViewById<View>(R.id.calibrate_clear) }
    private val calibrateClearTv by lazy { fragmentView?.findViewById<TextView>(R.id.calibrate_clear_tv) }
    private val calibrateView by lazy { fragmentView?.findViewById<View>(R.id.calibrate_view) }
    private val calibrationFlip by lazy { fragmentView?.findViewById<View>(R.id.calibration_flip) }
    private val calibrationFlipTv by lazy { fragmentView?.findViewById<TextView>(R.id.calibration_flip_tv) }
    private val calibrationTip by lazy { fragmentView?.findViewById<TextView>(R.id.calibration_tip) }
    private val backBtnInGuider by lazy { fragmentView?.findViewById<View>(R.id.back_btn_in_guider) }
    private val bottomLayout by lazy { fragmentView?.findViewById<View>(R.id.bottom_layout) }
    private val calibrateBtn by lazy { fragmentView?.findViewById<View>(R.id.calibrate_btn) }
    private val calibrateInclude by lazy { fragmentView?.findViewById<View>(R.id.calibrate_include) }
    private val expDisplayCompound by lazy { fragmentView?.findViewById<View>(R.id.exp_display_compound) }
    private val expDisplayTv by lazy { fragmentView?.findViewById<TextView>(R.id.exp_display_tv) }
    private val expInclude by lazy { fragmentView?.findViewById<View>(R.id.exp_include) }
    private val graphMenu by lazy { fragmentView?.findViewById<View>(R.id.graph_menu) }
    private val guideCameraBox by lazy { fragmentView?.findViewById<View>(R.id.guide_camera_box) }
    private val guideCameraImg by lazy { fragmentView?.findViewById<ImageView>(R.id.guide_camera_img) }
    private val guideLoopImgBtn by lazy { fragmentView?.findViewById<View>(R.id.guide_loop_img_btn) }
    private val guideStartGuideImgBtn by lazy { fragmentView?.findViewById<View>(R.id.guide_start_guide_img_btn) }
    private val guideStopImgBtn by lazy { fragmentView?.findViewById<View>(R.id.guide_stop_img_btn) }
    private val guideTopLayout by lazy { fragmentView?.findViewById<View>(R.id.guide_top_layout) }
    private val guiderEmptyLayout by lazy { fragmentView?.findViewById<View>(R.id.guider_empty_layout) }
    private val guiderGraphLayout by lazy { fragmentView?.findViewById<View>(R.id.guider_graph_layout) }
    private val ivGuideTip by lazy { fragmentView?.findViewById<ImageView>(R.id.iv_guide_tip) }
    private val starProfileInclude by lazy { fragmentView?.findViewById<View>(R.id.star_profile_include) }
    private val starProfileLayout by lazy { fragmentView?.findViewById<View>(R.id.star_profile_layout) }
    private val starProfileView by lazy { fragmentView?.findViewById<View>(R.id.star_profile_view) }
    private val tvStarProfilePeak by lazy { fragmentView?.findViewById<TextView>(R.id.tv_star_profile_peak) }
    private val tvStarProfileSize by lazy { fragmentView?.findViewById<TextView>(R.id.tv_star_profile_size) }
    private val dynamicChart by lazy { fragmentView?.findViewById<View>(R.id.dynamic_chart) }
    private val guiderGraphDec by lazy { fragmentView?.findViewById<TextView>(R.id.guider_graph_dec) }
    private val guiderGraphRa by lazy { fragmentView?.findViewById<TextView>(R.id.guider_graph_ra) }
    private val guiderGraphTotal by lazy { fragmentView?.findViewById<TextView>(R.id.guider_graph_total) }
    private val btnClearGraph by lazy { fragmentView?.findViewById<View>(R.id.btn_clear_graph) }
    private val btnCorrection by lazy { fragmentView?.findViewById<View>(R.id.btn_correction) }
    private val btnDecAdd by lazy { fragmentView?.findViewById<View>(R.id.btn_dec_add) }
    private val btnDecMinus by lazy { fragmentView?.findViewById<View>(R.id.btn_dec_minus) }
    private val btnDecMode by lazy { fragmentView?.findViewById<View>(R.id.btn_dec_mode) }
    private val btnGuideScale by lazy { fragmentView?.findViewById<View>(R.id.btn_guide_scale) }
    private val btnRaAdd by lazy { fragmentView?.findViewById<View>(R.id.btn_ra_add) }
    private val btnRaMinus by lazy { fragmentView?.findViewById<View>(R.id.btn_ra_minus) }
    private val tvDecVal by lazy { fragmentView?.findViewById<TextView>(R.id.tv_dec_val) }
    private val tvRaVal by lazy { fragmentView?.findViewById<TextView>(R.id.tv_ra_val) }
    private val expRecycleView by lazy { fragmentView?.findViewById<View>(R.id.exp_recycle_view) }

    companion object {
        /**
         * This holds the same string as TAG.
         */
        val FRAG_TAG = "GuiderFragment"
    }

}
