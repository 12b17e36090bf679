/*
 * Lets the user browse sky objects in built-in catalogs, a filtered best-tonight list and
 * device-side user groups, and pick one or several of them to return to the calling screen.
 * Catalog data is read from the local database or the bundled comet file on plain threads and
 * posted to LiveData held by ASIService. Observers registered in listenerLiveData copy each posted
 * list into this activity's own list, and the lists are shown through switchGroup2UI and
 * updateData. User groups live on the connected device and are read and changed only through
 * mBinder.sendMainCmd (get_list, get_obj, add_obj, del_obj and others), so group work needs
 * onServiceConnected to have set mBinder first. workMode, read from the launching intent, decides
 * which confirm buttons act and what returnWithResult puts into the result intent, while a sensor
 * listener turns a compass icon and a filter panel stores time, altitude and azimuth limits in
 * PreferenceHelper.
 */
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
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.adapter.GroupAddAdapter
import com.ixvivio.asiair.view.adapter.GroupListAdapter
import com.ixvivio.asiair.view.adapter.ObjectAdapter
import com.ixvivio.asiair.view.adapter.OptListAdapter
import com.ixvivio.asiair.view.widget.MyPieChart
import com.ixvivio.baselibrary.widget.CustomDialog
import java.util.Timer
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.ObjectSelectedAdapter
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import java.util.ArrayList
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.util.StartTools
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.util.UpdateCometsUtils
import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.entity.GetObjectBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.ixvivio.asiair.entity.AddObjectBean
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcObjectList
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.newstartmap.starUtils.ASICometModel
import com.ixvivio.newstartmap.starUtils.StarInfoUtils
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.util.DebugUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import java.io.Serializable
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import android.app.Dialog
import android.graphics.Color
import android.hardware.SensorEvent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.util.StarUtil
import kotlin.math.abs

/**
 * The activity is its own SensorEventListener, so onSensorChanged and onAccuracyChanged below
 * receive the accelerometer and magnetic-field events registered in onCreate; the registration is
 * removed again in onDestroy.
 */
@Suppress("PrivatePropertyName", "SpellCheckingInspection", "UNREACHABLE_CODE")
class ChooseObjectActivity : BaseActivity(), SensorEventListener {
    //-----------------------选择对象-----------------------//

    val backBtn by lazy { findViewById<ImageButton>(R.id.back_btn) }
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
    /**
     * Cleared to null by updateData each time a list is shown, so a selection never carries over
     * to another group; returnWithResult and doReturnWithResult read it to check the horizon,
     * detect the Sun and fill the result intent.
     */
    var selectedObject: StarObject? = null
    /**
     * Holds the raw group list from the device's get_list reply. Its observer in listenerLiveData
     * builds the group panel list and the add-to dialog list from it, and showAddToGroupDialog
     * reposts the same value to refill that dialog.
     */
    var objectGroupLiveData = AirLiveData<List<ObjectGroupBean>>()
    /**
     * Record count after which each catalog loader posts one partial snapshot before finishing, so
     * a long catalog can appear early; with 120 records, one copy of the first 50 is posted and
     * then the full list of 120.
     */
    private val waitlimits = 50
    //过滤相关
    //放大镜, 过滤和搜索后文字颜色变色
    val filterLeftLayout by lazy { findViewById<LinearLayout>(R.id.filter_left_layout) }
    val leftLayout by lazy { findViewById<LinearLayout>(R.id.left_layout) }
    val objectListRecycler by lazy { findViewById<RecyclerView>(R.id.object_list_recycler) }
    //共用的列表
    var allBestList = ArrayList<StarObject>()
    var fixedStarList = ArrayList<StarObject>()
    var planetStarList = ArrayList<StarObject>()
    var mStarList = ArrayList<StarObject>()
    var ngcStarList = ArrayList<StarObject>()
    var icStarList = ArrayList<StarObject>()
    var sH2StarList = ArrayList<StarObject>()
    var cStarList = ArrayList<StarObject>()
    var ldnStarList = ArrayList<StarObject>()
    var dsStarList = ArrayList<StarObject>()
    var cometList = ArrayList<StarObject>()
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
    /**
     * Tag of the group on screen. switchGroup2UI stores it with PreferenceHelper.setObjGroupTag so
     * onCreate reopens the same group, and each catalog observer redraws only when its own tag
     * equals this value.
     */
    var CURRENT_GROUP_TAG: String = Constants.GROUP_TAG_BEST
    /**
     * Set by updateData to the raw title it receives. It is also passed as the device group name
     * when a custom object is added or an object is removed from the current group.
     */
    private var CURRENT_GROUP_TITLE = ""
    val llMultiSelect by lazy { findViewById<LinearLayout>(R.id.ll_multi_select) }
    val llOptBar by lazy { findViewById<LinearLayout>(R.id.ll_opt_bar) }
    //配置类型
    var workMode = Constants.ACTION_FOR_NONE
    /**
     * Null until onServiceConnected; every device command is sent through mBinder?., so a call
     * made before binding sends nothing and its callback never runs.
     */
    var mBinder:ASIService.AirBinder? = null
    var conn: ServiceConnection? = null
    var emptyDialog: CustomDialog? = null
    var tipDialog: CustomDialog? = null
    var addCustomObjectDialog: CustomDialog? = null
    private var addGroupDialog: CustomDialog? = null
    val ensureObjectCenter by lazy { findViewById<LinearLayout>(R.id.ensure_object_center) }
    val ensureObjectChoose by lazy { findViewById<LinearLayout>(R.id.ensure_object_choose) }
    val ensureObjectGoto by lazy { findViewById<LinearLayout>(R.id.ensure_object_goto) }
    /**
     * Created by startAzTimer and cancelled by stopAzTimer; startAzTimer cancels the previous
     * timer first, so at most one is active.
     */
    private var azTimer: Timer? = null
    /**
     * Kept so updateData can remove the previous listener before adding a new one; without this
     * each reload would add one more listener to the same RecyclerView.
     */
    private var objectScrollListener: RecyclerView.OnScrollListener? = null
    var editDialog: CustomDialog? = null
    var objNameEdt: EditText? = null
    var decTv: TextView? = null
    var raTv: TextView? = null
    var askDialog: CustomDialog? = null
    var deleteDialog: CustomDialog? = null
    /**
     * True only when both sensor registrations in onCreate returned true; onAccuracyChanged and
     * the compass error button both read it.
     */
    private var supportSensor = false
    @Volatile
    var threadExit = false
    /**
     * The string "sensor" is the value of Context.SENSOR_SERVICE, so this is the system
     * SensorManager.
     */
    private val mSensorManager by lazy { getSystemService("sensor") as SensorManager }
    private val mAccelerometer by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    private val mMagneticField by lazy { mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) }
    /**
     * Maximum length of a group name typed in renameGroupItem; textLimitLen below is the maximum
     * length of a custom object name in showAddCustomObjectDialog.
     */
    val textLimitLength = 100
    val textLimitLen = 20
    // 最近一次的加速度计与磁场传感器读数
    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)

    /**
     * Reads the work mode, the choice limit and the GoTo flag from the intent, builds the views
     * and observers, and binds ASIService; the saved group is only loaded once the binding
     * delivers mBinder in onServiceConnected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before the content is set, which is why this call
        // comes before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_object)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        workMode = intent.getIntExtra("workMode", Constants.ACTION_FOR_NONE)
        chooseLength = intent.getIntExtra("chooseLength", 1)

        supportGoToForSkyMap = intent.getBooleanExtra("supportGoToForSkyMap", true)
        // Restores the group the user last opened; initLoadData acts on it only after the service
        // is connected.
        CURRENT_GROUP_TAG = PreferenceHelper.getObjGroupTag()
        mBinder?.getPlanetData()
        initView()
        listenerLiveData()
        // Once connected, the saved group is loaded. When that group is not best-tonight, the best
        // list is still computed with needProcess false, so the progress bar is hidden; its
        // observer only stores the result in allBestList and does not switch the screen.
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
        // BIND_AUTO_CREATE creates the service if it is not running; the same conn is passed to
        // unbindService in onDestroy.
        bindService(Intent(this@ChooseObjectActivity, ASIService::class.java), conn, BIND_AUTO_CREATE)
        // The progress bar stays visible until updateData shows a list or a failed request hides
        // it.
        showProgressBar(true)
        try {
            // The infix and does not short-circuit, so the magnetic sensor is registered even if
            // the accelerometer registration returns false; supportSensor becomes true only when
            // both succeed.
            supportSensor =
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI) and
            mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_UI)
            ivAzIcon.visibility= if(supportSensor) View.VISIBLE else View.GONE
            ivAzErr.visibility= if(supportSensor) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Wires the main screen's buttons, resets the multi-choose selection and its strip, and starts
     * the comet load at once; the posted comet list also gives the comet count used in
     * listenerLiveData.
     */
    private fun initView() {
        backBtn.setOnClickListener { onBackPressed() }
        // In multi-choose mode the search screen gets chooseLength and its own request code;
        // onActivityResult finishes this screen for that code and forwards the picked object for
        // REQUEST_CODE_OBJECT_SEARCH.
        searchMenu.setOnClickListener {
            Intent(this@ChooseObjectActivity, SearchObjectActivity::class.java).let {
                it.putExtra("workMode", workMode)
                it.putExtra("supportGoToForSkyMap", supportGoToForSkyMap)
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
        // Acts only in GoTo and sky-map modes; returnWithResult then runs the mount, camera,
        // horizon and capture checks before any result is returned.
        ensureObjectGoto.setOnClickListener {
            if (workMode == Constants.ACTION_FOR_GOTO || workMode == Constants.ACTION_FOR_SKY_MAP) {
                LogUtil.f("GotoTarget", "===> ChooseObjectActivity 发起 GoTo: selectedObject = ${selectedObject?.toString()}")
                returnWithResult()
            }
        }
        // Only the sky-map mode can center; justCenter true makes returnWithResult skip every
        // mount and capture check.
        ensureObjectCenter.setOnClickListener {
            if (workMode == Constants.ACTION_FOR_SKY_MAP) {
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
        // Scrolling to the top also hides the button until the scroll listener in updateData finds
        // the first visible row past position 5 again.
        gotoTopFab.setOnClickListener {
            objectRecyclerView.scrollToPosition(0)
            gotoTopFab.visibility = View.INVISIBLE
        }

        //初始化多选multiSelectList
        llMultiSelect.visibility =
            if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) View.VISIBLE else View.GONE
        // The shared selection is emptied each time this screen opens, so objects picked in an
        // earlier session are not shown or returned.
        ASIService.selectedObjectList.postValue(ArrayList())
        val drawable: Drawable =
            resources.getDrawable(R.drawable.tonight_best_target_fold)
        tvChooseCount.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, drawable, null
        )

        // Runs on every post of the shared selection but only acts in multi-choose mode: it
        // updates the count, shows the choose button when at least one object is picked, and
        // rebuilds the horizontal strip with a new adapter.
        ASIService.selectedObjectList.observe(this) { list ->
            if (list == null) return@observe
            if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                tvChooseCount.text = list.size.toString()
                ensureObjectChoose.visibility =
                    if (list.size > 0) View.VISIBLE else View.GONE

                refreshOptBar()
                val objectSelectedAdapter = ObjectSelectedAdapter(list)
                chooseRecyclerView.layoutManager =
                    LinearLayoutManager(this@ChooseObjectActivity, LinearLayoutManager.HORIZONTAL, false)
                chooseRecyclerView.adapter = objectSelectedAdapter
                // Scrolls the strip to the last entry so a newly added object is visible; for a
                // list of 4 this is position 3.
                if (list.size > 0) chooseRecyclerView.scrollToPosition(list.size - 1)

                // Tapping a chip removes that entry from the same list object and reposts it,
                // which runs this observer again and rebuilds the strip and count.
                objectSelectedAdapter.setOnItemClickListener { adapter, view, position ->
                    list.removeAt(position)
                    ASIService.selectedObjectList.postValue(list)
                }
            }
        }

        tvChooseCount.setOnClickListener { //收缩/展开
            // The arrow follows the strip: the open icon when it is hidden and the fold icon when
            // it is shown, matching the fold icon set above while the strip is visible.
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
            // CURRENT_GROUP_TITLE holds the raw title set by updateData, so this matches while the
            // comet catalog is shown even though the title view carries a date suffix.
            if(CURRENT_GROUP_TITLE==getString(R.string.catalog_category_name_comets)){
                val version= ASIService.userPreference.lastPostValue?.comets_version?:"?"
                ToastUtil.showToast("Comets Version:\n App = ${InterProcessPreferenceHelper.getCometsVersionFromNet()}\n Air = $version")
            }
            else{
                val location: Location? = ASIService.locationForStar.lastPostValue
                ToastUtil.showToast(if(location==null) "locationForStar = null" else
                    "locationForStar:\n lat = ${location.latitude}\n lng = ${location.longitude} \n")
            }
            true
        }

        // Starts the comet load before the service is connected, since it reads the bundled file
        // and not the device.
        getCometStarData()
    }

    /**
     * Catalog tags go through switchGroup2UI, which loads a list first when it is still empty;
     * favorites and user groups are fetched from the device under the name stored by
     * setObjGroupTagExt.
     */
    private fun initLoadData() {
        when (CURRENT_GROUP_TAG) {
            Constants.GROUP_TAG_BEST -> switchGroup2UI(Constants.GROUP_TAG_BEST)
            Constants.GROUP_TAG_HX -> switchGroup2UI(Constants.GROUP_TAG_HX)
            Constants.GROUP_TAG_XX -> switchGroup2UI(Constants.GROUP_TAG_XX)
            Constants.GROUP_TAG_COMET -> switchGroup2UI(Constants.GROUP_TAG_COMET)
            Constants.GROUP_TAG_M -> switchGroup2UI(Constants.GROUP_TAG_M)
            Constants.GROUP_TAG_NGC -> switchGroup2UI(Constants.GROUP_TAG_NGC)
            Constants.GROUP_TAG_IC -> switchGroup2UI(Constants.GROUP_TAG_IC)
            Constants.GROUP_TAG_SH2 -> switchGroup2UI(Constants.GROUP_TAG_SH2)
            Constants.GROUP_TAG_C -> switchGroup2UI(Constants.GROUP_TAG_C)
            Constants.GROUP_TAG_LDN -> switchGroup2UI(Constants.GROUP_TAG_LDN)
            Constants.GROUP_TAG_DS -> switchGroup2UI(Constants.GROUP_TAG_DS)
            // Both tags share one branch because each is a device group looked up only by its
            // name.
            Constants.GROUP_TAG_ENJOY, Constants.GROUP_TAG_SELF -> {
                val filter = PreferenceHelper.getObjGroupTagExt()
                findObjectListByGroupName(filter)
                btnAddCustomObj.visibility = View.VISIBLE
            }
            // search results and unknown tags fall back to the best-tonight group
            else -> switchGroup2UI(Constants.GROUP_TAG_BEST)
        }
    }

    /**
     * Back first closes an open group or filter panel and only leaves the screen when neither
     * panel is visible.
     */
    override fun onBackPressed() {
        when {
            popGroupLayout.visibility == View.VISIBLE -> {
                dismissPopGroupList()
                return
            }
            popFilterLayout.visibility == View.VISIBLE -> {
                dismissPopFilterPop()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Shows the filter panel with the stored values and attaches its listeners each time it opens.
     * Time and altitude are saved as soon as a drag ends, while the azimuth mask is only saved by
     * dismissPopFilterPop.
     */
    private fun showFilterDialog() {
        popFilterLayout.visibility = View.VISIBLE
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.setting_in_anim)
        popFilterList.animation = showAnim
        showAnim.start()

        loadLastFilter()

        // Writes the defaults and then reloads them into the widgets, so the panel shows them
        // before it is closed.
        tvFilterReset.setOnClickListener {
            resetFilter()
            loadLastFilter()
        }
        // Submitting and tapping beside the panel both go through dismissPopFilterPop, which keeps
        // the panel open when no azimuth sector is selected.
        tvFilterSubmit.setOnClickListener { dismissPopFilterPop() }
        filterLeftLayout.setOnClickListener { dismissPopFilterPop() }

        filterTimeSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // values above 24 stand for hours after midnight
                val left = if (leftValue.toInt() > 24) leftValue.toInt() - 24 else leftValue.toInt()
                val right = if (rightValue.toInt() > 24) rightValue.toInt() - 24 else rightValue.toInt()
                // For example, left 20 and right 27 show "20:00 - 3:00".
                tvTimeValue.text = "$left:00 - $right:00"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            // The raw seekbar values in the 18 to 30 range are stored, not the wrapped hours on
            // the label, so a right value of 27 is stored as 27 and shown as 3:00.
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                val left = view?.leftSeekBar?.progress?.toInt() ?: 0
                val right = view?.rightSeekBar?.progress?.toInt() ?: 0
                PreferenceHelper.setObjRecDefFromTime(left)
                PreferenceHelper.setObjRecDefEndTime(right)
            }
        })

        filterAltitudeSeekbar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Each altitude step is 5 degrees and the top position 18 is shown as 17, so the
                // label reads at most ≥ 85°; position 4 reads ≥ 20°.
                val left = if (leftValue.toInt() > 17) 17 else leftValue.toInt()
                tvAltitudeValue.text = "≥ ${left * 5}°"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                var left = view?.leftSeekBar?.progress?.toInt() ?: 0
                // A drag ending at 18 is moved back to 17 and stored as 17, which keeps the stored
                // value in step with the clamped label.
                if (left >= 17) {
                    left = 17
                    filterAltitudeSeekbar.setProgress(left.toFloat())
                }
                PreferenceHelper.setObjRecDefAltitude(left)
            }
        })

        // Unselects all eight sectors; dismissPopFilterPop then refuses to close until at least
        // one is selected again.
        ivAzClear.setOnClickListener {
            val entries = ArrayList<MyPieChart.PieEntry>(8).apply {
                for (i in 0 until 8) {
                    add(MyPieChart.PieEntry(1f, false))
                }
            }
            azimuthChart.pieEntries = entries
        }

        // With working sensors this button is only visible while onAccuracyChanged reports low
        // accuracy, so it shows the calibration tip; without sensors it only reports that no
        // compass is available.
        ivAzErr.setOnClickListener {
            if (supportSensor) {
                showTipDialog(getString(R.string.tip_object_filter_gyro_err_title),
                        getString(R.string.tip_object_filter_gyro_err_content))
            } else {
                ToastUtils.showShort(R.string.toast_object_filter_not_support_compass)
            }
        }
    }

    /**
     * Pushes the stored time, altitude and azimuth values into the three filter widgets and their
     * labels.
     */
    private fun loadLastFilter() {
        // A range of 18 to 30 in 12 steps gives one step per hour, from 18:00 to 6:00 the next
        // morning.
        filterTimeSeekbar.setRange(18f, 30f)
        filterTimeSeekbar.setSteps(12)
        val fromTime = PreferenceHelper.getObjRecDefFromTime()
        val endTime = PreferenceHelper.getObjRecDefEndTime()
        filterTimeSeekbar.setProgress(fromTime.toFloat(), endTime.toFloat())
        val left = if (fromTime > 24) fromTime - 24 else fromTime
        val right = if (endTime > 24) endTime - 24 else endTime
        tvTimeValue.text = "$left:00 - $right:00"

        // A range of 0 to 18 in 18 steps; the stored value times 5 gives the label, so the default
        // 4 shows ≥ 20°.
        filterAltitudeSeekbar.setRange(0f, 18f)
        filterAltitudeSeekbar.setSteps(18)
        val altitude = PreferenceHelper.getObjRecDefAltitude()
        filterAltitudeSeekbar.setProgress(altitude.toFloat())
        tvAltitudeValue.text = "≥ ${altitude * 5}°"

        // the azimuth filter is stored as an 8-bit mask, one bit per pie sector
        val azimuthBit = PreferenceHelper.getObjRecDefAzimuth().toString(2).let { "00000000".replaceRange(8 - it.length, 8, it) }.toString()
        val azimuthDirList = arrayListOf<MyPieChart.PieEntry>()
        // Characters become pie entries in order, so the leftmost character, the highest bit, is
        // the first sector and the lowest bit the last.
        for (bit in azimuthBit) {
            azimuthDirList.add(MyPieChart.PieEntry(1f, bit.toString() == "1"))
        }
        azimuthChart.pieEntries = azimuthDirList
    }

    /**
     * Reads the sectors back in the order loadLastFilter wrote them, so the first sector becomes
     * the highest bit and the stored mask round-trips unchanged.
     */
    private fun dismissPopFilterPop() {
        val azimuthPieList = azimuthChart.pieEntries
        var azimuthBits = ""
        azimuthPieList.forEach {
            val bit = if (it.isSelected) "1" else "0"
            azimuthBits += bit
        }
        // For example, only the sixth and eighth sectors selected give "00000101", which parses to
        // 5.
        val azimuthValue = Integer.parseInt(azimuthBits, 2)
        // A zero mask would match no direction in getTonightBestData, so the panel stays open with
        // a toast instead.
        if (azimuthValue == 0) {
            ToastUtil.showToast(R.string.tip_object_filter_azimuth_empty)
            return
        }
        PreferenceHelper.setObjRecDefAzimuth(azimuthValue)
        popFilterLayout.visibility = View.GONE
        checkCustomFilterEnable()
        // Only the best-tonight list depends on the filter; clearing it and running
        // getTonightBestData shows the newly filtered result through the bestStarList observer.
        if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_BEST) {
            allBestList.clear()
            getTonightBestData()
        }
    }

    /**
     * Highlights the filter icon when any stored filter differs from the defaults written by
     * resetFilter.
     */
    private fun checkCustomFilterEnable() {
        val filterAltitude = PreferenceHelper.getObjRecDefAltitude()
        val filterTimeFrom = PreferenceHelper.getObjRecDefFromTime()
        val filterTimeEnd = PreferenceHelper.getObjRecDefEndTime()
        val filterAzimuth = PreferenceHelper.getObjRecDefAzimuth()

        // 255 means all eight azimuth bits are set, the 18 to 24 time range and altitude position
        // 4 are the other defaults; a single change, such as an end time of 27, turns the icon on.
        val defaultAzimuth = filterAzimuth == 255
        val defaultTime = (filterTimeFrom == 18 && filterTimeEnd == 24)
        val defaultAltitude = filterAltitude == 4

        val isEnable = !defaultAzimuth || !defaultTime || !defaultAltitude
        filterMenu.setImageResource(if (isEnable) R.drawable.ic_action_bar_filter_press else R.drawable.ic_action_bar_filter_normal)
    }

    /**
     * Default values checked by checkCustomFilterEnable: altitude position 4, time 18 to 24, all
     * eight azimuth sectors.
     */
    private fun resetFilter() {
        PreferenceHelper.setObjRecDefAltitude(4)
        PreferenceHelper.setObjRecDefFromTime(18)
        PreferenceHelper.setObjRecDefEndTime(24)
        PreferenceHelper.setObjRecDefAzimuth(255)
    }

    /**
     * Opens the group panel with an empty adapter and asks the device for groups; the adapter is
     * filled later by updateObjectListData once objectGroupLiveData changes.
     */
    private fun showPopGroupList() {
        popGroupLayout.visibility = View.VISIBLE
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.setting_in_anim)
        popGroupList.animation = showAnim
        showAnim.start()

        // An empty old name makes renameGroupItem create a group instead of renaming one.
        btnCreateGroup.setOnClickListener { renameGroupItem("") }
        leftLayout.setOnClickListener { dismissPopGroupList() }

        val groupList = arrayListOf<ObjectGroupBean>()
        groupAdapter = GroupListAdapter(groupList)
        objectListRecycler.layoutManager = LinearLayoutManager(this)
        objectListRecycler.adapter = groupAdapter
        groupAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemValue = adapter.getItem(position)
            val item = itemValue as ObjectGroupBean

            // A new group starts at its top, so the stored scroll position is reset before the
            // list is rebuilt.
            Constants.lastStarViewPostion = 0
            objectRecyclerView.scrollToPosition(0)
            gotoTopFab.visibility = View.INVISIBLE

            // At night the cached best list is dropped, so opening it runs getTonightBestData
            // again.
            if (StartTools.isNight()) {
                allBestList.clear()
            }

            // For the solar system and best-tonight groups nothing is switched here:
            // PopGroupListCallBack handles the get_planet_position reply, and only when the
            // database holds a Sun record and the service is bound; otherwise the tap leaves the
            // panel open and changes nothing.
            if (item.tag == Constants.GROUP_TAG_XX || item.tag == Constants.GROUP_TAG_BEST) {
                // planet positions are requested first when the solar system data is present
                val db = DbController.getInstance(this)
                val sun = db?.getSSObject("Sun")
                if (sun != null && mBinder != null) {
                    mBinder?.sendMainCmd(PopGroupListCallBack(this, item), "get_planet_position")
                }
            } else {
                // Every other group is switched at once and the panel is closed.
                switchGroup2UI(item.tag, item.name)
                dismissPopGroupList()
            }
        }
        // Only user groups get the rename and delete menu; returning true consumes the long press
        // so it does not also count as a click.
        groupAdapter?.setOnItemLongClickListener { adapter, _, position ->
            val itemValue = adapter.getItem(position)
            val item = itemValue as ObjectGroupBean

            if (item.tag == Constants.GROUP_TAG_SELF) {
                val menuOptions = arrayListOf<OptItemBean>()
                menuOptions.add(OptItemBean(getString(R.string.rename), ""))
                menuOptions.add(OptItemBean(getString(R.string.delete), ""))

                showMultiOptForGroupDialog(item.name, menuOptions)
            }
            true
        }

        getGroupList()
    }

    internal fun dismissPopGroupList() {
        popGroupLayout.visibility = View.GONE
    }

    /**
     * Shows an option list for one object. Options are matched by their localized label, so
     * menuOptions has to be built with the same getString resources that this when compares
     * against.
     */
    fun showMultiOptForTargetDialog(
        target: StarObject,
        menuOptions: ArrayList<OptItemBean>
    ) {
        // A dialog cannot be shown on a finishing activity, so the method returns early.
        if (isFinishing) {
            return
        }
        // Only one option dialog is kept in multiOptDialog, so an open one is closed before it is
        // replaced.
        multiOptDialog?.let {
            it.dismiss()
        }
        val builder = CustomDialog.Builder(this)

        multiOptDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_opt_to_list)
            .style(R.style.CustomDialog)
            .build()
        val rv = builder.customView.findViewById<RecyclerView>(R.id.opt_list)
        multiOptAdapter = OptListAdapter(menuOptions)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = multiOptAdapter
        multiOptAdapter?.setOnItemClickListener { adapter, view, position ->
            val optBean: OptItemBean = menuOptions[position]
            when (optBean.name) {
                getString(R.string.remove) -> {
                    // When the API name has a separate form without spaces, both names are removed
                    // from the group; when the two are equal, only one del_obj is sent.
                    val objNameForApi = target.objectNameForApi
                    val objNameNoSpace = target.objectNameForApiNoSpace
                    if (objNameForApi == objNameNoSpace) {
                        askForRemoveObj(CURRENT_GROUP_TITLE ?: "", objNameForApi)
                    } else {
                        askForRemoveObj(CURRENT_GROUP_TITLE ?: "", objNameForApi, objNameNoSpace)
                    }
                }

                getString(R.string.delete) -> {
                    // Only objects of the custom category can be deleted; for any other category
                    // this option does nothing.
                    if (target.getStarDBRecord().category == Constants.STAR_CUSTOM) {
                        val objName = target.objectNameForApi
                        askForDeleteCustomObj(objName, CURRENT_GROUP_TITLE ?: "")
                    }
                }

                // The add-to dialog lets the user pick a target group and sends add_obj with the
                // object's name.
                getString(R.string.star_add_to) -> {
                    showAddToGroupDialog(target)
                }

                else -> {

                }
            }
            // Runs after every option, including unmatched ones, so the menu always closes.
            multiOptDialog?.dismiss()
        }
        multiOptDialog?.show()
    }

    /**
     * Group menu used for user groups from the panel's long press; it dismisses any open option
     * dialog first.
     */
    private fun showMultiOptForGroupDialog(
        beanName: String,
        menuOptions: ArrayList<OptItemBean>
    ) {
        if (multiOptDialog != null) {
            multiOptDialog!!.dismiss()
        }
        val builder = CustomDialog.Builder(this)

        multiOptDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_opt_to_list)
            .style(R.style.CustomDialog)
            .build()
        val rv = builder.customView.findViewById<RecyclerView>(R.id.opt_list)
        multiOptAdapter = OptListAdapter(menuOptions)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = multiOptAdapter
        // Both actions work on the group by its displayed name, which is also the name the device
        // uses for it.
        multiOptAdapter?.setOnItemClickListener { adapter, view, position ->
            val optBean: OptItemBean = menuOptions[position]
            when (optBean.name) {
                getString(R.string.rename) -> {
                    renameGroupItem(beanName)
                }

                getString(R.string.delete) -> {
                    askForDeleteGroup(beanName)
                }

                else -> {

                }
            }
            multiOptDialog?.dismiss()
        }
        multiOptDialog?.show()
    }

    // A catalog whose list is still empty is loaded first instead of being shown
    fun switchGroup2UI(
        groupTag: String,
        groupName: String = "",
        zeroCheck: Boolean = true
    ) {
        // The whole switch runs through runOnUiThread so callers on any thread may use it. The tag
        // is stored before the list is checked, so a group whose load is still running reopens
        // next time. For example, opening Messier with an empty mStarList calls getMStarData and
        // returns; when allMStarList is posted, its observer refills mStarList and, with the tag
        // still M, calls this again, which now reaches updateData.
        ThreadUtils.runOnUiThread {
            CURRENT_GROUP_TAG = groupTag
            PreferenceHelper.setObjGroupTag(groupTag)
            // Both buttons are hidden first and shown again only by the branches that need them:
            // the filter for best-tonight and the add button for device groups.
            btnAddCustomObj.visibility = View.GONE
            filterMenu.visibility = View.GONE
            when (CURRENT_GROUP_TAG) {
                Constants.GROUP_TAG_XX -> {
                    if (planetStarList.isEmpty()) {
                        getSolarSystemData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_solar_system), planetStarList)
                }
                Constants.GROUP_TAG_HX -> {
                    if (fixedStarList.isEmpty()) {
                        getFixedStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_named_stars), fixedStarList)
                }
                Constants.GROUP_TAG_COMET -> {
                    if (cometList.isEmpty()) {
                        getCometStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_comets), cometList)
                }
                Constants.GROUP_TAG_M -> {
                    if (mStarList.isEmpty()) {
                        getMStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_messier), mStarList)
                }
                Constants.GROUP_TAG_NGC -> {
                    if (ngcStarList.isEmpty()) {
                        getNGCStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_ngc), ngcStarList)
                }
                Constants.GROUP_TAG_IC -> {
                    if (icStarList.isEmpty()) {
                        getICStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_ic), icStarList)
                }
                Constants.GROUP_TAG_SH2 -> {
                    if (sH2StarList.isEmpty()) {
                        getSH2StarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_sh2), sH2StarList)
                }
                Constants.GROUP_TAG_C -> {
                    if (cStarList.isEmpty()) {
                        getCStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_c), cStarList)
                }
                Constants.GROUP_TAG_LDN -> {
                    if (ldnStarList.isEmpty()) {
                        getLDNStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_ldn), ldnStarList)
                }
                Constants.GROUP_TAG_DS -> {
                    if (dsStarList.isEmpty()) {
                        getDSStarData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_double_stars), dsStarList)
                }
                Constants.GROUP_TAG_BEST -> {
                    // zeroCheck false is passed by the bestStarList observer, so an empty filter
                    // result is shown as empty instead of calling getTonightBestData again, which
                    // would post again and repeat without end.
                    if (zeroCheck && allBestList.isEmpty()) {
                        getTonightBestData()
                        return@runOnUiThread
                    }
                    updateData(getString(R.string.catalog_category_name_tonight_best), allBestList)
                    filterMenu.visibility = View.VISIBLE
                    checkCustomFilterEnable()
                }
                // The group name is stored alongside the tag so initLoadData can refetch the same
                // user group on the next start.
                Constants.GROUP_TAG_SELF -> {
                    PreferenceHelper.setObjGroupTagExt(groupName)
                    findObjectListByGroupName(groupName)
                    btnAddCustomObj.visibility = View.VISIBLE
                }
                // Search results are never shown here; initLoadData sends this tag to the
                // best-tonight group instead.
                Constants.GROUP_TAG_SEARCH -> {

                }
                // Favorites take the same path as user groups; only the tag differs.
                Constants.GROUP_TAG_ENJOY -> {
                    PreferenceHelper.setObjGroupTagExt(groupName)
                    findObjectListByGroupName(groupName)
                    btnAddCustomObj.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the title, asks the device for the group list again, and rebuilds the object list with
     * a new adapter; the selection and the confirm buttons are reset because the new list may not
     * contain the selected object.
     */
    fun updateData(title: String, starList: MutableList<StarObject>) {
        CURRENT_GROUP_TITLE = title
        ThreadUtils.runOnUiThread {
            // The favorites group arrives under its English device name and is shown with the
            // localized title.
            if (title == "My Favorites") {
                tvTitle.text = getString(R.string.catalog_category_name_favorites)
            } else {
                // The comet title carries the date of the comet file from UpdateCometsUtils,
                // appended directly after the name.
                if (title == getString(R.string.catalog_category_name_comets)) {
                    val date = UpdateCometsUtils.getLastCometsFileDate()
                    tvTitle.text = getString(R.string.catalog_category_name_comets) + date
                } else {
                    tvTitle.text = title
                }
            }
        }
        // Each redraw refreshes the groups so counts in the panel follow object additions and
        // removals.
        getGroupList()

        // The list work is posted to the UI thread, like the title above, so callers on any thread
        // are allowed.
        ThreadUtils.runOnUiThread {
            showProgressBar(false)
            selectedObject = null
            ensureObjectGoto.visibility = View.GONE
            ensureObjectCenter.visibility = View.GONE
            // In multi-choose mode the choose button follows the selection observer in initView,
            // so it is left as it is.
            if (workMode != Constants.ACTION_FOR_MULTI_CHOOSE) {
                ensureObjectChoose.visibility = View.GONE
            }
            refreshOptBar()
            // An empty best-tonight list is explained as a filter result; other empty groups get
            // the generic empty text.
            if (starList.isEmpty()) {
                rlEmptyLayout.visibility = View.VISIBLE
                objectRecyclerView.visibility = View.GONE
                if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_BEST) {
                    tvEmptyTip.text = getString(R.string.empty_result_for_filter)
                } else {
                    tvEmptyTip.text = getString(R.string.empty_result)
                }
            } else {
                rlEmptyLayout.visibility = View.GONE
                objectRecyclerView.visibility = View.VISIBLE

                // A fresh adapter is created for each call, so no rows from the previous group
                // remain.
                objectAdapter = ObjectAdapter(starList)
                objectAdapter?.OnItemSelectListener(ChooseObjectSelectListener(this@ChooseObjectActivity))
                objectRecyclerView.layoutManager = LinearLayoutManager(this@ChooseObjectActivity)
                objectRecyclerView.adapter = objectAdapter
                // Restores the row the user was on; the position is kept in Constants, so it is
                // the last position seen in any list, and the go-to-top button is shown because
                // the view is no longer at the top.
                if (Constants.lastStarViewPostion > 0) {
                    gotoTopFab.visibility = View.VISIBLE
                    try {
                        objectRecyclerView.scrollToPosition(Constants.lastStarViewPostion)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The old listener is removed before the new one is added, so there is only ever
                // one scroll listener.
                objectScrollListener?.let { objectRecyclerView.removeOnScrollListener(it) }
                objectScrollListener = object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    // Each scroll stores the first visible row for the restore above and shows the
                    // go-to-top button once more than five rows have scrolled past; at row 6 it
                    // appears, at row 5 it hides.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager == null) {
                            return
                        }
                        val pos =
                            layoutManager.findFirstVisibleItemPosition()
                        Constants.lastStarViewPostion = pos
                        if (pos > 5) {
                            gotoTopFab.visibility = View.VISIBLE
                        } else {
                            gotoTopFab.visibility = View.INVISIBLE
                        }
                    }
                }
                objectRecyclerView.addOnScrollListener(objectScrollListener!!)
                // Redraws every row every two minutes for as long as the screen lives; the first
                // redraw also comes two minutes after the list is shown.
                startAzTimer(2 * 60 * 1000L)
            }
        }
    }

    /**
     * The bar is visible while any of its four buttons is, so it has to be called again after any
     * of them changes visibility.
     */
    fun refreshOptBar() {
        llOptBar.visibility =
            if (ensureObjectChoose.visibility == View.VISIBLE || ensureObjectGoto.visibility == View.VISIBLE || ensureObjectCenter.visibility == View.VISIBLE || btnAddCustomObj.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Adds one object to the multi-choose selection. A name already in the list is ignored, a full
     * list shows a toast, and the Sun needs confirmation in showSunTipDialog first.
     */
    fun addObjectChoose(target: StarObject) {
        // Falls back to a new list when nothing was posted yet, so the first pick starts an empty
        // selection.
        var selectList =
            ASIService.selectedObjectList.lastPostValue ?: ArrayList<StarObject>()
        for (star in selectList) {
            if (star.objectNameForApi == target.objectNameForApi) {
                return
            }
        }
        // With chooseLength 3 and three objects already picked, the fourth pick shows the limit
        // toast and is not added.
        if (selectList.size >= chooseLength) {
            ToastUtil.showToast(R.string.target_multi_add_limit)
            return
        }
        // The duplicate and limit checks above run before this, so the dialog only appears for a
        // Sun that would be accepted.
        if (target.isSun) {
            showSunTipDialog(true, target)
            return
        }
        // The list is changed in place and reposted, which runs the observer in initView to redraw
        // the strip and count.
        selectList.add(target)
        ASIService.selectedObjectList.postValue(selectList)
    }


    /**
     * 根据分组名称获取该分组下的所有天体列表
     */
    internal fun findObjectListByGroupName(groupName: String) {
        showProgressBar(true)

        // get_obj returns the group's entries in a "result" array. Entries with type 0 are sent to
        // removeObjFromList for this group instead of being shown, and the rest are converted on
        // an io thread by BeanToStarObjectsMapper and shown on the main thread by
        // UpdateDataAction.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                this@ChooseObjectActivity.showProgressBar(false)
                val getObjectBeanList = ArrayList<GetObjectBean>()

                // A null reply hides the progress bar but leaves the list on screen unchanged.
                if (json != null) {
                    val jsonObject = JSONObject(json)
                    val jsonArray = jsonObject.getJSONArray("result")
                    for (i in 0 until jsonArray.length()) {
                        val objectBean = JSON.parseObject(
                            jsonArray.getString(i),
                            GetObjectBean::class.java
                        ) as GetObjectBean

                        // For example, a reply with three entries whose types are 1, 0 and 2 shows
                        // two objects and sends one del_obj.
                        if (objectBean.type?.toInt() == 0) {
                            removeObjFromList(objectBean.name, groupName)
                        } else {
                            getObjectBeanList.add(objectBean)
                        }
                    }

                    Observable.just(getObjectBeanList)
                        .map(BeanToStarObjectsMapper(this@ChooseObjectActivity, groupName))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UpdateDataAction(this@ChooseObjectActivity, groupName), {
                            it.printStackTrace()
                        })
                }
            }

            // A failed fetch falls back to the best-tonight group, which also stores that tag as
            // the current group.
            override fun onFail(errCode: Int, errMsg: String?) {
                this@ChooseObjectActivity.showProgressBar(false)
                switchGroup2UI(Constants.GROUP_TAG_BEST)
            }

        }, "get_obj", groupName)

    }

    /**
     * 监听所有分组数据源
     */
    private fun listenerLiveData() {
        // Rebuilds both group lists each time the device group list changes.
        objectGroupLiveData.observe(this, {
            // Feeds the add-to dialog; its first entry is the create-group row, which
            // showAddToGroupDialog recognises by position 0.
            val objectGroupList2 = arrayListOf<ObjectGroupBean>()
            objectGroupList2.add(
                ObjectGroupBean(
                    Constants.GROUP_TAG_OTHER,
                    getString(R.string.alert_catalog_category_create_title),
                    0,
                    R.drawable.ic_object_group_add
                )
            )

            // Feeds the group panel and always starts with best-tonight, counted from the current
            // bestStarList.
            val objectGroupList = arrayListOf<ObjectGroupBean>()
            objectGroupList.add(
                ObjectGroupBean(
                    Constants.GROUP_TAG_BEST,
                    getString(R.string.catalog_category_name_tonight_best),
                    ASIService.bestStarList.lastPostValue?.size ?: 0,
                    R.drawable.ic_object_group_best
                )
            )

            // Only the first favorites group is marked as such; the built-in catalogs follow it
            var favoritesAdded = false
            // The built-in catalog rows are inserted only right after the first favorites group,
            // so they appear only when the device returns a group with either of the two favorites
            // names; every other group, including a second favorites group, is tagged as a user
            // group.
            it?.forEach { objectGroupBean ->
                if (!favoritesAdded && (objectGroupBean.name == "My Favorites" || objectGroupBean.name == "我的最爱")) {
                    objectGroupBean.tag = Constants.GROUP_TAG_ENJOY
                    objectGroupBean.icon = R.drawable.ic_object_group_love

                    objectGroupList.add(objectGroupBean)
                    objectGroupList2.add(objectGroupBean)

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_HX,
                            getString(R.string.catalog_category_name_named_stars),
                            247,
                            R.drawable.ic_object_group_ns
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_XX,
                            getString(R.string.catalog_category_name_solar_system),
                            10,
                            R.drawable.ic_object_group_solar
                        )
                    )

                    // The comet count comes from the posted comet list; a fixed number is used
                    // only while none has been posted.
                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_COMET,
                            getString(R.string.catalog_category_name_comets),
                            (ASIService.allCometStarList.lastPostValue as List<StarObject>?)?.size
                                ?: 1002,
                            R.drawable.ic_object_group_com
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_M,
                            getString(R.string.catalog_category_name_messier),
                            110,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_NGC,
                            getString(R.string.catalog_category_name_ngc),
                            8411,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_IC,
                            getString(R.string.catalog_category_name_ic),
                            5546,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_SH2,
                            getString(R.string.catalog_category_name_sh2),
                            313,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_C,
                            getString(R.string.catalog_category_name_c),
                            109,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_LDN,
                            getString(R.string.catalog_category_name_ldn),
                            1806,
                            R.drawable.ic_object_group_m
                        )
                    )

                    objectGroupList.add(
                        ObjectGroupBean(
                            Constants.GROUP_TAG_DS,
                            getString(R.string.catalog_category_name_double_stars),
                            122,
                            R.drawable.ic_object_group_ds
                        )
                    )
                    // Later groups with a favorites name now fall into the user-group branch.
                    favoritesAdded = true
                } else {
                    // User groups get the SELF tag, which switchGroup2UI and the panel's long
                    // press both check.
                    objectGroupBean.tag = Constants.GROUP_TAG_SELF
                    objectGroupBean.icon = R.drawable.ic_object_group_sel

                    objectGroupList.add(objectGroupBean)
                    objectGroupList2.add(objectGroupBean)
                }
            }

            // The panel list and the add-to list are published together from the same device
            // reply.
            updateObjectListData(objectGroupList)
            updateAddToListData(objectGroupList2)
        })

        // Each post replaces the whole best list; zeroCheck false lets an empty result be shown
        // without starting another computation.
        ASIService.bestStarList.observe(this, {
            if (it == null) return@observe

            allBestList.clear()
            allBestList.addAll(it)

            // The stored list is refreshed in every group, but the screen is redrawn only while
            // best-tonight is shown.
            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_BEST) {
                switchGroup2UI(Constants.GROUP_TAG_BEST, "", false)
            }
        })

        // Every catalog observer below follows this pattern: copy the posted list into the local
        // list, then redraw only when that catalog is the current group. A loader's partial post
        // of 50 records redraws once, and its final post redraws again with the full list.
        ASIService.allFixedStarList.observe(this, {
            if (it == null) return@observe

            fixedStarList.clear()
            fixedStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_HX) {
                switchGroup2UI(Constants.GROUP_TAG_HX)
            }
        })

        ASIService.allPlanetStarList.observe(this, {
            if (it == null) return@observe

            planetStarList.clear()
            planetStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_XX) {
                switchGroup2UI(Constants.GROUP_TAG_XX)
            }
        })

        ASIService.allCometStarList.observe(this, {
            if (it == null) return@observe

            cometList.clear()
            cometList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_COMET) {
                switchGroup2UI(Constants.GROUP_TAG_COMET)
            }
        })

        ASIService.allMStarList.observe(this, {
            if (it == null) return@observe

            mStarList.clear()
            mStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_M) {
                switchGroup2UI(Constants.GROUP_TAG_M)
            }
        })

        ASIService.allNGCStarList.observe(this, {
            if (it == null) return@observe

            ngcStarList.clear()
            ngcStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_NGC) {
                switchGroup2UI(Constants.GROUP_TAG_NGC)
            }
        })

        ASIService.allICStarList.observe(this, {
            if (it == null) return@observe

            icStarList.clear()
            icStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_IC) {
                switchGroup2UI(Constants.GROUP_TAG_IC)
            }
        })

        ASIService.allSH2StarList.observe(this, {
            if (it == null) return@observe

            sH2StarList.clear()
            sH2StarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_SH2) {
                switchGroup2UI(Constants.GROUP_TAG_SH2)
            }
        })

        ASIService.allCStarList.observe(this, {
            if (it == null) return@observe

            cStarList.clear()
            cStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_C) {
                switchGroup2UI(Constants.GROUP_TAG_C)
            }
        })

        ASIService.allLDNStarList.observe(this, {
            if (it == null) return@observe

            ldnStarList.clear()
            ldnStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_LDN) {
                switchGroup2UI(Constants.GROUP_TAG_LDN)
            }
        })

        ASIService.allDSStarList.observe(this, {
            if (it == null) return@observe

            dsStarList.clear()
            dsStarList.addAll(it)

            if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_DS) {
                switchGroup2UI(Constants.GROUP_TAG_DS)
            }
        })
    }

    /**
     * 更新要添加到的分组数据
     */
    private fun updateAddToListData(objectGroupList: ArrayList<ObjectGroupBean>) {
        // Also posts the list to ASIService.selfStarGroupList, next to the adapter of an open
        // add-to dialog.
        ASIService.selfStarGroupList.postValue(objectGroupList)
        groupAddAdapter?.setNewData(objectGroupList)
    }

    /**
     * 更新分组列表数据
     */
    private fun updateObjectListData(objectListData: List<ObjectGroupBean>) {
        // Posted to the UI thread because it changes an adapter; the cast holds because the
        // observer passes an ArrayList.
        ThreadUtils.runOnUiThread {
            groupAdapter?.setNewInstance(objectListData as MutableList<ObjectGroupBean>)
        }
    }

/**
 * ObjectCatalog page (main).
 */

    /**
     * Filters tonight's best objects by the configured time window, altitude and azimuth
     * on a background thread.
     */
    private fun getTonightBestData(needProcess: Boolean = true) {
        // needProcess false hides the progress bar instead of showing it, used for the background
        // refresh from onServiceConnected.
        showProgressBar(needProcess)
        val showList = mutableListOf<StarObject>()
        // 读取设置
        val durationFrom = PreferenceHelper.getObjRecDefFromTime()
        val durationEnd = PreferenceHelper.getObjRecDefEndTime()
        // The stored position times 5 gives degrees; the default 4 requires at least 20 degrees.
        val altitude = 5 * PreferenceHelper.getObjRecDefAltitude()
        val azimuth = PreferenceHelper.getObjRecDefAzimuth()
        // The worker thread writes only its own showList and passes it on through postValue, so
        // the main-thread lists are never touched from here.
        Thread {
            val dbList = DbController.getInstance(this)?.searchAllTonightBest()
            Log.d("DB__", "getTonightBestData.size = ${dbList?.size}")  // TODO:测试完请删除
            // After threadExit is set, the remaining records are skipped, and the list built so
            // far is still posted when the loop ends.
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                var alt = false
                var azi = false
                // Entry i is compared with the stored range as the value i + 18, so index 0
                // matches 18 and index 6 matches 24; with the default range 18 to 24, indexes 0 to
                // 6 are checked.
                item.altitudeList?.forEachIndexed { index, lnAltDeg ->
                    val passMinutes = index + 18
                    // Both ends of the range are inclusive; with 20 to 27, indexes 2 to 9 are
                    // checked.
                    if (passMinutes in durationFrom..durationEnd) {
                        // 先判断高度条件
                        if (!alt && lnAltDeg.alt >= altitude) {
                            // Altitude only has to pass at one checked entry; once it has, later
                            // entries are not tested for it.
                            alt = true

                        }
                        // 再判断方位条件

                        if (!azi) {
                            // The azimuth is shifted by 180 degrees and wrapped into 0 to 360
                            // before a sector is picked; an azimuth of 250 becomes 430, then 70.
                            var localAzi = lnAltDeg.az.toInt() + 180
                            if (localAzi > 360) localAzi -= 360
                            // Each 45-degree band maps to one bit of the mask set in the filter
                            // panel. For example, an azimuth of 10 becomes 190, which falls in 181
                            // to 225 and gives "00100000", 32 in decimal.
                            val ctl = when (localAzi) {
                                in 0 until 46 -> "00000010"
                                in 46 until 91 -> "00000001"
                                in 91 until 136 -> "10000000"
                                in 136 until 181 -> "01000000"
                                in 181 until 226 -> "00100000"
                                in 226 until 271 -> "00010000"
                                in 271 until 316 -> "00001000"
                                in 316 until 361 -> "00000100"
                                else -> ""
                            }
                            // With the default mask 255, 255 and 32 is 32, so the direction
                            // passes; with a mask of 5, 5 and 32 is 0 and this entry fails.
                            val pst = ctl.toInt(radix = 2)
                            val ans = azimuth and pst
                            azi = ans != 0
                        }
                    }
                }
                // An object is kept when altitude and direction each passed at some checked entry,
                // which need not be the same entry.
                if (alt && azi) {
                    showList += item
                }
            }
            // Posted once with the full result; the bestStarList observer copies it into
            // allBestList.
            ASIService.bestStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the solar system objects on a background thread.
     */
    private fun getSolarSystemData() {
        // The solar system list is posted only once, when all records are converted.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            // Each StarDBRecord of the category is wrapped in a StarObject on this thread.
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_SS)
            Log.d("DB__", "getSolarSystemData.size = ${dbList?.size}")  // TODO:测试完请删除

            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
            }
            // The posted list belongs to this thread alone and is not changed after posting.
            ASIService.allPlanetStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the fixed stars on a background thread.
     */
    private fun getFixedStarData() {
        // Named stars are loaded the same way as the other catalogs: one partial post after 50
        // records, then the full list.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_NS)
            Log.d("DB__", "getFixedStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            // Counts converted records so the partial post happens exactly once, when the count
            // reaches 50.
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    // A copy is posted because the thread keeps adding to showList after this
                    // point, and the posted value must not change while the observer copies it.
                    ASIService.allFixedStarList.postValue(ArrayList(showList))
            }
            // The final post carries the full list and triggers a second redraw.
            ASIService.allFixedStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the comets from the bundled comet file on a background thread.
     */
    private fun getCometStarData() {
        // Comets come from the bundled comet file through StarInfoUtils, not from the database.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            // The file is read on this worker thread; each entry's current RA and Dec values are
            // taken as the position.
            val list: List<ASICometModel> = StarInfoUtils.getAssertComets()
            Log.d("DB__", "读取彗星库文件，查到 ${list.size} 条原始数据")
            var pcs = 0
            list.forEach {
                // After threadExit is set, the remaining entries are skipped.
                if (threadExit) return@forEach
                // Comets are read from the bundled file rather than the database and wrapped as
                // StarDBRecord so they share the StarObject path with the other categories.
                val item = StarDBRecord(
                        Constants.STAR_COMET,
                        it.showName,
                        it.mag,
                        it.raNowFloatValue,
                        it.decNowFloatValue,
                        it.size.toDouble(),
                        -5
                )
                // Wrapping the record in a StarObject gives comets the same list row and selection
                // path as the other catalogs.
                showList.add(StarObject(item))
                pcs++
                if (pcs == waitlimits)
                    ASIService.allCometStarList.postValue(ArrayList(showList))
            }

            // The final post replaces the partial one and also feeds the comet count shown in the
            // group panel.
            ASIService.allCometStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the Messier objects on a background thread.
     */
    private fun getMStarData() {
        // Same loading pattern as the other catalogs, for the Messier category.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_M)
            Log.d("DB__", "getMStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allMStarList.postValue(ArrayList(showList))
            }
            ASIService.allMStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the NGC objects on a background thread.
     */
    private fun getNGCStarData() {
        // Same loading pattern, for the NGC category.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_NGC)
            Log.d("DB__", "getNGCStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allNGCStarList.postValue(ArrayList(showList))
            }
            ASIService.allNGCStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the IC objects on a background thread.
     */
    private fun getICStarData() {
        // Same loading pattern, for the IC category.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_IC)
            Log.d("DB__", "getICStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allICStarList.postValue(ArrayList(showList))
            }
            ASIService.allICStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the Sh2 objects on a background thread.
     */
    private fun getSH2StarData() {
        // Same loading pattern, for the Sh2 category.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_SH2)
            Log.d("DB__", "getSH2StarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allSH2StarList.postValue(ArrayList(showList))
            }
            ASIService.allSH2StarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the Caldwell objects on a background thread.
     */
    private fun getCStarData() {
        // Same loading pattern, for the Caldwell category.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController .getInstance(this)?.searchByCategory(Constants.STAR_C)
            Log.d("DB__", "getCStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allCStarList.postValue(ArrayList(showList))
            }
            ASIService.allCStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the LDN and NN objects together on a background thread.
     */
    private fun getLDNStarData() {
        // Reads two categories and shows them as one group.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbController = DbController.getInstance(this)
            val dbList = dbController?.searchByCategory(Constants.STAR_LDN)
            Log.d("DB__", "getLDNStarData.size = ${dbList?.size}")  // TODO:测试完请删除

            // The second category's records are appended to the first list when both queries
            // returned a list.
            val dbList2 = dbController?.searchByCategory(Constants.STAR_NN)
            Log.d("DB__", "getNNStarData.size = ${dbList2?.size}")  // TODO:测试完请删除

            // When either query returned null, the records of the second category are left out.
            if (null != dbList2 && null != dbList) {
                (dbList as MutableList<StarDBRecord>).addAll(dbList2)
            }


            // The combined list then goes through the same 50-record partial post and final post
            // as the other catalogs.
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allLDNStarList.postValue(ArrayList(showList))
            }
            ASIService.allLDNStarList.postValue(showList)
        }.start()
    }

    /**
     * Loads the double stars on a background thread.
     */
    private fun getDSStarData() {
        // Same loading pattern, for the double star category.
        showProgressBar(true)
        val showList = ArrayList<StarObject>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_DS)
            Log.d("DB__", "getDSStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.allDSStarList.postValue(ArrayList(showList))
            }
            ASIService.allDSStarList.postValue(showList)
        }.start()
    }

    /**
     * get all the group name first, then get all the objects using their group name.
     */
    internal fun getGroupList() {
        // The reply is parsed with Gson and posted to objectGroupLiveData, which rebuilds both
        // group lists through the observer in listenerLiveData.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val obj: JsonRpcObjectList = Gson().fromJson(json, JsonRpcObjectList::class.java)
                objectGroupLiveData.postValue(obj.result)
                // When the device has no group at all, a group named My Favorites is created and
                // ReloadGroupListCallBack handles the reply.
                if (obj.result.size == 0) {
                    // 新设备，没有任何列表, 给他默认添加一个
                    mBinder?.sendMainCmd(ReloadGroupListCallBack(this@ChooseObjectActivity), "add_list", "My Favorites")
                } else {
                    // One get_obj is sent per group name, and all of them share the same taskList
                    // instance through ObjectListCallBack.
                    val taskList = arrayListOf<BatchTaskCallBack>()
                    obj.result.forEach {
                        // TODO:此处没有处理 任务失败，需要提示用户
                        mBinder?.sendMainCmd(ObjectListCallBack(taskList), "get_obj", it.name)
                    }

                }
            }

            // A failed group list request leaves the panel as it is and shows no message.
            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "get_list")
    }

    /**
     * add object to group
     */
    private fun addObjectToGroup(objName: String, groupName: String, type: Int, coord: List<Double>?) {
        // The coordinates are only filled for custom objects; catalog objects and comets are added
        // by name with null coordinates.
        val addObjectBean = AddObjectBean().also {
            it.list = groupName
            it.`object` = objName
            it.coord = coord
            it.type = type
        }
        // AddObjectToGroupCallBack handles the reply to add_obj.
        mBinder?.sendMainCmd(AddObjectToGroupCallBack(), "add_obj", addObjectBean)
    }

    /**
     * Removes an object from a group on the device.
     */
    internal fun removeObjFromList(objName: String, groupName: String, needRefresh: Boolean? = true) {
        // needRefresh is forwarded to the callback together with the group name; removal from the
        // device is asynchronous.
        mBinder?.sendMainCmd(RemoveObjFromListCallBack(needRefresh, this, groupName), "del_obj", groupName, objName)
    }

    /**  Receives the result of a started activity.  ***/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from the search screen are forwarded to this screen's caller, so it finishes
        // instead of showing the pick again.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Missing RA or Dec extras are forwarded as 0.0.
            if (requestCode == Constants.REQUEST_CODE_OBJECT_SEARCH && data !== null) {
                // return result data to the caller
                val intent = Intent()
                intent.putExtra("ra", data.getDoubleExtra("ra", 0.0))
                intent.putExtra("dec", data.getDoubleExtra("dec", 0.0))
                intent.putExtra("img", data.getStringExtra("img"))
                intent.putExtra("name", data.getStringExtra("name"))
                intent.putExtra("name_api", data.getStringExtra("name_api"))
                // The center-only flag is forwarded only in sky-map mode, matching
                // doReturnWithResult.
                if (workMode == Constants.ACTION_FOR_SKY_MAP) {
                    // an extra param to tell the caller whether to only center on the object
                    intent.putExtra("just_center", data.getBooleanExtra("just_center", false))
                }
                this.setResult(Activity.RESULT_OK, intent)
                this.finish()
            }

            // In multi-choose mode the selection is already in ASIService.selectedObjectList, so
            // no data is returned.
            if (requestCode == Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE) {
                this.setResult(Activity.RESULT_OK, null)
                this.finish()
            }
        }
        // After any started activity returns, with or without a result, a shown favorites or user
        // group is fetched again from the device.
        if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_SELF ||
                CURRENT_GROUP_TAG == Constants.GROUP_TAG_ENJOY) {
            switchGroup2UI(CURRENT_GROUP_TAG,
                    PreferenceHelper.getObjGroupTagExt())
        }
    }

    /**
     * Runs the checks for the current mode and then hands off to doReturnWithResult, directly or
     * after a confirmation dialog; in GoTo and sky-map modes the final step waits for the device's
     * get_app_state reply.
     */
    fun returnWithResult(justCenter: Boolean = false) {
        if (isFinishing) {
            return
        }
        // The browse-only mode never returns a result.
        if (workMode == Constants.ACTION_FOR_NONE) {
            return
        }
        // A single pick needs a selected row, otherwise nothing happens.
        if (workMode == Constants.ACTION_FOR_SINGLE_CHOOSE) {
            if (selectedObject == null) {
                return
            }
            doReturnWithResult()
        } else if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            // An empty selection returns nothing, and more entries than chooseLength show the
            // limit toast.
            val cartArrayList = ASIService.selectedObjectList.lastPostValue
            if (cartArrayList.isNullOrEmpty()) {
                return
            }
            // addObjectChoose already caps the list at chooseLength, so this only matters if the
            // shared list was filled elsewhere.
            if (cartArrayList.size > chooseLength) {
                ToastUtil.showToast(R.string.target_multi_add_limit)
                return
            }
            // When any picked object is the Sun, the whole selection is returned only after the
            // Sun warning is confirmed.
            var hasSun = false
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
            // Centering on the map skips the mount, camera, horizon and capture checks below.
            if (justCenter) {
                doReturnWithResult(justCenter)
                return
            }
            // The mount must be reported as opened before a GoTo is attempted.
            if (ASIService.isMountOpened.lastPostValue != true) {
                showTipDialog(getString(R.string.ac_custom_connect_mount_first))
                return
            }
            // When GoTo is set to center automatically, the main camera also has to be opened.
            if (ASIService.goToNeedAutoCenter.lastPostValue == true && ASIService.isMainCameraOpened.lastPostValue != true) {
                showTipDialog(
                    getString(R.string.goto_rejected_title),
                    getString(R.string.goto_rejected_content_camera_disconnect)
                )
                return
            }
            // The horizon check needs both a known location and a selected object; if either is
            // missing, the check is skipped.
            val location = ASIService.locationForStar.lastPostValue
            if (location != null) {
                val target = selectedObject
                if (target != null) {
                    // A negative current altitude rejects the GoTo with a tip that includes debug
                    // information about the object and location.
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
            // Asks the device for its state; the reply decides whether a running capture needs
            // confirmation before the result is returned.
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String?) {
                    val activity = this@ChooseObjectActivity
                    if (!activity.isFinishing) {
                        if (json == null) {
                            return
                        }
                        // The "result" field is a JSON string that is parsed again into
                        // AppStateBean.
                        val result = JSONObject(json).optString("result")
                        // Only the capture flag is read from the state.
                        if (Gson().fromJson(result, AppStateBean::class.java).capture.isIs_working()) {
                            // A capture is running: ask for confirmation outside of the pages 1 and 5
                            ThreadUtils.runOnUiThread {
                                // The reply may arrive off the main thread, so the dialog is built
                                // inside runOnUiThread and isFinishing is checked again there;
                                // preview pages 1 and 5 skip the question and return at once.
                                if (Constants.currentPageInPreviewFragment != 1
                                    && Constants.currentPageInPreviewFragment != 5) {
                                    if (activity.isFinishing) {
                                        return@runOnUiThread
                                    }
                                    // Any earlier question dialog is closed, so only one is shown.
                                    if (activity.askDialog != null) {
                                        activity.askDialog?.dismiss()
                                    }
                                    val builder = CustomDialog.Builder(activity)
                                    // The dialog cannot be dismissed by touching outside, so the
                                    // user has to choose one of its two buttons.
                                    activity.askDialog = builder.cancelTouchout(false)
                                        .view(R.layout.c_dialog_normal_layout_2btn)
                                        .style(R.style.CustomDialog)
                                        .addViewOnclick(R.id.dialog_negative_btn) { view ->
                                            activity.askDialog?.dismiss()
                                        }
                                        .addViewOnclick(R.id.dialog_positive_btn) { view ->
                                            EventBus.getDefault().post(MyEventMessage("", 401, null))
                                            // After the EventBus message is posted, a Sun
                                            // selection still goes through the Sun warning before
                                            // the result is returned.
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
                                    // On pages 1 and 5 the result is returned without the capture
                                    // question, still going through the Sun warning.
                                    if (activity.selectedObject?.isSun == true) {
                                        activity.showSunTipDialog()
                                    } else {
                                        activity.doReturnWithResult()
                                    }
                                }
                            }
                        } else {
                            // With no capture running, the result is returned directly, again
                            // after the Sun warning when needed.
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

                // When get_app_state fails, no result is returned and no message is shown.
                override fun onFail(errCode: Int, errMsg: String?) {
                }
            }, "get_app_state")
        }
    }

    /**
     * Builds the result intent and finishes. Multi-choose returns no data, since the picks are in
     * ASIService.selectedObjectList; the other modes return the selected object's JNow position,
     * image key and names.
     */
    private fun doReturnWithResult(justCenter: Boolean = false) {
        // A multi-choose result carries no intent data.
        if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            setResult(RESULT_OK, null)
            finish()
        } else {
            // RA and Dec start as the selected object's JNow values; a comet may replace them
            // below.
            var ra = selectedObject?.raJnow
            var dec = selectedObject?.decJnow
            val img: String
            // For comets the image key is the comet category constant itself.
            if (selectedObject?.starDBRecord?.category == Constants.STAR_COMET) {
                img = Constants.STAR_COMET
                val cometName = selectedObject?.starDBRecord?.nameEN ?: ""
                // A comet is looked up again in the bundled file by its English name.
                val comet = StarInfoUtils.getAssertCometByName(cometName)
                // Use the current position of the comet when it is known
                if (comet != null && comet.showName == cometName) {
                    // The found entry is wrapped in a new StarObject so its raJnow and decJnow are
                    // computed the same way as for list rows; when the lookup fails or the name
                    // differs, the list row's values are kept.
                    val record = StarDBRecord(
                        Constants.STAR_COMET, comet.showName, comet.mag,
                        comet.raNowFloatValue, comet.decNowFloatValue, comet.size.toDouble(), -5
                    )
                    val cometObject = StarObject(record)
                    ra = cometObject.raJnow
                    dec = cometObject.decJnow
                }
            } else if (selectedObject?.starDBRecord?.category == Constants.STAR_DS) {
                // Double stars also return their category constant as the image key.
                img = Constants.STAR_DS
            } else {
                // Every other category returns its img_AIR value, or an empty string when there is
                // none.
                img = selectedObject?.starDBRecord?.img_AIR ?: ""
            }
            val intent = Intent()
            // The cast to Serializable? picks the putExtra overload that takes a nullable boxed
            // Double, since ra and dec may be null when nothing is selected.
            intent.putExtra("ra", ra as Serializable?)
            intent.putExtra("dec", dec as Serializable?)
            intent.putExtra("img", img)
            intent.putExtra("name", selectedObject?.objectNameString)
            intent.putExtra("name_api", selectedObject?.objectNameForApi)
            // The center-only flag is added only in sky-map mode, the same rule onActivityResult
            // follows when forwarding a search result.
            if (workMode == Constants.ACTION_FOR_SKY_MAP) {
                intent.putExtra("just_center", justCenter)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Stops the redraw timer, unbinds the service, unregisters the sensors and tells loader
     * threads to skip their remaining records.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Without this the timer thread would keep posting adapter redraws after the screen is
        // gone.
        stopAzTimer()
        conn?.let {
            unbindService(it)
        }
        try {
            mSensorManager.unregisterListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Threads already running only read the flag inside their loops, so each still posts the
        // list it has built so far.
        threadExit = true
    }

    /**
     * Posted to the UI thread so loader threads and device callbacks can call it directly.
     */
    private fun showProgressBar(visible: Boolean) {
        ThreadUtils.runOnUiThread {
            searchProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun stopAzTimer() {
        azTimer?.cancel()
    }

    /**
     * The first run comes after one interval and then repeats every interval; the previous timer
     * is cancelled first, so repeated updateData calls keep only one timer.
     */
    private fun startAzTimer(interval: Long) {
        azTimer?.cancel()
        azTimer = Timer().apply {
            // TimerTask runs on the timer's own thread, so the redraw is posted to the UI thread.
            schedule(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        objectAdapter?.notifyDataSetChanged()
                    }
                }
            }, interval, interval)
        }
    }

    /**
     * Uses the generic hint title.
     */
    fun showTipDialog(content: String) {
        showTipDialog(getString(R.string.hint), content)
    }

    /**
     * Replaces any open tip dialog with a new one that only has a close button.
     */
    fun showTipDialog(title: String, content: String) {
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
        // Navigation is hidden through Utils before the dialog is shown.
        Utils.hideDialogNavigation(tipDialog)
        tipDialog?.show()
    }

    /**
     * Replaces any open empty-result dialog with one showing the not-found title and text.
     */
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

    /**
     * Confirms removal from a group; with a second name, both names are removed one after the
     * other, each by its own del_obj.
     */
    private fun askForRemoveObj(groupName: String, objName1: String, objName2: String? = null) {
        deleteDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                deleteDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) { _ ->
                removeObjFromList(objName1, groupName)
                // The second name is only given by showMultiOptForTargetDialog when the spaced and
                // unspaced API names differ.
                if (objName2 != null) {
                    removeObjFromList(objName2, groupName)
                }
                deleteDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.alert_catalog_object_remove_content)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text =
            getString(R.string.common_remove)
        deleteDialog?.show()
    }

    /**
     * Confirms deleting a custom object; the device command is the same del_obj used for removal,
     * shown with a red delete button and no title.
     */
    private fun askForDeleteCustomObj(objName: String, groupName: String) {
        val context = this
        deleteDialog?.dismiss()
        val builder = CustomDialog.Builder(context)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                deleteDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) { _ ->
                removeObjFromList(objName, groupName)
                deleteDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_delete_custom_object)
        customView.findViewById<TextView>(R.id.tv_content)
            .setTextColor(ContextCompat.getColor(context, R.color.color_dialog_content))
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.delete)
        customView.findViewById<TextView>(R.id.dialog_positive_btn)
            .setTextColor(ContextCompat.getColor(context, R.color.color_15_function_red))
        deleteDialog?.show()
    }

    /**
     * Confirms deleting a whole user group with del_list; AskForDeleteGroupCallBack receives the
     * group name to handle the reply.
     */
    private fun askForDeleteGroup(objectName: String) {
        val context = this
        deleteDialog?.dismiss()
        val builder = CustomDialog.Builder(context)
        deleteDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                deleteDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) { _ ->
                mBinder?.sendMainCmd(AskForDeleteGroupCallBack(this, objectName), "del_list", objectName)
                deleteDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.star_category_delete)
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.star_category_delete_hint)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.delete)
        customView.findViewById<TextView>(R.id.dialog_positive_btn)
            .setTextColor(ContextCompat.getColor(context, R.color.color_15_function_red))
        deleteDialog?.show()
    }

    /**
     * One dialog serves both creating and renaming a group: an empty oldName creates, any other
     * value renames that group.
     */
    private fun renameGroupItem(oldName: String) {
        editDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        editDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_with_input)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                editDialog?.dismiss()
            }.build()
        val customView = builder.customView
        val title: TextView? = customView.findViewById(R.id.dialog_title)
        val editText: EditText? = customView.findViewById(R.id.et)
        val tvTip: TextView? = customView.findViewById(R.id.tv_tip)
        val btn: TextView = customView.findViewById(R.id.btn_confirm)
        val tvTextLimit: TextView? = customView.findViewById(R.id.tv_text_limit)
        // When renaming, the old name is filled in with the cursor at its end.
        if (oldName == "") {
            title?.text = getString(R.string.alert_catalog_category_create_title)
            editText?.hint = getString(R.string.alert_catalog_category_create_tip)
        } else {
            title?.text = getString(R.string.star_category_rename)
            editText?.let {
                it.hint = getString(R.string.alert_catalog_category_create_tip)
                it.setText(oldName)
                it.requestFocus()
                it.setSelection(editText.text?.length ?: 0)
            }
        }
        // The counter shows remaining characters; renaming a group called "Galaxies", 8
        // characters, starts it at 92.
        tvTextLimit?.text = (textLimitLength - (editText?.text?.length ?: 0)).toString()
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Setting the text here fires this watcher again with the new text, which then passes
            // both checks and only updates the counter.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var temp = s.toString()
                // Input over 100 characters is cut back to the first 100, and the cursor is put at
                // the end.
                if (temp.length > textLimitLength) {
                    editText.setText(temp.substring(0, textLimitLength))
                    editText.requestFocus()
                    editText.setSelection(editText.text?.length ?: 0)
                } else if (temp.isNotEmpty() && temp.trim().length == 0) {
                    // Text made only of spaces is cleared, so a group name cannot start with
                    // blanks.
                    editText.setText("")
                }
                tvTextLimit?.text = (textLimitLength - (editText.text?.length ?: 0)).toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The tip is cleared before each check, so an old warning does not stay after a valid
        // entry.
        btn.setOnClickListener {
            tvTip?.text = ""
            // The name is trimmed before it is sent; an empty result shows a tip and sends
            // nothing.
            val input = editText?.text?.toString()?.trim()
            if (input.isNullOrEmpty()) {
                tvTip?.text = getString(R.string.hint_need_input)
            } else {
                // Confirming only sends the command; the callback receives the activity to act on
                // the reply.
                if (oldName == "") { // create
                    mBinder?.sendMainCmd(CreateGroupCallBack(this), "add_list", input)
                } else { // rename
                    mBinder?.sendMainCmd(RenameGroupCallBack(this), "rename_list", oldName, input)
                }
            }
        }
        editDialog?.show()
    }

    /**
     * Lists the user groups with a create row first and adds the object to the group the user
     * taps.
     */
    private fun showAddToGroupDialog(star: StarObject) {
        addGroupDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        addGroupDialog = builder
            .cancelTouchout(true)
            .cancelBack(true)
            .view(R.layout.c_layout_add_to_list)
            .heightDimenRes(R.dimen.b_dp_220)
            .style(R.style.CustomDialog)
            .build()
        val mRecycler: RecyclerView = builder.customView.findViewById(R.id.list)
        val groupNames = ArrayList<ObjectGroupBean>()
        groupAddAdapter = GroupAddAdapter(groupNames)
        mRecycler.layoutManager = LinearLayoutManager(this)
        mRecycler.adapter = groupAddAdapter
        // Position 0 is the create-group row that listenerLiveData puts first into the add-to
        // list.
        groupAddAdapter?.setOnItemClickListener { adapter, _, position ->
            if (position == 0) { //create group
                renameGroupItem("")
            } else {
                // The group is sent by its name, which the device uses to identify it.
                val group = adapter.getItem(position) as ObjectGroupBean
                // Custom objects are sent with their stored RA and Dec, since the device has no
                // catalog entry for them.
                if (star.starDBRecord.category == Constants.STAR_CUSTOM) {
                    val coordinate = mutableListOf<Double>()
                    coordinate.add(star.starDBRecord.ra)
                    coordinate.add(star.starDBRecord.dec)
                    addObjectToGroup(
                        star.getObjectNameForApi(), group.name,
                        StartTools.getGroupCodeByStarCategory(star.starDBRecord.category), coordinate
                    )
                } else if (star.starDBRecord.category == Constants.STAR_COMET) {
                    // Comets are added under their display name instead of the API name.
                    addObjectToGroup(
                        star.objectNameString, group.name,
                        StartTools.getGroupCodeByStarCategory(star.starDBRecord.category), null
                    )
                } else {
                    addObjectToGroup(
                        star.getObjectNameForApi(), group.name,
                        StartTools.getGroupCodeByStarCategory(star.starDBRecord.category), null
                    )
                }
                addGroupDialog?.dismiss()
            }
        }
        // Reposting the current group list runs the observer again, which fills the adapter
        // created just above; the adapter has to be assigned before this call.
        this.objectGroupLiveData.rePostValue()
        addGroupDialog?.show()
    }

    /**
     * Warns before the Sun is picked. With isTempAdd, confirming adds target to the multi-choose
     * selection; otherwise confirming returns the result through doReturnWithResult.
     */
    private fun showSunTipDialog(isTempAdd: Boolean = false, target: StarObject? = null) {
        askDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        askDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { _ ->
                askDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) { _ ->
                if (isTempAdd) {
                    // The object is added without repeating the duplicate and limit checks, which
                    // addObjectChoose ran before opening this dialog.
                    val list = ASIService.selectedObjectList.lastPostValue ?: mutableListOf<StarObject>()
                    target?.let { list.add(it) }
                    ASIService.selectedObjectList.postValue(list)
                } else {
                    doReturnWithResult()
                }
                askDialog?.dismiss()
            }.build()
        val customView = builder.customView
        customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.warning)
        // Multi-choose and single picks show different warning texts.
        customView.findViewById<TextView>(R.id.tv_content).text =
            getString(if (workMode == Constants.ACTION_FOR_MULTI_CHOOSE) R.string.star_multi_select_sun_hint else R.string.star_pick_sun_hint)
        customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_confirm)
        askDialog?.show()
    }


    /**
     * Builds the custom object form: a name of up to 20 characters, RA and Dec chosen with wheel
     * pickers or read from the mount, then sent with add_obj to the current group.
     */
    private fun showAddCustomObjectDialog() {
        if (addCustomObjectDialog != null) {
            if (addCustomObjectDialog != null) {
                addCustomObjectDialog!!.dismiss()
            }
        }

        // Touching outside does not close the form; cancelling also drops the references to its
        // fields.
        val builder = CustomDialog.Builder(this)
        addCustomObjectDialog = builder.cancelTouchout(false)
            .view(R.layout.dialog_add_custom_object_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {// 取消
                if (addCustomObjectDialog != null) {
                    addCustomObjectDialog!!.dismiss()
                }
                objNameEdt = null
                raTv = null
                decTv = null
            }.addViewOnclick(R.id.dialog_positive_btn) {// 确定
                // The three checks run in order and only the first failing one shows a toast.
                val objName = objNameEdt?.text.toString().trim()
                if (TextUtils.isEmpty(objName)) {
                    ToastUtil.showToast(getString(R.string.dialog_custom_obj_name_not_null))
                } else if (TextUtils.isEmpty(raTv?.text.toString())) {
                    ToastUtil.showToast(getString(R.string.dialog_custom_obj_please_enter_ra))
                } else if (TextUtils.isEmpty(decTv?.text.toString())) {
                    ToastUtil.showToast(getString(R.string.dialog_custom_obj_please_enter_dec))
                } else {
                    // chooseRa and chooseDec set each field's text and tag together, so a
                    // non-empty text means its tag holds the picked value.
                    val ra = raTv?.tag as RA
                    val dec =decTv?.tag as DEC
                    // The picked JNow position is converted to J2000 before it is sent.
                    val raDecBeanJ2000 = StarUtil.getJNowToJ2000(RaDecBean(ra, dec))

                    // RA is divided by 15, the number of degrees per hour of right ascension,
                    // while Dec is sent unchanged; a raDouble of 180 is sent as 12.
                    val coord = mutableListOf<Double>()
                    coord.add(raDecBeanJ2000.ra.raDouble / 15)
                    coord.add(raDecBeanJ2000.dec.decDouble)

                    // The object goes into the group currently shown, named by
                    // CURRENT_GROUP_TITLE, with the group code of the custom category.
                    addObjectToGroup(objName, CURRENT_GROUP_TITLE, StartTools.getGroupCodeByStarCategory(Constants.GROUP_CUSTOM),coord)
                    if (addCustomObjectDialog != null) {
                        addCustomObjectDialog!!.dismiss()
                    }
                    // The current group is fetched again from the device after the add command is
                    // sent.
                    findObjectListByGroupName(CURRENT_GROUP_TITLE)
                }
            }.build()
        val customView = builder.customView
        // The counter starts at 20 minus the current name length.
        val tvTextLimit = customView.findViewById<TextView>(R.id.tv_text_limit)

        objNameEdt = customView.findViewById(R.id.edt_add_cutsom_obj_name)
        tvTextLimit.text = (textLimitLen - (objNameEdt?.text?.length ?: 0)).toString()
        objNameEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same rules as the group name watcher: cut back to the limit, clear text made only of
            // spaces, and update the counter.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val string = s.toString()
                if (string.length > textLimitLen) {
                    objNameEdt?.setText(
                        string.substring(
                            0,
                            textLimitLen
                        )
                    )
                    objNameEdt?.requestFocus()
                    objNameEdt?.setSelection(objNameEdt?.text?.length ?: 0)
                } else if (string.isNotEmpty() && string.trim().isEmpty()) {
                    objNameEdt?.setText("")
                }
                tvTextLimit?.text = (textLimitLen - (objNameEdt?.text?.length ?: 0)).toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        raTv = customView.findViewById(R.id.tv_add_cutsom_obj_ra)
        decTv = customView.findViewById(R.id.tv_add_cutsom_obj_dec)
        // The field's tag, set by an earlier pick, preselects the wheels when the picker opens
        // again.
        raTv?.setOnClickListener {
            objNameEdt?.clearFocus()

            val ra = raTv?.tag as RA?
            chooseRa(this@ChooseObjectActivity, ra)

        }
        decTv?.setOnClickListener {
            objNameEdt?.clearFocus()
            val dec =decTv?.tag as DEC?
            chooseDec(this@ChooseObjectActivity,dec)
        }
        // Asks the mount for its current RA and Dec through the guider channel; CoordinateCallBack
        // receives the activity to act on the reply.
        val tvTelPosition = customView.findViewById<TextView>(R.id.tv_current_position_of_mount)
        tvTelPosition.setOnClickListener {
            mBinder?.sendGuiderCmd(CoordinateCallBack(this), "scope_get_ra_dec")
        }

        Utils.hideDialogNavigation(addCustomObjectDialog)
        addCustomObjectDialog?.show()
    }

    /**
     * Picks an RA as hours, minutes and whole seconds on three wheels and writes it into raTv's
     * text and tag.
     */
    private fun chooseRa(context: Context, ra: RA?){
        val dialog = Dialog(context, R.style.WheelDialog)
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.c_dialog_pickerview_options_4_black,
            null
        )
        dialog.setCancelable(true)
        dialog.setContentView(contentView)
        dialog.create()

        val options1 = contentView.findViewById<WheelView>(R.id.options1)
        val options2 = contentView.findViewById<WheelView>(R.id.options2)
        val options3 = contentView.findViewById<WheelView>(R.id.options3)
        val options4 = contentView.findViewById<WheelView>(R.id.options4)
        // Only three wheels are needed for RA, so the fourth one in the shared layout is hidden.
        options4.visibility = View.GONE


        val btnCancel = contentView.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = contentView.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.textSize = 17f

        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.setText(getString(R.string.schedule_choose_ra_jnow))

        // 时分秒
        options1.adapter = ArrayWheelAdapter(AirApplication.array_list_h_0_23)
        options2.adapter = ArrayWheelAdapter(AirApplication.array_list_m_0_59)
        options3.adapter = ArrayWheelAdapter(AirApplication.array_list_s_0_59)

        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)

        // Seconds are truncated to a whole wheel index, so 12.7 seconds preselects 12.
        if (ra != null) {
            options1.currentItem = ra.raSplit.hours
            options2.currentItem = ra.raSplit.minutes
            options3.currentItem = ra.raSplit.seconds.toInt()
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        // The new RA is built from the three wheel indexes; since the wheels start at 0, each
        // index equals its value.
        btnSubmit.setOnClickListener {
            // 时分秒
            val raTmp = RA(
                options1.currentItem,
                options2.currentItem,
                options3.currentItem.toDouble()
            )
            // Text and tag are set together, which showAddCustomObjectDialog relies on before
            // casting the tag.
            raTv?.text = raTmp.raString
            raTv?.tag = raTmp
            dialog.dismiss()
        }

        // 设置Window动画
        val window = dialog.window
        // The dialog slides in from the bottom of the screen.
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.show()

    }

    /**
     * Picks a Dec as sign, degrees, minutes and whole seconds on four wheels and writes it into
     * decTv's text and tag.
     */
    private fun chooseDec(context: Context,dec: DEC?){
        val signArr = arrayOf("-", "+")
        val dialog = Dialog(context,R.style.WheelDialog)
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.c_dialog_pickerview_options_4_black,
            null
        )
        dialog.setCancelable(true)
        dialog.setContentView(contentView)
        dialog.create()

        val options1 = contentView.findViewById<WheelView>(R.id.options1)
        val options2 = contentView.findViewById<WheelView>(R.id.options2)
        val options3 = contentView.findViewById<WheelView>(R.id.options3)
        val options4 = contentView.findViewById<WheelView>(R.id.options4)

        val btnCancel = contentView.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = contentView.findViewById<Button>(R.id.btnSubmit)

        btnSubmit.textSize = 17f
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.setText(getString(R.string.schedule_choose_dec_jnow))
        // 符号 + 度分秒
        options1.adapter = ArrayWheelAdapter(signArr.asList())
        options2.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_89)
        options3.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        options4.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)

        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)
        applyStyle2Wheels(options4)

        if (dec != null) {
            // A neg of 1 selects index 0, the minus sign; anything else selects the plus sign.
            options1.currentItem = if (dec.decSplit.neg == 1) 0 else 1
            // Degrees are shown without their sign, which sits on the first wheel; -12 preselects
            // 12.
            options2.currentItem = abs(dec.decSplit.degrees)
            options3.currentItem = dec.decSplit.minutes
            options4.currentItem = dec.decSplit.seconds.toInt()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        // Index 1 ("+") becomes neg 0 and index 0 ("-") becomes neg 1, the inverse of the
        // preselection; "-", 12, 30, 15 builds DEC(1, 12, 30, 15.0).
        btnSubmit.setOnClickListener {

            // 符号 + 度分秒
            val decTmp = DEC(
                if (options1.currentItem == 1) 0 else 1,
                options2.currentItem,
                options3.currentItem,
                options4.currentItem.toDouble()
            )
            // Text and tag are set together, as for RA.
            decTv?.text = decTmp.decString
            decTv?.tag=decTmp
            dialog.dismiss()
        }
        // 设置Window动画
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.show()
    }

    /**
     * Shared look for all picker wheels: no wrap-around, white center text, grey outer text, size
     * 20, double line spacing.
     */
    private fun applyStyle2Wheels(wheel: WheelView?) {
        wheel?.setCyclic(false)
        wheel?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wheel?.setTextColorOut(Color.parseColor("#888888"))
        wheel?.setTextSize(20f)
        wheel?.setLineSpacingMultiplier(2f)
    }

    /**
     * Smooths both sensor readings, derives a heading from them and turns the compass icon to it.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // Access to the two filter arrays and the matrix work is synchronized on the activity.
        synchronized(this) {
            if (event != null) {
                if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    // A low-pass filter keeps 97% of the old value and adds 3% of the new one;
                    // starting from 0, a first reading of 9.8 gives 0.294.
                    val alpha = 0.97f
                    mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                    mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                    mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
                }
                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    val rawValues = event.values

                    val alpha = 0.97f
                    mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0]
                    mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1]
                    mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2]
                }
                // Rotation and inclination matrices are 3 by 3, stored as 9 floats.
                val R = FloatArray(9)
                val I = FloatArray(9)
                // getRotationMatrix returns false when the smoothed values are still too small, so
                // no heading is produced early on.
                val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
                if (success) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(R, orientation)
                    val azimuthInRadians = orientation[0]
                    // getOrientation gives the azimuth in radians in the range -π to π; after
                    // conversion and wrapping, -90 degrees becomes 270.
                    var azimuthInDegrees = Math.toDegrees(azimuthInRadians.toDouble()).toFloat()
                    azimuthInDegrees = (azimuthInDegrees + 360) % 360

                    //此处切换回主线程旋转罗盘图标
                    ThreadUtils.runOnUiThread {
                        ivAzIcon.rotation = azimuthInDegrees
                    }
                }
            }

        }
    }

    /**
     * Shows the compass icon only at medium (2) or high (3) SensorManager accuracy and the error
     * icon otherwise or when sensors are missing.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //此处切换回主线程切换罗盘图标
        ThreadUtils.runOnUiThread {
            if (supportSensor) {
                // 2 and 3 are SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM and
                // SENSOR_STATUS_ACCURACY_HIGH; lower values show the error icon that opens the
                // calibration tip.
                if (accuracy == 2 || accuracy == 3) {
                    ivAzIcon.visibility = View.VISIBLE
                    ivAzErr.visibility = View.GONE
                } else {
                    ivAzIcon.visibility = View.GONE
                    ivAzErr.visibility = View.VISIBLE
                }
            } else {
                ivAzIcon.visibility = View.GONE
                ivAzErr.visibility = View.VISIBLE
            }
        }
    }
}
