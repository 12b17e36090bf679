/*
 * Drives a sky-map screen: the activity configures a GLRender from launch extras, polls it once a
 * second for a JSON snapshot of what lies under the field of view, and copies that snapshot into
 * the view models that feed the bound layout. User actions such as zoom, compass mode, camera
 * rotation, mosaic planning, search, goto and align change view-model flags and call native
 * methods on the renderer. Requests meant for the hardware side go out as EventMsgBean commands
 * over HermesEventBus, and their replies come back through onGetMessage. Each getMsg,
 * getPlanMosaicJson and nativeGoToPostionAndName call is wrapped in mRender.lock, and delayed or
 * background Rx chains are bound to ON_DESTROY through rxLifecycleProvider.
 */
package com.ixvivio.newstartmap

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.widget.XPopupMap
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.BaseConstants
import com.valsanor.basemode.glide.SvgSoftwareLayerSetter
import com.valsanor.basemode.interf.MyCallBack
import com.valsanor.basemode.log.PLog
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.ixvivio.newstartmap.base.BaseActivity
import com.ixvivio.newstartmap.bean.AirPlanResponseBean
import com.ixvivio.newstartmap.bean.EquatorialCoordinates
import com.ixvivio.newstartmap.bean.EventMsgBean
import com.ixvivio.newstartmap.bean.MapBean
import com.ixvivio.newstartmap.bean.PlanMosaicBean
import com.ixvivio.newstartmap.bean.PlanNativeBean
import com.ixvivio.newstartmap.databinding.ActivityMapBinding
import com.ixvivio.newstartmap.entity.PopUrlsEntity
import com.ixvivio.newstartmap.entity.TargetEntity
import com.ixvivio.newstartmap.utils.AnimationUtils
import com.ixvivio.newstartmap.utils.ConsMap
import com.ixvivio.newstartmap.utils.DEC
import com.ixvivio.newstartmap.utils.RA
import com.ixvivio.newstartmap.utils.ToastUtil
import com.ixvivio.newstartmap.utils.Util
import com.ixvivio.newstartmap.utils.ZEventUtils
import com.ixvivio.newstartmap.view.Pop8AccuracyView
import com.ixvivio.newstartmap.view.PopStarInfoPopView
import com.ixvivio.newstartmap.viewmodel.StarViewInfoModel
import com.ixvivio.newstartmap.viewmodel.StarViewModel
import com.drabenix.baselibrary.util.ConsParam
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.drabenix.baselibrary.widget.VerticalFloatScaleView
import com.drabenix.baselibrary.widget.utils.DrawUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Also acts as the SensorEventListener for the accelerometer and magnetic sensors, so sensor
 * callbacks and UI work share this one object and its fields.
 */
class SkMapActivity : BaseActivity<ActivityMapBinding>(), SensorEventListener {

    /**
     * Every Rx chain here composes bindUntilEvent(ON_DESTROY) from this provider, so a pending
     * delay or background parse is dropped once the activity is destroyed instead of touching
     * mBinding afterwards.
     */
    val rxLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)

    /**
     * Created on first use and shared by the GL view, the timer thread and the Rx worker threads;
     * its lock field is what serialises text reads across those threads.
     */
    val mRender by lazy {
        GLRender(this)
    }
    /**
     * Set only in initView, and only true when both sensor registrations succeed; onResume
     * re-registers and the compass button refuses to work while it is false.
     */
    private var supportSensor = false
    /**
     * Lazily fetched so the service is only looked up once the sensors are first needed.
     */
    private val mSensorManager by lazy {
        getSystemService(SENSOR_SERVICE) as SensorManager
    }
    private val mAccelerometer by lazy {
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
    private val mMagneticField by lazy {
        mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    /**
     * Hold the latest raw arrays from each sensor; the magnetic callback only forwards data once
     * both are non-null, so nothing reaches the renderer until each sensor has reported at least
     * once.
     */
    private var accelerometerValues: FloatArray? = null
    private var magneticFieldValues: FloatArray? = null

    /**
     * The accuracy popup is built once and kept with isDestroyOnDismiss(false), so later accuracy
     * drops re-show the same instance rather than stacking new ones.
     */
    private var pop8: BasePopupView? = null

    /**
     * The camera frame values captured from the launch intent; a later rotation-angle reply (event
     * code 8) reuses width, height and focus with the new angle to rebuild the camera frame, but
     * only if isFovShown was set.
     */
    private var isFovShown = false
    private var fovWidth = 0.0
    private var fovHeight = 0.0
    private var fovFocus = 0
    private var fovAngle = 0.0

    private val matrix = FloatArray(16)

    /**
     * Holds the observable UI state and the lists the layout binds to; both this and
     * mViewModelInfo are written from the timer thread's callback and from click handlers.
     */
    val mViewModel by lazy {
        StarViewModel(this)
    }

    private val mViewModelInfo by lazy {
        StarViewInfoModel(this)
    }

    /**
     * Source of the community work list shown in the star info popup opened by showPopInfo.
     */
    private val workViewModel by lazy {
        WorkViewModel()
    }

    /**
     * Request types sent with the air-state check (event code 7); the reply echoes the same value
     * back in eventValue, which is how onGetMessage decides between goto and align.
     */
    private val GOTO_TARGET = 1
    private val ALIGN_MOUNT = 3

    /**
     * Kept weakly so this field alone does not keep a dismissed popup alive.
     */
    var popInfo: WeakReference<BasePopupView>? = null

    /**
     * The task runs on the Timer's own background thread, first after 100 ms and then every 1000
     * ms (see initView); onDestroy cancels the timer.
     */
    var timer = Timer()
    var task: TimerTask = object : TimerTask() {
        override fun run() {
            doGetStringEvent()
        }
    }
    /**
     * Refreshes the clock text and, when the renderer is ready, pulls its current status JSON,
     * skips it if empty or equal to lastJson, and turns it into view-model state on the UI thread.
     * Runs on the timer thread, on an Rx worker after a search result, and after the first render
     * setup, so every UI write is posted.
     */
    private fun doGetStringEvent() {
        val calendar = Calendar.getInstance()
        // The clock text is posted to the root view because this method normally runs off the main
        // thread.
        mBinding.root.post {

            val format = SimpleDateFormat("HH:mm")
            mViewModel.time.set(format.format(calendar.time).toString())
        }

        // Until the renderer reports ready, no JSON is read and only the clock updates.
        if (mRender.ready) {
            // The lock is released in finally, so an exception from getMsg leaves str empty and
            // the method returns at the next check.
            mRender.lock.lock()
            var str: String? = "";
            try {
                str = mRender.getMsg()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mRender.lock.unlock()
            }
            if (str.isNullOrEmpty() || str == mViewModel.lastJson) {
                return
            }
            try {
                // A malformed JSON string throws here and is swallowed by the outer catch, leaving
                // the previous view-model state in place.
                var bean: MapBean = Gson().fromJson(str, MapBean::class.java)
                mViewModel.lastTokenBean = bean
                // Everything below touches bound observables and views, so it is moved to the UI
                // thread in one block.
                ThreadUtils.runOnUiThread {
                    mViewModelInfo.setMapBean(bean, mViewModelInfo.fovEnable.get())
                    mViewModel.mapBean = bean
                    mViewModel.lockStar.set(bean.selection == true)
                    mViewModelInfo.selectName = bean.name ?: bean.search_name ?: ""
                    // For one second after the last goto the slide-finished flag is forced to
                    // false, so a stale Is_stop_slide from before the move cannot mark the
                    // animation as done early.
                    if (System.currentTimeMillis() - mRender.lastGotoTime > 1000) {
                        mViewModel.skyAnimationFinish.set(bean.Is_stop_slide == true)
                    } else {
                        if (mViewModel.skyAnimationFinish.get()) {
                            mViewModel.skyAnimationFinish.set(false)
                        }
                    }
                    // Mirrors the live touch state into the lazy copy on every tick, so the lazy
                    // flag lags the real one by at most one poll.
                    mViewModel.touchLazyState.set(mViewModel.touch.get())

                    // lastCenter starts true whenever a centred token exists and is cleared below
                    // if the map has moved away from it.
                    var lastCenter = mViewModel.lastCenterTokenBean != null
                    mViewModel.lastCenterTokenBean?.let {
                        // A token whose tagName already equals the search name counts as still
                        // centred without any coordinate check; otherwise both axes must stay
                        // within 0.1. Example: token ra 10.00 and dec 41.20, snapshot ra 10.05 and
                        // dec 41.35, gives dra 0.05 but ddec 0.15, so lastCenter becomes false.
                        if (it.tagName == null
                                    || it.tagName != bean.search_name
                        ) {
                            // A missing coordinate falls back to a 0.5 difference, which is above
                            // the 0.1 limit, so an absent FOV centre always counts as moved.
                            val dra = bean.fov_center_equatorial_coordinates?.ra?.let { ra -> ra - it.ra }
                                ?: 0.5
                            if (abs(dra) >= 0.1) {
                                lastCenter = false
                            } else {
                                val did =
                                    bean.fov_center_equatorial_coordinates?.dec?.let { dec -> dec - it.dec }
                                        ?: 0.5
                                if (abs(did) >= 0.1) {
                                    lastCenter = false
                                }
                            }
                        }
                    }
                    PLog.e("wss lastCenter =$lastCenter lra=${mViewModel.lastCenterTokenBean?.ra} thisra=${bean.fov_center_equatorial_coordinates?.ra} this name=${mViewModel.lastCenterTokenBean?.name}")
                    ThreadUtils.runOnUiThread {
                        mViewModel.lastSelect.set(lastCenter)
                    }
                    // Not centred on a token: the bottom panel shows the snapshot's search name,
                    // or the generic FOV label, and the FOV centre position.
                    if (!lastCenter) {
                        mViewModel.bottomLine1.set(
                            if (bean.search_name.isNullOrEmpty()) getString(
                                R.string.skyatlas_fov
                            ) else bean.search_name
                        )
                        // If the FOV centre is null, lines two and three keep their previous text.
                        bean?.fov_center_equatorial_coordinates?.apply {
                            mViewModel.bottomLine2.set(RA(this.ra ?: 0.0).raString)
                            mViewModel.bottomLine3.set(DEC(this.dec ?: 0.0).decString)
                        }
                        // The same SVG is loaded into both icon views; a failed load shows
                        // ic_view_center_map, and an empty icon type loads that drawable directly.
                        bean.search_icontype.isNullOrEmpty().let {


                            if (!it) {
                                // Icon files are looked up as PATH_SKYMAP_DATA_IMG/<icontype>.svg,
                                // for example "/galaxy.svg" for an icon type of "galaxy".
                                val uri =
                                    ConsMap.PATH_SKYMAP_DATA_IMG + "/${bean.search_icontype}.svg"
                                Glide.with(this).`as`(PictureDrawable::class.java)
                                    .listener(SvgSoftwareLayerSetter())
                                    .error(R.drawable.ic_view_center_map)
                                    .load(
                                        uri
                                    ).into(mBinding.imageView4)
                                Glide.with(this).`as`(PictureDrawable::class.java)
                                    .listener(SvgSoftwareLayerSetter())
                                    .error(R.drawable.ic_view_center_map)
                                    .load(
                                        uri
                                    ).into(mBinding.imageView42)
                            } else {
                                Glide.with(this).load(R.drawable.ic_view_center_map)
                                    .into(mBinding.imageView4)
                                Glide.with(this).load(R.drawable.ic_view_center_map)
                                    .into(mBinding.imageView42)
                            }
                        }

                    } else {
                        // Recording the current search name as the tag means later ticks with the
                        // same name keep the token centred even as the view drifts past the 0.1
                        // limit.
                        mViewModel.lastCenterTokenBean?.apply {
                            this.tagName = bean.search_name
                        }
                        // Centred on a token: the panel shows the token's own name, ra and dec
                        // rather than the snapshot's, so a search result keeps its label while the
                        // map settles.
                        mViewModel.lastCenterTokenBean?.apply {
                            mViewModel.bottomLine1.set(
                                if (this.name.isNullOrEmpty()) getString(
                                    R.string.skyatlas_fov
                                ) else this.name
                            )
                            mViewModel.bottomLine2.set(RA(this.ra).raString)
                            mViewModel.bottomLine3.set(DEC(this.dec).decString)

                            // The token's icon type wins; when it is empty the snapshot's search
                            // icon type is tried, and only then the default drawable.
                            this.icontype.isNullOrEmpty().let {
                                if (!it) {
                                    val uri = ConsMap.PATH_SKYMAP_DATA_IMG + "/${
                                        this.icontype
                                    }.svg"
                                    Glide.with(this@SkMapActivity).`as`(PictureDrawable::class.java)
                                        .listener(SvgSoftwareLayerSetter())
                                        .error(R.drawable.ic_view_center_map)
                                        .load(
                                            uri
                                        ).into(mBinding.imageView4)
                                    Glide.with(this@SkMapActivity).`as`(PictureDrawable::class.java)
                                        .listener(SvgSoftwareLayerSetter())
                                        .error(R.drawable.ic_view_center_map)
                                        .load(
                                            uri
                                        ).into(mBinding.imageView42)
                                } else {
                                    bean.search_icontype.isNullOrEmpty().let {
                                        if (!it) {
                                            val uri =
                                                ConsMap.PATH_SKYMAP_DATA_IMG + "/${bean.search_icontype}.svg"
                                            Glide.with(this@SkMapActivity).`as`(PictureDrawable::class.java)
                                                .listener(SvgSoftwareLayerSetter())
                                                .error(R.drawable.ic_view_center_map)
                                                .load(
                                                    uri
                                                ).into(mBinding.imageView4)
                                            Glide.with(this@SkMapActivity).`as`(PictureDrawable::class.java)
                                                .listener(SvgSoftwareLayerSetter())
                                                .error(R.drawable.ic_view_center_map)
                                                .load(
                                                    uri
                                                ).into(mBinding.imageView42)
                                        } else {
                                            Glide.with(this@SkMapActivity).load(R.drawable.ic_view_center_map)
                                                .into(mBinding.imageView4)
                                            Glide.with(this@SkMapActivity).load(R.drawable.ic_view_center_map)
                                                .into(mBinding.imageView42)
                                        }
                                    }
                                }
                            }

                        }


                    }


                    // When an object is selected, its own coordinates fill the selection lines and
                    // the marker view is moved to its screen point.
                    if (bean.selection == true) {
                        bean.equatorial_coordinates?.apply {
                            mViewModel.select2.set(RA(this.ra ?: 0.0).raString)
                            mViewModel.select3.set(DEC(this.dec ?: 0.0).decString)
                        }

                        mBinding.topPostion.apply {
                            // The marker is shifted left by half its width and down by half its
                            // height from the reported point. Example: select_x 300, select_y 200
                            // and a 100×40 view give translations 250 and 220.
                            translationX = (bean.select_x ?: 0f) - width / 2
                            translationY = (bean.select_y ?: 0f) + height / 2
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.e("AC", "onSaveInstanceState ")
        super.onSaveInstanceState(outState)
    }

    /**
     * Resume order matters: the renderer resumes before the GL view, and sensors are only
     * re-registered if they were found usable in initView.
     */
    override fun onResume() {
        Log.e("AC", "onResume")

        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mRender.onResume()
        if (supportSensor) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI)
            mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_UI)
        }
        try {
            mBinding.glView.onResume()
            // Display layers are re-read from the shared preferences on every resume, so toggles
            // changed while another screen was in front take effect on return; any failure here is
            // logged and the rest of resume still ran.
            mRender.setLandscapes(InterProcessPreferenceHelper.getLandscapesVisible())
            mRender.setEquatorialGrid(InterProcessPreferenceHelper.getEquatorialGridVisible())
            mRender.setAltazCoordinates(InterProcessPreferenceHelper.getAzimuthalGridVisible())
            mRender.setMeridian(InterProcessPreferenceHelper.getMeridianVisible())
            mRender.setEquatorLine(InterProcessPreferenceHelper.getEquatorLineVisible())
            mRender.setEcliptic(InterProcessPreferenceHelper.getEclipticVisible())
            mRender.setConstellationsPicture(InterProcessPreferenceHelper.getConstellationsPictureVisible())
            mRender.setConstellationsLine(InterProcessPreferenceHelper.getConstellationsLinesVisible())
            mRender.setConstellationsLable(InterProcessPreferenceHelper.getConstellationsLabelsVisible())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Pauses the GL view and unregisters both sensors before releasing the renderer, then drops
     * the keep-screen-on flag added in onResume.
     */
    override fun onPause() {
        Log.e("AC", "onPause")

        mBinding.glView.onPause()
        mSensorManager.unregisterListener(this)
        mRender.release()
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Tears down in order: stop the polling timer, remove the sensor listener, leave the event
     * bus, then destroy the renderer after the superclass call.
     */
    override fun onDestroy() {
        Log.e("AC", "onDestroy")

        timer.cancel()
        try {
            mSensorManager.unregisterListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        HermesEventBus.getDefault().unregister(this)

        super.onDestroy()
        mRender.destroy()
        finish()
        System.exit(0);
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     * Only a magnetic-field event pushes data to the renderer; an accelerometer event just stores
     * its array for the next magnetic event.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = event.values
                if (magneticFieldValues != null && accelerometerValues != null) {
                    val values = event.values
                    val ximuY = values[0]
                    val ximuX = values[1]
                    val ximuZ = values[2]
                    // Rotation value 1 is Surface.ROTATION_90; any other rotation uses the
                    // portrait mapping.
                    val isLandscape = windowManager.defaultDisplay.rotation == 1
                    // The first two axes are swapped and one is negated depending on orientation.
                    // Example: accelerometer [a0, a1, a2] is sent as (a1, -a0, a2) in portrait and
                    // (-a1, a0, a2) at rotation 1; the magnetic array is remapped the same way.
                    mRender.setSenser(
                        if (isLandscape) -1 * accelerometerValues!![1] else 1 * accelerometerValues!![1],
                        if (isLandscape) 1 * accelerometerValues!![0] else -1 * accelerometerValues!![0],
                        accelerometerValues!![2],
                        if (isLandscape) -1 * magneticFieldValues!![1] else 1 * magneticFieldValues!![1],
                        if (isLandscape) 1 * magneticFieldValues!![0] else -1 * magneticFieldValues!![0],
                        magneticFieldValues!![2],
                        2
                    )
                }
            }
        }
    }

    /**
     * Accuracy changes matter only while compass mode is on. Medium (2) and high (3) accuracy hide
     * the accuracy popup; any lower value shows it, building it on first need.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (!mViewModel.statusGyro.get()) {
            return
        }
        ThreadUtils.runOnUiThread {
            if (accuracy == 2 || accuracy == 3) {
                pop8?.apply {
                    if (this.isShow) {
                        this.dismiss()
                    }
                }
                return@runOnUiThread
            }
            pop8?.apply {
                if (this.isShow) {
                    return@runOnUiThread
                }
                this.show()
            } ?: run {
                // The popup cannot be dismissed by back or outside touch, so it stays until
                // accuracy recovers to medium or high.
                pop8 = XPopupMap.Builder(this@SkMapActivity)
                    .borderRadius(this.resources.getDimension(R.dimen.b_dp_12))
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isViewMode(BaseConstants.xPop_PopMode)
                    .setPopupCallback(mViewModel.getDialogDismissCall(this@SkMapActivity))
                    .isDestroyOnDismiss(false)
                    .asCustom(Pop8AccuracyView(this)).apply {
                        show()
                    }
            }

        }
    }

    /**
     * Routes taps on the map controls; each branch returns early through return@apply when its
     * guard fails.
     */
    override fun onClick(v: View) {
        //检查单击事件
        v?.apply {
            when (this.id) {
                R.id.iv_setting -> {
                    SkySettingActivity.launch(this@SkMapActivity)
                }
                // Compass mode needs working sensors, is blocked while a plan target is being
                // edited, leaves selected-target mode first, and is refused while the map is
                // disabled by a goto.
                R.id.iv_north_map -> {
                    if (!supportSensor) {
                        mViewModel.showTopMsg(getString(R.string.tip_gyro_no_support))
                        return@apply
                    }
                    if (mViewModel.tabPlain.hasTargetInEdit.get()) {
                        return@apply
                    }
                    if (mViewModel.tabPlain.hasTargetSelected.get()) {
                        mViewModel.exitSelectedMode()
                    }
                    if (mViewModel.mapEnable.get()) {
                        changeGyroState(!mViewModel.statusGyro.get(), true)
                    } else {
                        mViewModel.showTopMsg(getString(R.string.tip_forbid_because_goto))
                    }
                    // Feedback vibration and animation run even when the toggle itself was refused
                    // for a disabled map.
                    VibrateUtils.vibrate(100)
                    AnimationUtils.animScaleIn(this)
                }
                // Toggles camera-rotation composition. It is ignored during goto or when rotation
                // is not allowed, and closes the rotation tip first.
                R.id.iv_map_ration -> {
                    if (mViewModel.gotoStatus.get()) {
                        return@apply
                    }
                    if (mViewModel.statusTopRation.get()) {
                        mViewModel.statusTopRation.set(false)
                    }
                    if (mViewModel.rotationNotCan.get()) {
                        return@apply
                    }
                    // performClick is only called on controls that are currently on; each of those
                    // handlers flips its state, so this leaves compass and mosaic both off before
                    // rotation starts.
                    if (mViewModel.statusGyro.get()) {
                        mBinding.ivNorthMap.performClick()
                    }
                    if (mViewModel.statusPlanMosaic.get()) {
                        mBinding.ivMapPlanmosaic.performClick()
                    }
                    mViewModel.tabRotateEntity.inCameraRotating.apply {
                        val ok = !this.get()
                        this.set(ok)
                        mRender.nativeSetRotateComposition(ok)
                        // Turning rotation on disables map interaction, shows the framing tip,
                        // sends the current dial value to the renderer and reads back the delta
                        // angle for display.
                        if (ok) {
                            mViewModel.mapEnable.set(false)
                            mViewModel.showBottomMsg(getString(R.string.skyatlas_frame_tip), 10)
                            val rotateCarmeraValue =
                                mViewModel.tabRotateEntity.firstValue.get()
                            mRender.setRotateCarmeraValue(rotateCarmeraValue)
                            val middle = mRender.getRotateDeltaAngle()
                            mViewModel.tabRotateEntity.middleValue.set(middle)
                        } else {
                            // Turning rotation off stops any automatic or single exposure that is
                            // still running before re-enabling the map and clearing the bottom
                            // message.
                            if (mViewModel.tabRotateEntity.auto.get()) {
                                mViewModel.tabRotateEntity.auto.set(false)
                                stopExpForAngle()
                            }
                            if (mViewModel.tabRotateEntity.photoDoing.get()) {
                                stopExpForAngle()
                                mViewModel.tabRotateEntity.photoDoing.set(false)
                            }
                            mViewModel.mapEnable.set(true)
                            mViewModel.showBottomMsg("", 1)
                        }
                    }
                    AnimationUtils.animScaleIn(this)

                }
                // Flips automatic exposure; starting it cancels a pending single shot so only one
                // mode drives the exposure commands.
                R.id.tv_bottom_auto -> {
                    mViewModel.tabRotateEntity.auto.apply {
                        set(!get())
                    }
                    if (mViewModel.tabRotateEntity.auto.get()) {
                        if (mViewModel.tabRotateEntity.photoDoing.get()) {
                            mViewModel.tabRotateEntity.photoDoing.set(false)
                        }
                        startExpForAngle()
                    } else {
                        stopExpForAngle()
                    }
                }
                // Single-shot toggle, ignored while automatic mode runs: a second tap stops the
                // shot that is in progress.
                R.id.tv_bottom_refresh -> {
                    if (mViewModel.tabRotateEntity.auto.get()) {
                        return@apply
                    }
                    if (mViewModel.tabRotateEntity.photoDoing.get()) {
                        mViewModel.tabRotateEntity.photoDoing.set(false)
                        stopExpForAngle()
                    } else {
                        mViewModel.tabRotateEntity.photoDoing.set(true)
                        startExpForAngle()
                    }
                }
                // Toggles the rotation tip. The press animation plays once the goto and rotation
                // guards pass, even if the camera is then found busy or closed.
                R.id.iv_map_simulation_img -> {
                    if (mViewModel.gotoStatus.get()) {
                        return@apply
                    }
                    if (mViewModel.rotationNotCan.get()) {
                        return@apply
                    }
                    AnimationUtils.animScaleIn(this)
                    if (mViewModel.busyCamera.get()) {
                        return@apply
                    }
                    if (!mViewModel.statusCamera.get()) {
                        return@apply
                    }
                    mViewModel.statusTopRation.set(!mViewModel.statusTopRation.get())

                }

                // Toggles mosaic planning, which is blocked during goto, when rotation is not
                // allowed, while editing a target, or when the camera is busy or closed.
                R.id.iv_map_planmosaic -> {
                    if (mViewModel.gotoStatus.get()) {
                        return@apply
                    }
                    if (mViewModel.rotationNotCan.get()) {
                        return@apply
                    }
                    if (mViewModel.tabPlain.hasTargetInEdit.get()) {
                        return@apply
                    }
                    AnimationUtils.animScaleIn(this)
                    if (mViewModel.busyCamera.get()) {
                        return@apply
                    }
                    if (!mViewModel.statusCamera.get()) {
                        return@apply
                    }
                    if (mViewModel.tabPlain.hasTargetSelected.get()) {
                        mViewModel.exitSelectedMode()
                    }
                    mViewModel.statusPlanMosaic.set(!mViewModel.statusPlanMosaic.get())
                    // Overlap is stored as a whole percentage and sent as a fraction. Example:
                    // columns 3, rows 2 and overlap 20 send (3, 2, 0.2).
                    if (mViewModel.statusPlanMosaic.get()) {
                        mRender.setPlanMosaicWithFov(
                            mViewModel.tabPlain.valuex.get(), mViewModel.tabPlain.valuey.get(),
                            mViewModel.tabPlain.valueOverLab.get() / 100f
                        )
                    } else {
                        mRender.closePlanMosaic()
                    }

                    if (mViewModel.statusPlanMosaic.get()) {
                        mViewModel.tabPlain.open.set(true)
                        mViewModel.showRotationHighLight(2)
                    }
                }

                // Zoom is ignored while the user is touching the map or a goto is running. The
                // native call's result decides whether another zoom-in is possible, and zoom-out
                // is re-enabled straight away.
                R.id.iv_zoom_in -> {
                    if (mViewModel.touch.get()) {
                        return@apply
                    }
                    if (mViewModel.gotoStatus.get()) {
                        return@apply
                    }
                    mViewModel.zoomInAble.set(mRender.nativeZoomIn())
                    mViewModel.zoomOutAble.set(true)
                    // After 1.5 s the GL view's settled field of view is read and the buttons are
                    // recomputed, which overrides the immediate guess above.
                    Observable.just(1).delay(1500, TimeUnit.MILLISECONDS)
                        .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe({
                            mBinding.glView.currentFov.apply {
                                mViewModel.fovLevel.set(this)
                                refreshZoomBtn(this)
                            }
                        }, { e -> e.printStackTrace() })

                }
                R.id.iv_zoom_out -> {
                    if (mViewModel.touch.get()) {
                        return@apply
                    }
                    if (mViewModel.gotoStatus.get()) {
                        return@apply
                    }
                    mViewModel.zoomOutAble.set(mRender.nativeZoomOut())
                    mViewModel.zoomInAble.set(true)
                    Observable.just(1).delay(1500, TimeUnit.MILLISECONDS)
                        .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe({
                            mBinding.glView.currentFov.apply {
                                mViewModel.fovLevel.set(this)
                                refreshZoomBtn(this)
                            }
                        }, { e -> e.printStackTrace() })
                }
            }
        }
    }

    /**
     * Keeps the view-model flag and the renderer's gyro mode in step; the on/off message is only
     * shown when the user caused the change.
     */
    private fun changeGyroState(enable: Boolean, fromUser: Boolean = false) {
        mViewModel.statusGyro.set(enable)
        mRender.nativeSetGyro(enable)
        if (fromUser) {
            if (enable)
                mViewModel.showTopMsg(this.getString(R.string.toast_skyatlas_compass_on))
            else
                mViewModel.showTopMsg(this.getString(R.string.toast_skyatlas_compass_off))
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_map

    /**
     * Builds the whole screen from the launch intent. Renderer settings are applied before
     * setRenderer attaches it to the GL view, and the timer, event bus and sensors start only
     * after the callbacks are in place.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.ac = this
        // Requests an OpenGL ES 2 context and keeps it across pauses, so onPause and onResume do
        // not force the renderer to rebuild its GL state.
        mBinding.glView.setEGLContextClientVersion(2)
        mBinding.glView.preserveEGLContextOnPause = true
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        intent.run {
            val lat = this.getDoubleExtra("lat", 0.0)
            val lng = this.getDoubleExtra("lng", 0.0)
            Log.e("BusMsg", "启动传参：当前经纬度   ==============     lat = $lat    lng = $lng")
            mRender.setLocation(lat, lng)

            // A mode of 0 or less (the default is -1) leaves tabMode unchanged.
            val mode = this.getIntExtra("mode", -1)
            if (mode <= 0) {
            } else {
                mViewModel.tabMode.set(mode)
            }


            // A connected mount seeds the renderer with its current position and turns on the
            // equatorial display and the goto button; without one both stay off.
            val mountConnect = this.getBooleanExtra("is_mount_connected", false)
            val nowRa = this.getDoubleExtra("ra", 0.0)
            val nowDec = this.getDoubleExtra("dec", 0.0)
            Log.e("BusMsg", "启动传参：赤道仪朝向   ==============     mountConnect = $mountConnect    nowRa = $nowRa    nowDec = $nowDec")
            if (mountConnect) {
                mRender.initRaDec(nowRa, nowDec)
            }

            mViewModel.statusMont.set(mountConnect)
            mViewModel.showGotoBtn.set(mountConnect)
            mRender.setDisplayEquatorial(mountConnect)
            val cameraOpen = this.getBooleanExtra("is_camera_opened", false)
            val width = this.getDoubleExtra("width", 0.0)
            val height = this.getDoubleExtra("height", 0.0)
            val focus = this.getIntExtra("focal_length", 0)
            val angleImg = this.getDoubleExtra("file_angle", 0.0)
            val isCaaOpened = intent.getBooleanExtra("is_caa_opened", false)
            val caaAlignMosaic = intent.getBooleanExtra("caa_align_mosaic", false)
            mViewModel.isCaaOpened.set(isCaaOpened)
            mViewModel.caaAlignMosaic.set(caaAlignMosaic)
            mRender.setCaaOpen(isCaaOpened)
            mRender.setCaaAlignMosaic(caaAlignMosaic)
            Log.e("BusMsg", "启动传参：CAA参数   ==============     isCaaOpened = $isCaaOpened    caaAlignMosaic = $caaAlignMosaic")

            // The launch angle is also kept as originalCameraAngle, which later fills in plan
            // targets that carry no angle of their own.
            var angle = this.getDoubleExtra("angle", 0.0)
            mViewModel.originalCameraAngle.set(angle)
            val cameraRunning = this.getBooleanExtra("is_camera_shutting", false)
            Log.e("BusMsg", "启动传参：相机参数   ==============     isCameraOpened = $cameraOpen    width = $width    height = $height    focus = $focus    angle = $angle    angleImg = $angleImg    isCameraBusy = $cameraRunning")

            mViewModel.busyCamera.set(cameraRunning)
            // Rotation is blocked when the camera is closed, busy, has a zero angle or a zero
            // focal length; any one of these is enough.
            mViewModel.rotationNotCan.set(!cameraOpen || cameraRunning || angle == 0.0 || focus == 0)
            mViewModel.statusCamera.set(cameraOpen)
            // The camera overlay is shown if either a camera or a mount is connected.
            mRender.setDisplayCamera(cameraOpen || mountConnect)

            // A field-of-view frame needs an open camera and a non-zero focal length; otherwise a
            // message is shown and the FOV fields stay at their defaults, so later angle replies
            // do not rebuild the frame.
            if (!cameraOpen || focus == 0) {
                mViewModel.showTopMsg(getString(R.string.toast_skyatlas_error_no_fov), true)
            } else {
                mViewModelInfo.fovEnable.set(true)
                isFovShown = true
                this@SkMapActivity.fovWidth = width
                this@SkMapActivity.fovHeight = height
                this@SkMapActivity.fovFocus = focus
                this@SkMapActivity.fovAngle = angle
                mRender.changeCamera(width.toFloat(), height.toFloat(), focus.toFloat(), angle.toFloat())
                PLog.e("firstValue changeCamera"+angle)
                mViewModel.tabRotateEntity.firstValue.set(angle)
            }
        }
        mBinding.glView.setRenderer(mRender, metrics.density)


        // Every zoom change reported by the GL view updates the stored level and the enabled state
        // of both zoom buttons.
        mBinding.glView.fovChangeCall = object : MyCallBack<Float>() {
            override fun callBack(call: Float) {
                call?.apply {
                    this.let {
                        mViewModel.fovLevel.set(this)
                        refreshZoomBtn(this)
                    }
                }
            }
        }
        // The GL view reports touch states as codes: 1 press, 0 release, 4 close compass, 3
        // narrow-field message, 2 refused because of goto.
        mBinding.glView.touchCall = object : MyCallBack<Int>() {
            override fun callBack(call: Int) {
                call?.apply {
                    this.let {
                        PLog.e("touchCall $this")
                        when (call) {
                            // On press both zoom buttons are disabled until release, and a
                            // selected plan target leaves selection unless it is being edited.
                            1 -> {
                                mViewModel.touch.set(true)
                                mViewModel.zoomOutAble.set(false)
                                mViewModel.zoomInAble.set(false)
                                mViewModel.touchLazyState.set(true)
                                if (mViewModel.tabPlain.hasTargetSelected.get() && !mViewModel.tabPlain.hasTargetInEdit.get()) {
                                    mViewModel.exitSelectedMode()
                                }
                            }
                            // Release drops any star lock and recomputes the zoom buttons from the
                            // last known level.
                            0 -> {
                                mViewModel.lockStar.set(false)
                                mViewModel.touch.set(false)
                                refreshZoomBtn(mViewModel.fovLevel.get())
                            }
                            4 -> {
                                closeGyro()
                            }
                            3 -> {
                                val currentFov2 = mRender.getCurrentFov2()
                                mViewModel.showTopMsg(
                                    getString(
                                        R.string.fov_narrow,
                                        mRender.currentFov2X,
                                        mRender.currentFov2Y
                                    ), false
                                )
                            }
                            // The goto-block message is suppressed while the camera-rotation mode
                            // is active.
                            2 -> {
                                if (!mViewModel.tabRotateEntity.inCameraRotating.get())
                                    mViewModel.showTopMsg(getString(R.string.tip_forbid_because_goto))
                            }
                        }
                    }
                }
            }
        }

        // Starts the once-a-second poll; calling this a second time on the same TimerTask would
        // throw, so initView is expected to run once per activity.
        timer.schedule(task, 100, 1000)

        // Guarded so a repeated registration with the bus is avoided.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this)
        }


        try {
            // Uses the non-short-circuit and, so both sensors are registered even if the first
            // call fails; supportSensor is true only when both succeed, and stays false if either
            // throws.
            supportSensor = mSensorManager.registerListener(
                this,
                mAccelerometer,
                SensorManager.SENSOR_DELAY_UI
            ) and mSensorManager.registerListener(
                this,
                mMagneticField,
                SensorManager.SENSOR_DELAY_UI
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Order matters: initImgRation may overwrite firstValue with file_angle before
        // initTabSimulation reads firstValue for its dial.
        initImgRation(intent.getDoubleExtra("file_angle", 0.0))
        initTabPlan()
        if (mViewModel.statusCamera.get() && !mViewModel.busyCamera.get()) {
            mViewModel.showRotationHighLight()
        }

        initTabSimulation()
    }

    /**
     * Sets up the rotation dial, whose range is 0 to 360, so user turns update the stored angle,
     * the renderer and the shown delta.
     */
    private fun initTabSimulation() {

        mBinding.tabSimulationImg.dsrv.apply {
            this.setParam(
                resources.getDimensionPixelOffset(R.dimen.b_dp_18),
                resources.getDimensionPixelOffset(R.dimen.b_dp_10),
                resources.getDimensionPixelOffset(R.dimen.b_dp_10),
                resources.getDimensionPixelOffset(R.dimen.b_dp_10),
                DrawUtil.dip2px(1f),
                DrawUtil.dip2px(1f)
            )
            this.initViewParam(mViewModel.tabRotateEntity.firstValue.get().toFloat(), 0f, 360f, 20)
            // While CAA is open and a plan target is being edited, the dial also rotates that
            // target in the renderer.
            this.setValueChangeListener {
                PLog.e("firstValue setValueChangeListener"+it)
                mViewModel.tabRotateEntity.firstValue.set(
                    it.toDouble()
                )
                mRender.setRotateCarmeraValue(it.toDouble())
                val middle = mRender.getRotateDeltaAngle()
                mViewModel.tabRotateEntity.middleValue.set(middle)
                if (mViewModel.isCaaOpened.get() && mViewModel.tabPlain.hasTargetInEdit.get()) {
                    mRender.editSelectObjAngle(it.toDouble())
                }
            }
            // If the rotation tip is already on at setup, the stored angle is handed to
            // mRender.addInitList so it is applied from within the renderer's init list.
            if (mViewModel.statusTopRation.get()) {
                mRender.addInitList {
                    mRender.setRotateCarmeraValue(mViewModel.tabRotateEntity.firstValue.get())
                    val middle = mRender.getRotateDeltaAngle()
                    mViewModel.tabRotateEntity.middleValue.set(middle)
                }
            }
        }
    }

    /**
     * Loads a plan passed in the launch intent, wires the plan list, and connects the mosaic
     * sliders so any user change resends the grid to the renderer.
     */
    private fun initTabPlan() {

        // The selected object id decides which plan entry is scrolled into view once the plan has
        // been parsed; -1 means the last entry.
        val id = intent.getIntExtra("plan_def_object_id", -1)
        intent.getStringExtra("plan_config")?.apply {
            loopPlanBean(EventMsgBean(-1, -1, -1, this), id)
        }
        mBinding.tabPlan.chooseRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SkMapActivity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = mViewModel.adapter
        }

        mBinding.tabPlanImg.apply {
            // Each grid slider's usable range is capped as a fraction of its full length; 0.05 to
            // 1 at the start.
            this.rsbX.setRangeMoveLeft(0.05f,1f)
            this.rsbX.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        // The column count comes from the left thumb's limited progress, falling
                        // back to 1 without a thumb.
                        val right = if (view==null||view.leftSeekBar==null) 1.0f else {
                            view.leftSeekBar.limmitProgress

                        }.toInt()
                        mViewModel.tabPlain.valuex.set(right)
                        // Columns limit the row slider so the grid stays near 200 cells. Example:
                        // 20 columns give 200/20 = 10, so rows are capped at 10/20 = 0.5 of the
                        // bar; 5 columns give 40, clamped to 20, so the full bar.
                        val i = min(20.0f,
                            200f / mViewModel.tabPlain.valuex.get()
                        )
                        this@apply.rsbY.setRangeMoveLeft(0.05f, i/20)
                        mRender.setPlanMosaicWithFov(
                            mViewModel.tabPlain.valuex.get(),mViewModel.tabPlain.valuey.get(),
                            mViewModel.tabPlain.valueOverLab.get()/100f)
                        // The plan-size warning is shown when the raw left value, truncated,
                        // exceeds the capped count.
                        if(leftValue.toInt()>right){
                            mViewModel.showTopMsg(getString(R.string.toast_skyatlas_plan_number_limited))
                        }
                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }
            })
            this.rsbY.setRangeMoveLeft(0.05f,1f)
            this.rsbY.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        // Mirror of the column slider: rows cap the column slider by the same
                        // min(20, 200 / rows) / 20 rule.
                        val right = if (view==null||view.leftSeekBar==null) 1.0f else {
                            view.leftSeekBar.limmitProgress
                        }.toInt()
                        mViewModel.tabPlain.valuey.set(right)
                        val i = min(20.0f,
                            200f / mViewModel.tabPlain.valuey.get()
                        )
                        this@apply.rsbX.setRangeMoveLeft(0.05f,i/20)

                        mRender.setPlanMosaicWithFov(
                            mViewModel.tabPlain.valuex.get(),mViewModel.tabPlain.valuey.get(),
                            mViewModel.tabPlain.valueOverLab.get()/100f)
                        if(leftValue.toInt()>right){
                            mViewModel.showTopMsg(getString(R.string.toast_skyatlas_plan_number_limited))
                        }


                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }
            })
            // Overlap cannot go below 1/14 of the bar.
            this.rsbOverlap.setRangeMoveLeft(1f/14f,1f)
            this.rsbOverlap.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        val maxValue = if (view==null||view.leftSeekBar==null) 1f else {
                            view.leftSeekBar.limmitProgress
                        }
                        // The slider value is stored truncated to a whole percentage, which
                        // setPlanMosaicWithFov receives divided by 100.
                        mViewModel.tabPlain.valueOverLab.set(maxValue.toInt())
                        mRender.setPlanMosaicWithFov(
                            mViewModel.tabPlain.valuex.get(),mViewModel.tabPlain.valuey.get(),
                            mViewModel.tabPlain.valueOverLab.get()/100f)
                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }
            })
        }

        when (mViewModel.tabMode.get()) {
            1 -> {


            }
            2 -> {

            }
            else -> {
                //"普通模式"
            }
        }
    }


    /**
     * Sets up the vertical rotation ruler; only mode 1 uses it, so in any other mode nothing here
     * runs and firstValue keeps its earlier value.
     */
    private fun initImgRation(angle: Double) {

        if (mViewModel.tabMode.get() != 1) {
            return
        }
        // A zero angle means none was given, so the angle set from the intent in initView is kept.
        if (angle != 0.0) {
            PLog.e("firstValue initImgRation"+angle)
            mViewModel.tabRotateEntity.firstValue.set(angle)
        }

        // The ruler runs 0 to 360 with labels every 60 and a step of 2; both drag and drag-end
        // push the value to the renderer and refresh the delta.
        mBinding.layout_2!!.scaleView1.apply {
            this.setMin(0)
            this.setMax(360)
            this.setInterval(60)
            this.setTextOffset(20)
            this.setStep(2)
            this.setRuleListener(object : VerticalFloatScaleView.ScaleCallback {
                override fun onRulerSelected(length: Int, value: Double) {
                    PLog.e("firstValue onRulerSelected"+value)
                    mViewModel.tabRotateEntity.firstValue.set(value)
                    mRender.setRotateCarmeraValue(value)
                    val middle = mRender.getRotateDeltaAngle()
                    mViewModel.tabRotateEntity.middleValue.set(middle)
                }

                override fun onRulerSelectedEnd(length: Int, value: Double) {
                    PLog.e("firstValue onRulerSelectedEnd"+value)
                    mViewModel.tabRotateEntity.firstValue.set(value)
                    mRender.setRotateCarmeraValue(value)
                    val middle = mRender.getRotateDeltaAngle()
                    mViewModel.tabRotateEntity.middleValue.set(middle)
                }
            })
            this.setValue(angle)
            // With a known angle, the renderer's init list gets a block that, 100 ms later, runs
            // one extra poll so the panel reflects the rotated frame without waiting for the
            // timer.
            if (angle != 0.0) {
                mRender.addInitList {
                    ThreadUtils.runOnUiThread {
                        Observable.just(1).delay(100, TimeUnit.MILLISECONDS)
                            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                            .subscribe {
                                doGetStringEvent()
                            }
                    }
                }
            }
        }
    }

    /**
     * Decides which zoom buttons are usable from a field of view: at or above 185 only zoom-in, at
     * or below 1 only zoom-out, both in between. Example: 185 disables zoom-out, 0.8 disables
     * zoom-in, 60 enables both.
     */
    private fun refreshZoomBtn(it: Float) {
        if (it >= 185) {
            mViewModel.zoomInAble.set(true)
            mViewModel.zoomOutAble.set(false)
        } else if (it <= 1f) {
            mViewModel.zoomInAble.set(false)
            mViewModel.zoomOutAble.set(true)
        } else {
            mViewModel.zoomInAble.set(true)
            mViewModel.zoomOutAble.set(true)
        }
    }

    /**
     * Unlike changeGyroState, does nothing when compass mode is already off, so the off message is
     * never shown twice.
     */
    private fun closeGyro() {
        if (mViewModel.statusGyro.get()) {
            mViewModel.statusGyro.set(false)
            mRender.nativeSetGyro(false)
            mViewModel.showTopMsg(this.getString(R.string.toast_skyatlas_compass_off))
        }
    }


    fun enterEditMode() {
        mViewModel.enterEditMode()
    }

    fun exitEditModeWithoutSaving() {
        mViewModel.exitEditModeWithoutSaving()
    }

    /**
     * Sends the current FOV centre as the new angle record for the selected target (code 15)
     * before leaving edit and selection mode; without a snapshot only the mode changes happen.
     */
    fun exitEditModeWithSaving() {
        mViewModel.mapBean?.fov_center_equatorial_coordinates?.apply {
            changeTargetAngleInPlan(
                this,
                mViewModel.tabPlain.selectedTargetId.get()
            )
        }
        mViewModel.exitEditModeWithSaving()
        mViewModel.exitSelectedMode()
    }

    /**
     * Align is not offered in mode 2; otherwise it goes through the same air-state check as goto.
     */
    fun requestAlign() {
        if (mViewModel.tabMode.get() == 2) {
            return
        }
        checkAirStateBeforeAction(ALIGN_MOUNT)
    }

    /**
     * Ignored in compass mode. A running goto is cancelled; otherwise mosaic mode is closed and a
     * new goto is requested through the air-state check.
     */
    fun requestGotoOrStop() {
        if (mViewModel.statusGyro.get()) {
            return
        }
        if (mViewModel.statusPlanMosaic.get()) {
            mViewModel.statusPlanMosaic.set(false)
            mRender.closePlanMosaic()
        }
        if (mViewModel.isGotoing)
            doStopGoto()
        else {
            checkAirStateBeforeAction(GOTO_TARGET)
        }
    }

    /**
     * Turns off the compass first, then drops the request if a goto is already running, so only
     * one check is in flight for a goto.
     */
    private fun checkAirStateBeforeAction(requestType: Int) {
        closeGyro()
        if (mViewModel.isGotoing) {
            return
        }
        checkAirState(requestType)
    }

    /**
     * Sends event code 7 with the request type in eventValue; the actual goto or align only
     * happens when the reply arrives in onGetMessage with a status other than 1.
     */
    private fun checkAirState(requestType: Int) {
        val eventMsgBean = EventMsgBean(0, 7, -1, "")
        eventMsgBean.eventValue = requestType
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
    }


    /**
     * Aligns on the selected object when there is a selection, else on the FOV centre, and refuses
     * positions within 5 degrees of either pole.
     */
    private fun doAlign() {
        mViewModel.mapBean?.apply {
            val coordinates = if (this.selection == true) {
                this.equatorial_coordinates
            } else {
                this.fov_center_equatorial_coordinates
            }
            coordinates?.apply {
                val decValue = this.dec ?: 0.0
                // Example: dec -87 gives the south-pole message, dec 86 the north-pole one, and
                // dec 84 opens the align dialog; a missing dec counts as 0 and is allowed.
                if (abs(decValue) > 85.0) {
                    mViewModel.showPopMsg(
                        getString(R.string.map_object_un_goto_title),
                        getString(
                            if (decValue < 0) {
                                R.string.map_object_un_goto_scp
                            } else {
                                R.string.map_object_un_goto_ncp
                            }
                        )
                    )
                } else {
                    askForAlign(this)
                }
            }

        }

    }

    /**
     * Locks the renderer on the FOV centre before sending anything; a target whose search name is
     * exactly "Sun" needs confirmation first.
     */
    private fun doGoTo() {
        mViewModel.mapBean?.apply {
            this.fov_center_equatorial_coordinates?.run {
                mRender.lockFovTarget(this)
                if (this@apply.search_name == "Sun") {
                    askForGotoSun(this@apply, this)
                } else {
                    doGotoAction(this@apply, this)
                }
            }
        }
    }

    private fun doGotoAction(
        it: MapBean,
        coordinates: EquatorialCoordinates
    ) {
        // The display name falls back to the localised FOV label while the name sent for lookup
        // falls back to the literal "FOV"; a missing angle is sent as 0.0.
        postCmdGoTo(
            coordinates.ra ?: 0.0,
            coordinates.dec ?: 0.0,
            it.search_name ?: getString(R.string.skyatlas_fov),
            it.search_name ?: "FOV",
            coordinates.sky_angle ?: 0.0,
        )
    }

    /**
     * Records the last snapshot's object as the centred token, so the next polls treat it as
     * centred while the view stays within 0.1 of it, then recentres and unselects in the renderer.
     */
    fun centerFov() {
        closeGyro()
        this.mViewModel.lastTokenBean?.apply {
            this@SkMapActivity.mViewModel.lastCenterTokenBean = PlanMosaicBean(
                this.equatorial_coordinates?.dec ?: 0.0,
                this.search_icontype ?: "",
                this.name ?: "",
                this.equatorial_coordinates?.ra ?: 0.0
            )
        }
        mRender.centerFov()
        mViewModel.skyAnimationFinish.set(false)
        mRender.nativeUnSelect()
        mViewModel.lockStar.set(false)


    }

    /**
     * Turns off compass mode before sending the cancel command.
     */
    private fun doStopGoto() {
        closeGyro()
        postCmdCancelGoTo()
    }

    /**
     * Confirm dialog that only sends the goto when the action button is pressed; cancel does
     * nothing.
     */
    private fun askForGotoSun(
        it: MapBean,
        coordinates: EquatorialCoordinates
    ) {
        XPopupMap.Builder(this).isViewMode(BaseConstants.xPop_PopMode)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(mViewModel.getDialogDismissCall(this))
            .isDestroyOnDismiss(true)
            .popupWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_300))
            .asConfirm(
                getString(R.string.map_warning),
                getString(R.string.map_pick_sun_hint),
                getString(R.string.map_cancel),
                getString(R.string.map_gotosun_action),
                {
                    doGotoAction(it, coordinates)
                }, {},
                false, R.layout.dialog_common_map_btn
            ).show()
    }

    private fun askForAlign(cod: EquatorialCoordinates) {
        XPopupMap.Builder(this).isViewMode(BaseConstants.xPop_PopMode)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(mViewModel.getDialogDismissCall(this))
            .isDestroyOnDismiss(true)
            .popupWidth(resources.getDimensionPixelOffset(R.dimen.b_dp_300))
            .asConfirm(
                getString(R.string.alert_skyatlas_sync_title),
                String.format(
                    getString(R.string.dialog_align_scpoe_content),
                    mViewModel.bottomLine1.get() ?: ""
                ),
                getString(R.string.map_cancel),
                getString(R.string.map_menu_align),
                {
                    // Align is sent as event code 3 with the chosen coordinates attached to the
                    // bean.
                    val eventMsgBean = EventMsgBean(0, 3, -1, "", null, null, cod)
                    Log.e(
                        "BusMsg",
                        "发送命令 <- ${
                            JSON.parseObject(
                                JSON.toJSON(eventMsgBean).toString()
                            ).toJSONString()
                        }"
                    )
                    ZEventUtils.sendHermesEvent(eventMsgBean)
                }, {},
                false, R.layout.dialog_common_map_btn
            ).show()
    }

    /**
     * Opens the object info popup: resets its list to the loading state (0), asks for the object's
     * details, and fetches up to five community works for the selected name.
     */
    fun showPopInfo() {
        mViewModelInfo.listUrl.clear()
        mViewModelInfo.loadStatus.set(0)
        mViewModelInfo.getInfoByName(mViewModelInfo.name.get() ?: "")
        workViewModel.getWorkList(
            WorkListType.STAR,
            WorkListRequest(
                keyword = mViewModelInfo.selectName
            ),
            true
        )
        // Old observers are removed first, so opening the popup again does not leave several
        // observers filling the same list.
        workViewModel.listInfoLiveData.removeObservers(this)
        workViewModel.listInfoLiveData.observe(this, Observer {
            if (it == null) {
                mViewModelInfo.loadStatus.set(-1)
                return@Observer
            }

            it.list.let {
                // At most five works are shown. Each caption is "© nickname date"; createTime is
                // multiplied by 1000 before being read as milliseconds.
                val size = min(it.size, 5)
                mViewModelInfo.listUrl.clear()
                mViewModelInfo.listUrl.addAll(
                    it.subList(0, size).map {
                        PopUrlsEntity(
                            1, it.resources.firstOrNull()?.detailUrl ?: "", ""
                        ).apply {
                            this.name.set(
                                "\u00A9 ${it.author.nickname} ${
                                    SimpleDateFormat("yyyy-MM-dd").format(
                                        Date(
                                            it.createTime * 1000
                                        )
                                    )
                                }"
                            )
                        }
                    }
                )

                // Load status ends as -1 for a null result or no works, and 1 when at least one
                // work was listed.
                if (mViewModelInfo.listUrl.size == 0) {
                    mViewModelInfo.loadStatus.set(-1)
                } else {
                    mViewModelInfo.loadStatus.set(1)
                }
            }
        })

        popInfo = WeakReference(
            XPopupMap.Builder(this).hasShadowBg(true).hasStatusBarShadow(true)
                .isViewMode(true)
                .setPopupCallback(mViewModel.getDialogDismissCall(this))
                .hasNavigationBar(true)
                .hasStatusBar(true).hasBlurBg(true).dismissOnTouchOutside(false)
                .asCustom(PopStarInfoPopView(this, mViewModelInfo, "M 31"))
                .apply {
                    show()
                }
        )

    }


    /**
     * Request code matched in onActivityResult to pick up the chosen search target.
     */
    val REQUEST_CODE_OBJECT_CHOOSE = 102


    /**
     * Opens the search screen for a target, unless a plan target is being edited or the map is
     * disabled by a goto.
     */
    fun requestSearch() {


        if (mViewModel.tabPlain.hasTargetInEdit.get()) {
            return
        }
        if (mViewModel.mapEnable.get()) {

            closeGyro()
            // The search activity class is looked up by name at run time; workMode 4 is passed,
            // and goto from search is offered except in mode 2.
            val intent =
                Intent(this, Class.forName(MyApp.instant.searchClass))
            intent.putExtra("workMode", 4)
            intent.putExtra("supportGoToForSkyMap", mViewModel.tabMode.get() != 2)
            startActivityForResult(intent, REQUEST_CODE_OBJECT_CHOOSE)
        } else {
            mViewModel.showTopMsg(getString(R.string.tip_forbid_because_goto))
        }
    }

    /**
     * Sends a goto (event code 1) and marks the goto as running before any reply: the map is
     * disabled until onGetMessage reports the result.
     */
    private fun postCmdGoTo(
        ra: Double,
        dec: Double,
        targetName: String,
        targetNameApi: String,
        angle: Double? = null
    ) {
        // Payload fields are joined with "#", and the angle field is added only when given.
        // Example: ra 5.5, dec -5.4, name "Target", angle 30.0 give "5.5#-5.4#Target#<formatted
        // name>#30.0".
        val an = "$ra#$dec#$targetName#${Util.formatObjectName(targetNameApi)}${
            angle?.let {
                "#${angle}"
            } ?: ""
        }"
        val eventMsgBean = EventMsgBean(0, 1, -1, an)
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
        mViewModel.isGotoing = true
        mViewModel.mapEnable.set(false)
        mViewModel.gotoStatus.set(true)
        mViewModel.gotoStatusInt = 1
    }

    /**
     * Sends cancel (event code 2) and resets the local goto state at once, without waiting for a
     * reply.
     */
    private fun postCmdCancelGoTo() {
        val eventMsgBean = EventMsgBean(0, 2, -1, "")
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
        mViewModel.isGotoing = false
        mViewModel.gotoStatus.set(false)
        mViewModel.mapEnable.set(true)
    }


    /**
     * 规划
     */
    fun planAdd() {
        // Nothing is added while the camera is busy.
        if (mViewModel.busyCamera.get()
        ) {
            return
        }
        // In mosaic mode every mosaic cell is read from the renderer on an IO thread, parsed to
        // count them, and the raw JSON is forwarded unchanged.
        if (mViewModel.statusPlanMosaic.get()) {
            val dd = Observable.just(mRender)
                .map {
                    var msg: String? = "";
                    mRender.lock.lock()
                    try {
                        msg = mRender.getPlanMosaicJson()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        mRender.lock.unlock()
                    }
                    msg
                }.map {
                    val gson: Gson = GsonUtils.getGson()
                    gson.fromJson(it, Array<PlanMosaicBean>::class.java) to it
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))

            // An empty mosaic adds nothing; otherwise the cell count plus the existing targets
            // must stay at 200 or less.
            dd.subscribe({
                if (it.first.size == 0) {
                    return@subscribe
                }
                if (it.first.size + mViewModel.listPlans.size > 200) {
                    mViewModel.showTopMsg(getString(R.string.toast_skyatlas_plan_number_limited))
                } else
                    addAirTargetToPlan(it.second)
            }, { e -> e.printStackTrace() })
        } else {
            // Single-target mode checks the same 200 limit for one more entry.
            if (mViewModel.listPlans.size + 1 > 200) {
                mViewModel.showTopMsg(getString(R.string.toast_skyatlas_plan_number_limited))
                return
            }
            // When still centred on a search or centre token, that token is sent with the current
            // dial angle as its sky angle, but only in CAA mode, otherwise null.
            if (mViewModel.lastSelect.get()) {
                mViewModel.lastCenterTokenBean?.apply {
                    this.sky_angle = getTempFovAngle()
                    val s = GsonUtils.toJson(arrayOf(this))
                    addAirTargetToPlan(s)
                }
            } else
                Observable.just(mRender)
                    .map {
                        // Not centred: a fresh snapshot is read under the lock, parsed, and its
                        // FOV centre becomes the single plan entry.
                        var msg: String? = "";
                        mRender.lock.lock()
                        try {
                            msg = mRender.getMsg()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            mRender.lock.unlock()
                        }
                        msg
                    }.map {
                        val gson: Gson = Gson()
                        val fromJson: MapBean = gson.fromJson(it, MapBean::class.java)
                        mViewModel.lastTokenBean = fromJson
                        fromJson
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        val s = GsonUtils.toJson(
                            arrayOf(
                                PlanMosaicBean(
                                    it.fov_center_equatorial_coordinates?.dec ?: 0.0,
                                    it.search_icontype ?: "",
                                    it.search_name ?: "",
                                    it.fov_center_equatorial_coordinates?.ra ?: 0.0,
                                    sky_angle = getTempFovAngle()
                                )
                            )
                        )
                        addAirTargetToPlan(s)
                    }, { e -> e.printStackTrace() })

        }

        // The one-time hint runs right after the request is issued, before the asynchronous
        // branches finish, and the stored flag keeps it from showing again.
        if (!InterProcessPreferenceHelper.getB(ConsParam.MAP_ADD_PLAIN)) {
            ToastUtil.showLongToast(
                getString(
                    R.string.map_success_add_plain_success,
                    mViewModel.tabPlain.currentPlain?.plan_name
                        ?: getString(R.string.air_plan_create_name)
                )
            )
            InterProcessPreferenceHelper.setB(ConsParam.MAP_ADD_PLAIN, true)
        }
    }

    /**
     * The dial angle is only attached to plan entries while CAA is open; otherwise null leaves the
     * angle unset.
     */
    private fun getTempFovAngle(): Double? {
        return if (mViewModel.isCaaOpened.get()) mViewModel.tabRotateEntity.firstValue.get() else null
    }

    /**
     * Parses a plan payload off the main thread, then shows the first enabled plan: its targets
     * sorted by capture order, at most 200 kept, listed, scrolled to and sent to the renderer.
     */
    private fun loopPlanBean(it: EventMsgBean, selectedId: Int = -1) {
        Observable.just(it)
            .map {
                LoopPlanBeanParser(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                it.result.find {
                    it.enable
                }?.apply {
                    // Targets are sorted in place by ascending capture_index. Example: indexes 3,
                    // 1, 2 become 1, 2, 3.
                    this.targets?.let {
                        Collections.sort(it) { bean1, bean2 ->
                            bean1.capture_index - bean2.capture_index
                        }
                    }
                    mViewModel.tabPlain.currentPlain = this
                    this.targets?.map {
                        TargetEntity(it)
                    }?.apply {
                        PLog.e("plain newList size " + this.size)
                        val oldSize = mViewModel.listPlans.size
                        var newList = this
                        // Only the first 200 targets are listed and drawn, matching the limit
                        // planAdd enforces.
                        if (newList.size > 200) {
                            newList = newList.subList(0, 200)
                        }
                        mViewModel.listPlans.clear()
                        mViewModel.listPlans.addAll(newList)
                        mBinding.tabPlan.chooseRecyclerView.adapter?.apply {
                            notifyDataSetChanged()
                        }
                        // Scrolls to the last target unless a selected id is given; if several
                        // targets share that id the last match wins.
                        var selectPosi = mViewModel.listPlans.size - 1
                        if (selectedId != -1) {
                            mViewModel.listPlans.forEachIndexed { index, targetEntity ->
                                if (targetEntity.bean.id == selectedId) {
                                    selectPosi = index
                                }
                            }

                        }
                        mBinding.tabPlan.chooseRecyclerView.scrollToPosition(selectPosi)
                        // The renderer gets each target's id, name, coordinate index 1, coordinate
                        // index 0 scaled by 15, and its angle, falling back to the launch angle.
                        // Example: index 0 of 5.5 is sent as 82.5.
                        mRender.setMulObjJson(newList.map {
                            PlanNativeBean(
                                it.bean.id,
                                it.bean.target_name,
                                it.bean.target_coord[1],
                                it.bean.target_coord[0] * 15,
                                it.bean.target_angle?.toDouble()
                                    ?: (mViewModel.originalCameraAngle.get())
                            )

                        }.toList().let {
                            Gson().toJson(it)
                        })
                        if (selectedId != -1) {
                            lifecycleScope.launch {
                            }
                        }
                    }
                }
            }, { e -> e.printStackTrace() })

    }


    /**
     * Starts an exposure for the rotation angle (code 9) and clears cmdRes until the reply with
     * status 1 sets it again.
     */
    private fun startExpForAngle() {
        val eventMsgBean = EventMsgBean(0, 9, -1, "")

        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
        // The code 9 reply handler uses cmdRes: if an exposure finishes in auto mode without that
        // reply having arrived, auto mode is turned off instead of starting another round.
        mViewModel.tabRotateEntity.cmdRes = false

    }

    /**
     * Sends code 10 to stop the angle exposure; local flags are left to the callers.
     */
    private fun stopExpForAngle() {
        val eventMsgBean = EventMsgBean(0, 10, -1, "")

        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
    }

    private fun getAirPlanTargetList() {
        val eventMsgBean = EventMsgBean(0, 11, -1, "")
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)

    }

    /**
     * 编辑规划 添加目标
     */
    private fun addAirTargetToPlan(json: String) {
        // Event code 12 carries a JSON array of plan entries; the target plan id goes in
        // eventValue, which may be null when no plan is loaded.
        val eventMsgBean = EventMsgBean(0, 12, -1, json)
        eventMsgBean.eventValue = mViewModel.tabPlain.currentPlain?.id
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
    }

    /**
     * Event code 13: the plan id goes in eventValue and the target id, as a double, in
     * eventValue2.
     */
    fun delOneTargetInPlan(targetId: Int, planId: Int? = mViewModel.tabPlain.currentPlain?.id) {
        val eventMsgBean = EventMsgBean(0, 13, -1, "")
        eventMsgBean.eventValue = planId
        eventMsgBean.eventValue2 = targetId.toDouble()
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
    }

    /**
     * Event code 14 carries only the plan id.
     */
    fun delAllTargetInPlan(planId: Int? = mViewModel.tabPlain.currentPlain?.id) {
        val eventMsgBean = EventMsgBean(0, 14, -1, "")
        eventMsgBean.eventValue = planId
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
    }

    /**
     * Event code 15 carries the plan id, the target id as a double, and the new coordinates.
     */
    fun changeTargetAngleInPlan(
        coordinates: EquatorialCoordinates,
        targetId: Int,
        planId: Int? = mViewModel.tabPlain.currentPlain?.id
    ) {
        val eventMsgBean = EventMsgBean(0, 15, -1, "")
        eventMsgBean.eventValue = planId
        eventMsgBean.eventValue2 = targetId.toDouble()
        eventMsgBean.coordinates = coordinates
        Log.e(
            "BusMsg",
            "发送命令 <- ${
                JSON.parseObject(
                    JSON.toJSON(eventMsgBean).toString()
                ).toJSONString()
            }"
        )
        ZEventUtils.sendHermesEvent(eventMsgBean)
    }

    /**
     * Handles the search result: records the picked object as the centred token, then either moves
     * the view and sends a goto, or, with just_center, only moves the view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_OBJECT_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            val ra = data.getDoubleExtra("ra", 0.0)
            val dec = data.getDoubleExtra("dec", 0.0)
            val name = data.getStringExtra("name") ?: ""
            val name_api = data.getStringExtra("name_api") ?: ""
            val justCenter = data.getBooleanExtra("just_center", false)
            val iconType = data.getStringExtra("icon_type") ?: ""
            closeGyro()
            // Setting the token before any move makes the coming polls show the picked name and
            // icon instead of whatever the view passes over.
            mViewModel.lastCenterTokenBean = PlanMosaicBean(dec, iconType, name_api, ra)

            PLog.e(
                "PlanMosaicBean =${
                    PlanMosaicBean(dec, iconType, name_api, ra)
                }"
            )
            // The goto path moves the renderer on an IO thread, retrying once after 200 ms if the
            // first call returns an empty string.
            if (!justCenter) {
                Observable.just(1)
                    .map {
                        var str = "";
                        mRender.lock.lock()
                        try {
                            val temp = mRender.nativeGoToPostionAndName(ra.toFloat(), dec.toFloat(), name)
                            str = temp
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            mRender.lock.unlock()
                        }
                        str
                    }.map {
                        if (it.isEmpty()) {
                            SystemClock.sleep(200)
                            var str = "";
                            mRender.lock.lock()
                            try {
                                val temp = mRender.nativeGoToPostionAndName(ra.toFloat(), dec.toFloat(), name)
                                str = temp
                            } catch (e: Exception) {
                                e.printStackTrace()
                                str = ""
                            } finally {
                                mRender.lock.unlock()

                            }
                            str
                        } else {
                            it
                        }
                    }
                    .map {

                        var msg = ""

                        // With a non-empty move result, the snapshot's object coordinates replace
                        // the token's and the view is recentred on the UI thread; otherwise the
                        // search coordinates are used as they are.
                        if (it.isNotEmpty()) {
                            mRender.lock.lock()
                            try {
                                msg = mRender.getMsg()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                mRender.lock.unlock()
                            }

                        }
                        if (msg.isEmpty()) {
                            EquatorialCoordinates(
                                ra,
                                dec
                            )
                        } else {
                            val gson: Gson = Gson()
                            val fromJson: MapBean = gson.fromJson(msg, MapBean::class.java)
                            mViewModel.lastTokenBean = fromJson
                            fromJson.equatorial_coordinates?.apply {

                                mViewModel.lastCenterTokenBean?.let { token ->
                                    this.ra?.let { token.ra = it }
                                    this.dec?.let { token.dec = it }
                                }
                                ThreadUtils.runOnUiThread {
                                    centerFov()
                                }
                                return@map this

                            }
                            EquatorialCoordinates(
                                ra,
                                dec
                            )
                        }
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        // The goto is sent with the resolved position, falling back to the search
                        // values for a null field, and without an angle.
                        postCmdGoTo(it.ra ?: ra, it.dec ?: dec, name, name_api, null)
                    }, { e -> e.printStackTrace() })
            } else {
                Observable.just(1)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .map {
                        // Waits up to about 1.1 s (11 × 100 ms) for the activity to report resumed
                        // before moving the renderer, since this result can arrive before
                        // onResume.
                        var num = 0
                        while (num < 11) {
                            if (isResume) {
                                SystemClock.sleep(20)
                                break
                            }
                            SystemClock.sleep(100)
                            num++
                        }
                        var str = "";
                        mRender.lock.lock()
                        try {
                            val temp = mRender.nativeGoToPostionAndName(ra.toFloat(), dec.toFloat(), name)
                            str = temp
                        } catch (e: Exception) {
                            e.printStackTrace()
                            str = ""
                        } finally {
                            mRender.lock.unlock()
                        }
                        str
                    }

                    .map {
                        // The move is always issued a second time; an empty first result adds a
                        // 200 ms pause before it.
                        if (it.isEmpty()) {
                            SystemClock.sleep(200)
                        }
                        var str = "";
                        str = it
                        mRender.lock.lock()
                        try {
                            val temp = mRender.nativeGoToPostionAndName(ra.toFloat(), dec.toFloat(), name)
                            str = temp
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            mRender.lock.unlock()
                        }
                        str

                    }
                    .map {
                        // A non-empty move result is parsed as coordinates that update the token,
                        // then the view is recentred on the UI thread.
                        if (it.isNotEmpty()) {
                            val gson: Gson = Gson()
                            val fromJson: EquatorialCoordinates = gson.fromJson(
                                it,
                                EquatorialCoordinates::class.java
                            )
                            PLog.e(
                                "nativeGoToPostionAndName " + (
                                        fromJson
                                        )
                            )
                            mViewModel.lastCenterTokenBean?.let { token ->
                                fromJson.ra?.let { token.ra = it }
                                fromJson.dec?.let { token.dec = it }
                            }

                            ThreadUtils.runOnUiThread {
                                centerFov()
                            }


                        }
                    }.delay(100, TimeUnit.MILLISECONDS)
                    .map {
                        // After another 100 ms a poll runs straight away on this worker thread so
                        // the panel reflects the new centre without waiting for the timer.
                        doGetStringEvent()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({

                    }, { e -> e.printStackTrace() })

            }

        }
    }

    /**
     * Receives replies from the bus on the main thread and branches on eventCode; eventStatus and
     * the value fields mean different things per code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(bean: EventMsgBean) {
        // Beans with eventType 0 are dropped here and never reach the code dispatch.
        if (bean.eventType == 0) {
            return
        }
        when (bean.eventCode) {
            // Goto command reply: any status other than 1 re-enables the map and clears a running
            // goto.
            1 -> {
                mViewModel.showTopMsg(bean.eventMsg, true)
                if (bean.eventStatus != 1) {
                    mViewModel.mapEnable.set(true)
                    if (mViewModel.isGotoing) {
                        mViewModel.isGotoing = false
                        mViewModel.gotoStatus.set(false)
                    }
                }
            }
            // Cancel reply or failure: the map is only re-enabled if the goto state is still 1,
            // and the mount is marked disconnected with its goto button hidden.
            2 -> {
                mViewModel.showTopMsg(bean.eventMsg, true)
                if (bean.eventStatus != 1) {
                    if (mViewModel.gotoStatusInt == 1) {
                        mViewModel.mapEnable.set(true)
                    }
                    mViewModel.statusMont.set(false)
                    mViewModel.showGotoBtn.set(false)
                    if (mViewModel.isGotoing) {
                        mViewModel.isGotoing = false
                        mViewModel.gotoStatus.set(false)
                    }
                }
            }
            // Mount connection report: 1 connects and shows the equatorial display, 0 disconnects
            // and hides it; other statuses only show the message.
            3 -> {
                mViewModel.showTopMsg(bean.eventMsg, true)
                if (bean.eventStatus == 1) {
                    mViewModel.statusMont.set(true)
                    mViewModel.showGotoBtn.set(true)
                    mRender.setDisplayEquatorial(true)
                } else if (bean.eventStatus == 0) {
                    mViewModel.statusMont.set(false)
                    if (mViewModel.isGotoing) {
                        mViewModel.isGotoing = false
                        mViewModel.gotoStatus.set(false)
                    }
                    mRender.setDisplayEquatorial(false)
                }
            }
            // Goto progress: 2 means moving and updates the renderer's position, 1 means arrived,
            // and anything else means failed.
            4 -> {
                mViewModel.showBottomMsg(bean.eventMsg)
                if (bean.eventStatus == 2) {
                    if (mViewModel.gotoStatusInt == 1) {
                        mViewModel.mapEnable.set(false)
                    }
                    bean.coordinates?.apply {
                        // Incoming ra is scaled by 15 before the renderer gets it. Example: 5.5
                        // becomes 82.5.
                        mRender.setRaDec(
                            (this.ra?.toFloat() ?: 0.0f) * 15,
                            this.dec?.toFloat() ?: 0.0f
                        )
                    }
                } else if (bean.eventStatus == 1) {
                    // Arrival sets the goto state to 2, unlocks the map and halves the renderer's
                    // field of view.
                    mViewModel.gotoStatusInt = 2
                    mViewModel.mapEnable.set(true)
                    mViewModel.isGotoing = false
                    mViewModel.gotoStatus.set(false)
                    mRender.halfFov()
                } else {
                    // State 3 records a failed goto; the map is unlocked without changing the
                    // view.
                    mViewModel.gotoStatusInt = 3
                    mViewModel.mapEnable.set(true)
                    mViewModel.isGotoing = false
                    mViewModel.gotoStatus.set(false)
                }
            }
            // Position report: status -1 with coordinates both seeds and moves the renderer, ra
            // scaled by 15; a non-empty message is shown either way.
            5 -> {
                if (bean.eventStatus == -1) {
                    bean.coordinates?.apply {

                        val nowRa = this.ra ?: 0.0
                        val nowDec = this.dec ?: 0.0
                        mRender.initRaDec(nowRa * 15, nowDec)
                        mRender.setRaDec((nowRa * 15).toFloat(), nowDec.toFloat())
                    }
                }
                if (bean.eventMsg.isNotEmpty()) {
                    mViewModel.showBottomMsg(bean.eventMsg)
                }
            }
            6 -> {
                mViewModel.showPopMsg(getString(R.string.map_warning), bean.eventMsg, bean.eventType)
            }
            // Air-state reply: status 1 means the camera is shooting and the action is refused;
            // any other status runs the goto or align that was requested.
            7 -> {
                val eventValue = bean.eventValue
                if (bean.eventStatus == 1) {
                    if (eventValue == GOTO_TARGET) {
                        //forbid goto
                        mViewModel.showTopMsg(getString(R.string.tip_forbid_goto_because_shooting))
                    } else if (eventValue == ALIGN_MOUNT) {
                        //forbid align
                        mViewModel.showTopMsg(getString(R.string.tip_forbid_align_because_shooting))
                    }
                } else {
                    if (eventValue == GOTO_TARGET) {
                        doGoTo()
                    } else if (eventValue == ALIGN_MOUNT) {
                        doAlign()
                    }
                }
            }
            // Rotation angle reply: the angle in eventValue2 becomes the stored angle, 0 if
            // missing.
            8 -> {
                fovAngle = bean.eventValue2 ?: 0.0
                if (mViewModel.tabMode.get() == 1) {
                    bean.coordinates?.apply {
                        // In mode 1 the renderer gets the scope position and angle, and the delta
                        // is refreshed; auto mode starts the next exposure and a single shot ends.
                        mRender.nativeSetRotateScopeParameter(
                            (ra ?: 0.0) * 15,
                            dec ?: 0.0,
                            fovAngle
                        )
                        val middle = mRender.getRotateDeltaAngle()
                        mViewModel.tabRotateEntity.middleValue.set(middle)
                        if (mViewModel.tabRotateEntity.auto.get()) {
                            startExpForAngle()
                        } else if (mViewModel.tabRotateEntity.photoDoing.get()) {
                            mViewModel.tabRotateEntity.photoDoing.set(false)
                        }
                    }
                    mViewModel.showBottomMsg(bean.eventMsg)
                    return
                }
                // Outside mode 1 the camera frame is rebuilt with the new angle, but only when a
                // frame was set up from the launch intent.
                if (isFovShown) {
                    mRender.changeCamera(fovWidth.toFloat(), fovHeight.toFloat(), fovFocus.toFloat(), fovAngle.toFloat())
                }
            }
            // Angle exposure reply: status 1 is the acknowledgement that sets cmdRes; status 0 is
            // completion; status 2 only shows its message.
            9 -> {
                if (bean.eventStatus == 0) {
                    if (mViewModel.tabRotateEntity.auto.get()) {
                        // In auto mode a completion after the acknowledgement starts the next
                        // exposure, giving a loop of start, acknowledge, finish; a completion
                        // without it ends auto mode.
                        if (mViewModel.tabRotateEntity.cmdRes) {
                            startExpForAngle()
                        } else {
                            mViewModel.tabRotateEntity.auto.set(false)
                            mViewModel.tabRotateEntity.cmdRes = true
                        }
                    } else {
                        mViewModel.tabRotateEntity.cmdRes = true
                        mViewModel.tabRotateEntity.photoDoing.set(false)
                    }
                    bean.eventMsg?.apply {
                        if (this.isNotEmpty()) {
                            mViewModel.showBottomMsg(this)
                        }
                    }
                } else if (bean.eventStatus == 1) {
                    mViewModel.tabRotateEntity.cmdRes = true
                } else if (bean.eventStatus == 2) {
                    mViewModel.showBottomMsg(bean.eventMsg)
                }
            }
            10 -> {
                mViewModel.showBottomMsg(bean.eventMsg)
            }

            // Scope rotation report: the angle in eventValue2, when present, goes to the
            // renderer's scope rotation.
            16 -> {
                mViewModel.showBottomMsg(bean.eventMsg)
                bean.eventValue2?.apply {

                    mRender.editScopeRotationAngle(this)
                }
            }
            // Plan list reply: the plan is reloaded with no selected id, so the list scrolls to
            // its last target.
            11 -> {
                loopPlanBean(bean)
            }
        }
    }


}
