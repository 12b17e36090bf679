package com.ixvivio.asiair.activity

import android.content.ServiceConnection
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.GroupAddAdapter
import com.ixvivio.asiair.view.adapter.GroupListAdapter
import com.ixvivio.asiair.view.adapter.ObjectAdapter
import com.ixvivio.asiair.view.adapter.OptListAdapter
import com.ixvivio.asiair.view.widget.MyPieChart
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer

/**
 * The activity is its own SensorEventListener, so the sensor callbacks arrive on this instance and
 * it is the object registered with and unregistered from mSensorManager.
 */
class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    //-----------------------选择对象-----------------------//

    val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
    /**
     * Each lazy view lookup runs findViewById once, on first read, and keeps the result. A read
     * before setContentView would store null for the life of the activity.
     */
    val objectRecyclerView by lazy { findViewById<RecyclerView>(R.id.object_recycler_view) }
    val popFilterLayout by lazy { findViewById<RelativeLayout>(R.id.pop_filter_layout) }
    val popFilterList by lazy { findViewById<RelativeLayout>(R.id.pop_filter_list) }
    val popGroupLayout by lazy { findViewById<RelativeLayout>(R.id.pop_group_layout) }
    val popGroupList by lazy { findViewById<RelativeLayout>(R.id.pop_group_list) }
    val rlEmptyLayout by lazy { findViewById<RelativeLayout>(R.id.rl_empty_layout) }
    val listMenu by lazy { findViewById<ImageButton>(R.id.list_menu) }
    val filterMenu by lazy { findViewById<ImageButton>(R.id.filter_menu) }
    //搜索菜单按钮
    val searchMenu by lazy { findViewById<ImageButton>(R.id.search_menu) }
    //自定义对象新建按钮
    val btnAddCustomObj by lazy { findViewById<LinearLayout>(R.id.btn_add_custom_obj) }
    //回到顶部按钮
    val gotoTopFab by lazy { findViewById<LinearLayout>(R.id.goto_top_fab) }
    //标题
    val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    //搜索等待条
    val searchProgressBar by lazy { findViewById<AVLoadingIndicatorView>(R.id.search_progress_bar) }
    val tvEmptyTip by lazy { findViewById<TextView>(R.id.tv_empty_tip) }
    //搜索结果显示
    var groupAdapter: GroupListAdapter? = null
    var objectAdapter: ObjectAdapter? = null
    var groupAddAdapter: GroupAddAdapter? = null
    //待选择的星体数量
    var chooseLength = 1
    //拼图选择
    val chooseRecyclerView by lazy { findViewById<RecyclerView>(R.id.choose_recycler_view) }
    //选择多个的数量
    val tvChooseCount by lazy { findViewById<TextView>(R.id.tv_choose_count) }
    //是否支持GOTO
    var supportGoToForSkyMap = true

    var selectedObject: StarObject2? = null

    var objectGroupLiveData = AirLiveData<List<ObjectGroupBean>>()

    private val waitlimits = 50

    //过滤相关
    //放大镜, 过滤和搜索后文字颜色变色
    val filterLeftLayout by lazy { findViewById<LinearLayout>(R.id.filter_left_layout) }
    val leftLayout by lazy { findViewById<LinearLayout>(R.id.left_layout) }
    val objectListRecycler by lazy { findViewById<RecyclerView>(R.id.object_list_recycler) }

    //共用的列表
    var allBestList = ArrayList<StarObject2>()
    var fixedStarList = ArrayList<StarObject2>()
    var planetStarList = ArrayList<StarObject2>()
    var mStarList = ArrayList<StarObject2>()
    var ngcStarList = ArrayList<StarObject2>()
    var icStarList = ArrayList<StarObject2>()
    var sH2StarList = ArrayList<StarObject2>()
    var cStarList = ArrayList<StarObject2>()
    var ldnStarList = ArrayList<StarObject2>()
    var dsStarList = ArrayList<StarObject2>()
    var cometList = ArrayList<StarObject2>()

    val btnCreateGroup by lazy { findViewById<ImageButton>(R.id.btn_create_group) }
    val tvFilterReset by lazy { findViewById<TextView>(R.id.tv_filter_reset) }
    val tvFilterSubmit by lazy { findViewById<TextView>(R.id.tv_filter_submit) }
    //时间
    val filterTimeSeekbar by lazy { findViewById<RangeSeekBar>(R.id.filter_time_seekbar) }
    val tvTimeValue by lazy { findViewById<TextView>(R.id.tv_time_value) }
    //高度
    val filterAltitudeSeekbar by lazy { findViewById<RangeSeekBar>(R.id.filter_altitude_seekbar) }
    val tvAltitudeValue by lazy { findViewById<TextView>(R.id.tv_altitude_value) }
    //指南针
    val ivAzIcon by lazy { findViewById<ImageView>(R.id.iv_az_icon) }
    val ivAzErr by lazy { findViewById<ImageView>(R.id.iv_az_err) }
    val ivAzClear by lazy { findViewById<ImageView>(R.id.iv_az_clear) }
    val azimuthChart by lazy { findViewById<MyPieChart>(R.id.azimuth_chart) }

    var multiOptAdapter: OptListAdapter? = null
    private var multiOptDialog: CustomDialog? = null

    private var CURRENT_GROUP_TAG: String = Constants.GROUP_TAG_BEST
    private var CURRENT_GROUP_TITLE = ""

    val llMultiSelect by lazy { findViewById<LinearLayout>(R.id.ll_multi_select) }
    val llOptBar by lazy { findViewById<LinearLayout>(R.id.ll_opt_bar) }
    //配置类型
    var workMode = Constants.ACTION_FOR_NONE

    var mBinder:ASIService.AirBinder? = null
    var conn: ServiceConnection? = null

    private var emptyDialog: CustomDialog? = null
    private var tipDialog: CustomDialog? = null
    private var addCustomObjectDialog: CustomDialog? = null
    private var addGroupDialog: CustomDialog? = null

    val ensureObjectCenter by lazy { findViewById<LinearLayout>(R.id.ensure_object_center) }
    val ensureObjectChoose by lazy { findViewById<LinearLayout>(R.id.ensure_object_choose) }
    val ensureObjectGoto by lazy { findViewById<LinearLayout>(R.id.ensure_object_goto) }

    /**
     * A java.util.Timer runs its tasks on its own background thread, which lives until cancel() is
     * called. Views must not be touched from those tasks directly.
     */
    private var azTimer: Timer? = null


    private var editDialog: CustomDialog? = null

    private var objNameEdt: EditText? = null
    private var decTv: TextView? = null
    private var raTv: TextView? = null

    private var askDialog: CustomDialog? = null

    var deleteDialog: CustomDialog? = null

    private var supportSensor = false

    /**
     * Marked volatile so a write on one thread is seen by a loop polling it on another, without
     * locking.
     */
    @Volatile
    private var threadExit = false

    /**
     * "sensor" is the value of Context.SENSOR_SERVICE. The lookup is lazy because getSystemService
     * needs the activity's context attached, which is not yet true during field initialisation.
     */
    private val mSensorManager by lazy { getSystemService("sensor") as SensorManager }
    /**
     * getDefaultSensor returns null on a device without that sensor, so this value and
     * mMagneticField may be null.
     */
    private val mAccelerometer by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    private val mMagneticField by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) }

    private val textLimitLength = 20
    private val textLimitLen = 20

    // 最近一次的加速度计与磁场传感器读数
    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)

}
