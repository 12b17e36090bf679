package com.ixvivio.asiair.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.ObjectSelectedAdapter
import com.ixvivio.asiair.view.widget.MyPieChart
import com.drabenix.baselibrary.util.PreferenceHelper2
import java.util.ArrayList

class ChooseObjectActivity : BaseActivity(),SensorEventListener {

    private var mBinder: ASIService.AirBinder? = null
    private lateinit var conn: ServiceConnection
    var selectedObject: StarObject2? = null

    // 传感器支持情况
    private var supportSensor = false

    private val rlEmptyLayout by lazy { findViewById<RelativeLayout>(R.id.rlEmptyLayout) }
    private val backBtn by lazy { findViewById<ImageButton>(R.id.backBtn) }
    private val btnAddCustomObj by lazy { findViewById<LinearLayout>(R.id.btnAddCustomObj) }
    internal val ensureObjectCenter by lazy { findViewById<LinearLayout>(R.id.ensureObjectCenter) }
    internal val ensureObjectChoose by lazy { findViewById<LinearLayout>(R.id.ensureObjectChoose) }
    internal val ensureObjectGoto by lazy { findViewById<LinearLayout>(R.id.ensureObjectGoto) }
    private val filterMenu by lazy { findViewById<ImageButton>(R.id.filterMenu) }
    internal val gotoTopFab by lazy { findViewById<LinearLayout>(R.id.gotoTopFab) }
    private val listMenu by lazy { findViewById<ImageButton>(R.id.listMenu) }
    private val objectRecyclerView by lazy { findViewById<RecyclerView>(R.id.objectRecyclerView) }
    private val popFilterLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.popFilterLayout) }
    private val popFilterList by lazy { findViewById<RelativeLayout>(R.id.popFilterList) }
    private val popGroupLayout by lazy { findViewById<RelativeLayout>(R.id.popGroupLayout) }
    private val popGroupList: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.popGroupList) }
    private val searchMenu by lazy { findViewById<ImageButton>(R.id.searchMenu) }
    private val searchProgressBar by lazy { findViewById<AVLoadingIndicatorView>(R.id.searchProgressBar) }
    private val tvEmptyTip by lazy { findViewById<TextView>(R.id.tvEmptyTip) }
    internal val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }

    private val azimuthChart by lazy { findViewById<MyPieChart>(R.id.azimuthChart) }
    private val filterAltitudeSeekbar by lazy { findViewById<RangeSeekBar>(R.id.filterAltitudeSeekbar) }
    private val filterLeftLayout by lazy { findViewById<LinearLayout>(R.id.filterLeftLayout) }
    private val filterTimeSeekbar by lazy { findViewById<RangeSeekBar>(R.id.filterTimeSeekbar) }
    private val ivAzClear by lazy { findViewById<ImageView>(R.id.ivAzClear) }
    private val ivAzErr by lazy { findViewById<ImageView>(R.id.ivAzErr) }
    private val ivAzIcon by lazy { findViewById<ImageView>(R.id.ivAzIcon) }
    private val tvAltitudeValue by lazy { findViewById<TextView>(R.id.tvAltitudeValue) }

    private val tvFilterReset by lazy { findViewById<TextView>(R.id.tvFilterReset) }
    private val tvFilterSubmit by lazy { findViewById<TextView>(R.id.tvFilterSubmit) }
    private val tvTimeValue by lazy { findViewById<TextView>(R.id.tvTimeValue) }
    private val btnCreateGroup by lazy { findViewById<ImageButton>(R.id.btnCreateGroup) }
    private val leftLayout by lazy { findViewById<LinearLayout>(R.id.leftLayout) }
    private val objectListRecycler by lazy { findViewById<RecyclerView>(R.id.objectListRecycler) }
    private val chooseRecyclerView by lazy { findViewById<RecyclerView>(R.id.chooseRecyclerView) }
    private val tvChooseCount by lazy { findViewById<TextView>(R.id.tvChooseCount) }
    private val mSensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val mAccelerometer: Sensor by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    private val mMagneticField: Sensor by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView. Requesting a window feature after
        // content is added throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_object)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Without extras, the defaults are no action and a limit of one object.
        workMode = intent.getIntExtra("workMode", Constants.ACTION_FOR_NONE)
        chooseLength = intent.getIntExtra("chooseLength", 1)

        supportGoToForSkyMap = intent.getBooleanExtra("supportGoToForSkyMap", true)
        CURRENT_GROUP_TAG = PreferenceHelper.getObjGroupTag()
        // mBinder is only assigned in onServiceConnected, which is registered below, so this safe
        // call does nothing while the binder is null.
        mBinder?.getPlanetData()
        initView()
        listenerLiveData()
        conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mBinder = service as ASIService.AirBinder
                initLoadData()
                //获取当前夜晚的最适合天体立即后台刷新
                if (CURRENT_GROUP_TAG != Constants.GROUP_TAG_BEST) {
                    getTonightBestData(false)
                }
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // Data loading waits for this asynchronous connection, so the progress bar is shown until
        // the binder arrives.
        bindService(Intent(this@ChooseObjectActivity, ASIService::class.java), conn, BIND_AUTO_CREATE)
        showProgressBar(true)
        try {
            // The non-short-circuit "and" makes both registrations run even if the first fails.
            // The sensor counts as supported only when both succeed. If either sensor is missing,
            // the non-null lazy property throws, the catch below takes it, supportSensor stays
            // false, and both icons keep their layout visibility.
            supportSensor =
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI) and
            mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_UI)
            ivAzIcon.visibility= if(supportSensor) View.VISIBLE else View.GONE
            ivAzErr.visibility= if(supportSensor) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private val llOptBar by lazy { findViewById<LinearLayout>(R.id.llOptBar) }
    private val llMultiSelect by lazy { findViewById<LinearLayout>(R.id.llMultiSelect) }
    /**
     * These initializers run when the object is constructed, before onCreate. The intent values
     * assigned in onCreate are therefore not overwritten, even though these lines sit below it.
     */
    var workMode = Constants.ACTION_FOR_NONE
    private var chooseLength = 1
    var supportGoToForSkyMap = true

    private var CURRENT_GROUP_TAG = ""
    private var CURRENT_GROUP_TITLE: String? = null

    private fun initView() {
        backBtn.setOnClickListener { onBackPressed() }
        searchMenu.setOnClickListener {
            Intent(this@ChooseObjectActivity, SearchObjectActivity::class.java).let {
                it.putExtra("workMode", workMode)
                it.putExtra("supportGoToForSkyMap", supportGoToForSkyMap)
                // Only multi-choice forwards the selection limit, and it uses its own request code
                // so its result can be told apart from a plain search.
                if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                    it.putExtra("chooseLength", chooseLength)
                    startActivityForResult(
                        it,
                        Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE
                    )

                } else {
                    startActivityForResult(it, Constants.REQUEST_CODE_OBJECT_SEARCH)
                }
            }


        }

        listMenu.setOnClickListener { showPopGroupList() }
        filterMenu.setOnClickListener { showFilterDialog() }
        ensureObjectGoto.setOnClickListener {
            // GoTo acts only in GoTo or sky-map mode. Taps in other modes are ignored.
            if (workMode == Constants.ACTION_FOR_GOTO || workMode == Constants.ACTION_FOR_SKY_MAP) {
                LogUtil.f("GotoTarget", "===> ChooseObjectActivity 发起 GoTo: selectedObject = ${selectedObject?.toString()}")
                returnWithResult()
            }
        }
        ensureObjectCenter.setOnClickListener {
            if (workMode == Constants.ACTION_FOR_SKY_MAP) {
                // The true flag is passed only from the center button, and only in sky-map mode.
                returnWithResult(true)
            }
        }
        ensureObjectChoose.setOnClickListener {
            if (workMode == Constants.ACTION_FOR_SINGLE_CHOOSE || workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                returnWithResult()
            }
        }
        btnAddCustomObj.setOnClickListener {
            showAddCustomObjectDialog()
        }
        gotoTopFab.setOnClickListener {
            objectRecyclerView.scrollToPosition(0)
            gotoTopFab.visibility = View.INVISIBLE
        }

        //初始化多选multiSelectList
        llMultiSelect.visibility =
            if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) View.VISIBLE else View.GONE
        // The selection list is a shared static LiveData. Resetting it here keeps selections from
        // an earlier screen from carrying over. The observer registered below still receives this
        // posted empty list.
        ASIService.selectedObjectList.postValue(ArrayList())
        // The strip starts with the fold icon. The toggle below shows the fold icon while the
        // strip is visible and the open icon while it is hidden.
        val drawable: Drawable =
            resources.getDrawable(R.drawable.tonight_best_target_fold)
        tvChooseCount.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, drawable, null
        )

        ASIService.selectedObjectList.observe(this) { list ->
            if (list == null) return@observe
            if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                tvChooseCount.text = list.size.toString()
                // Confirming a multi-choice requires at least one selected object.
                ensureObjectChoose.visibility =
                    if (list.size > 0) View.VISIBLE else View.GONE

                refreshOptBar()
                // A new adapter is built on every emission, so the strip always mirrors the latest
                // list.
                val objectSelectedAdapter = ObjectSelectedAdapter(list)
                chooseRecyclerView.layoutManager =
                    LinearLayoutManager(this@ChooseObjectActivity, LinearLayoutManager.HORIZONTAL, false)
                chooseRecyclerView.adapter = objectSelectedAdapter
                // The guard avoids scrolling to position -1 when the list is empty.
                if (list.size > 0) chooseRecyclerView.scrollToPosition(list.size - 1)

                objectSelectedAdapter.setOnItemClickListener { adapter, view, position ->
                    list.removeAt(position)
                    ASIService.selectedObjectList.postValue(list)
                }
            }
        }

        tvChooseCount.setOnClickListener { //收缩/展开
            if (chooseRecyclerView.visibility == View.VISIBLE) {
                chooseRecyclerView.visibility = View.GONE
                val drawable1: Drawable? =
                        ResourcesCompat.getDrawable(resources,R.drawable.tonight_best_target_open, null)
                if (drawable1 != null) {
                    tvChooseCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null)
                }
            } else {
                chooseRecyclerView.visibility = View.VISIBLE
                val drawable1: Drawable? =
                        ResourcesCompat.getDrawable(resources,R.drawable.tonight_best_target_fold, null)
                if (drawable1 != null) {
                    tvChooseCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null)
                }
            }
        }

        //长按标题显示彗星数据版本或当前位置
        tvTitle.setOnLongClickListener {
            if(CURRENT_GROUP_TITLE==getString(R.string.catalog_category_name_comets)){
                // "?" is shown when the last posted preference or its comet version is null.
                val version= ASIService.userPreference.lastPostValue?.comets_version?:"?"
                ToastUtil.showToast("Comets Version:\n App = ${PreferenceHelper2.getCometsVersionFromNet()}\n Air = $version")
            }
            else{
                val location: Location? = ASIService.locationForStar.lastPostValue
                ToastUtil.showToast(if(location==null) "locationForStar = null" else
                    "locationForStar:\n lat = ${location.latitude}\n lng = ${location.longitude} \n")
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        getCometStarData()
    }
}
