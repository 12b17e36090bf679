/*
 * Lets the user pick a place on an AMap map and hands it back to the caller as a PoiBean under
 * PARAM_POI_ITEM. A starting point can come from several sources: the start intent's extras, a
 * MarkAwalysActivity result, a one-shot location fix, or the camera centre after a map drag. Every
 * one of these paths goes through geoCode2LocationAndPoiSearch, which reverse-geocodes the point,
 * puts one head entry into dataList and then runs a 2000 m nearby POI search whose results are
 * appended. Shared fields such as lat/lng (-1.0 meaning no point supplied), gpsLat/gpsLng (0.0
 * meaning no fix yet) and the Observable flags are read by the data-bound layout through
 * binding.ac. The MapView gets each lifecycle call forwarded, and aMap can only be used after
 * onCreate assigns it.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.util.PermissionConstants
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.activity.mark.MarkAwalysActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityMapSelectAddressBinding
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.CustomEditTextCenterPopup
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.adapter.MapPoiAdapter
import com.ixvivio.community.view.pop.MapSearchPopView
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The activity is its own POI-search, my-location and location-client listener, so every async
 * result lands on the same instance fields. The lint suppression covers the whole-list
 * notifyDataSetChanged refreshes used throughout.
 */
@SuppressLint("NotifyDataSetChanged")
class MapSelectAddressActivity : BaseActivity(), PoiSearch.OnPoiSearchListener,
    AMap.OnMyLocationChangeListener, AMapLocationListener {

    /**
     * Extra keys shared by the start intent, the MarkAwalysActivity result and the returned
     * result; PARAM_POI_ITEM carries the chosen PoiBean back.
     */
    companion object {
        const val PARAM_NAME = "param_name"
        const val PARAM_LAT = "param_lat"
        const val PARAM_LNG = "param_lng"
        const val PARAM_LOCATION = "param_location"
        const val PARAM_spot = "param_spot"
        const val PARAM_POI_ITEM = "param_poi_item"
    }

    private val TAG = MapSelectAddressActivity::class.java.simpleName

    private lateinit var binding: ActivityMapSelectAddressBinding
    private lateinit var mapView: MapView
    private lateinit var aMap: AMap
    private lateinit var mUiSettings: UiSettings
    /**
     * Last device fix; when both values are 0.0 there is no fix yet, which ivBackLocation checks
     * before recentring.
     */
    private var gpsLat = 0.0
    private var gpsLng = 0.0
    /**
     * Holds the delayed repeat search from initMap. Every call to geoCode2LocationAndPoiSearch
     * disposes it first, so the repeat only runs if no other search started within that second.
     */
    var searchDispose: Disposable? = null
    /**
     * Lifecycle provider used to bind Rx streams to ON_DESTROY; it is also handed to
     * MapSearchPopView.
     */
    private val rxLife by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    private var searchSeq = 0
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * City from the latest reverse geocode or location fix, passed to the search popup when it
     * opens; stays empty until one of those arrives.
     */
    private var gpsCity: String = ""
    private var inComTitleTemp: String = ""
    private var locationStr: String = ""
    /**
     * Incoming point; -1.0 is the sentinel for no point supplied, and onResume, onMyLocationChange
     * and initMap all test for it.
     */
    private var lat: Double = -1.0
    private var lng: Double = -1.0
    /**
     * A non-empty value turns on spot mode and is attached to the returned PoiBean as its json.
     */
    private var spotJson: String? = null
    /**
     * Preset place built from the incoming title and point; tapping constraintLayout2 returns it
     * directly.
     */
    var currentPoiBean: PoiBean? = null
    /**
     * Refreshed by each successful reverse geocode and read when the search popup is created.
     */
    private var isChinaMainland: Boolean = false

    /**
     * Backing list of the adapter. The first entry is the geocoded head and POI results follow it;
     * the list is changed in place and then refreshed as a whole.
     */
    val dataList = mutableListOf<PoiBean>()
    val dataAdapter = MapPoiAdapter(dataList, true)

    /**
     * Reads the grant once on first access and is later set true by a successful fix; initMap uses
     * it to decide whether to request a fix.
     */
    val hasPermission by lazy {
        ObservableBoolean(XXPermissions.isGranted(this, PermissionConstants.getPermissions("LOCATION")))
    }

    /**
     * Starts with the permission state in onCreate and is set true by the close icon, by a full
     * grant and by a successful fix; nothing in this class resets it.
     */
    val hasClose by lazy {
        ObservableBoolean(false)
    }

    /**
     * showLast and lastTxtLoc expose the incoming title to the layout and are only set when a
     * non-empty title arrives.
     */
    val showLast by lazy {
        ObservableBoolean(false)
    }

    /**
     * True when spotJson is non-empty, whether it came from the start intent or from the picker
     * result.
     */
    val spotMode by lazy {
        ObservableBoolean(false)
    }

    val lastTxtLoc by lazy {
        ObservableField("")
    }

    /**
     * Marks a trip to the system permission settings, so onResume rechecks the grant once on
     * return.
     */
    private var permissionSetting = false

    /**
     * Receives a place picked in MarkAwalysActivity. A result with no name only overwrites the
     * fields, without moving the map or finishing. A result with a name rebuilds currentPoiBean
     * and passes it straight to selectedItem.
     */
    val launcherAlways = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val code = it.resultCode
        val data = it.data
        if (code == Activity.RESULT_OK && data != null) {
            inComTitleTemp = data.getStringExtra(PARAM_NAME) ?: ""
            lat = data.getDoubleExtra(PARAM_LAT, -1.0)
            lng = data.getDoubleExtra(PARAM_LNG, -1.0)
            locationStr = data.getStringExtra(PARAM_LOCATION) ?: ""
            // Unlike initMap, a missing extra leaves spotJson null here; null and empty are both
            // treated as no spot.
            spotJson = data.getStringExtra(PARAM_spot)
            spotMode.set(!(spotJson == null || spotJson!!.isEmpty()))

            val inComTitle = inComTitleTemp
            if (inComTitleTemp.isNotEmpty()) {
                lastTxtLoc.set(inComTitle)
                showLast.set(true)
                PLog.e("lat =$lat lng=$lng")
                // Zoom 13 is the level used for every recentre in this class.
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            lat,
                            lng
                        ), 13f
                    )
                )
                // With spot data the bean is marked type 1 and carries the raw json; without it
                // the bean keeps its default type.
                currentPoiBean = if (spotJson == null || spotJson!!.isEmpty()) {
                    PoiBean(inComTitleTemp, locationStr, lat, lng)
                } else {
                    val spotPoiBean = PoiBean(inComTitleTemp, locationStr, lat, lng)
                    spotPoiBean.type = if (spotJson == null || spotJson!!.isEmpty()) 2 else 1
                    if (spotPoiBean.type == 1) {
                        spotPoiBean.json = spotJson
                    }
                    spotPoiBean
                }

                // selectedItem finishes unless the address is the empty-location placeholder and
                // there is no alias, so the following search matters when the user stays on this
                // page.
                selectedItem(currentPoiBean)
                geoCode2LocationAndPoiSearch(lat, lng, currentPoiBean)
            }
        }
    }

    /**
     * The map view must receive onCreate with the saved state before mapView.map is read, and
     * initView (through initMap) uses aMap, so this order is needed. binding.ac is set afterwards
     * so the layout binds to a configured activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapSelectAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The close state starts true when location permission is already granted.
        hasClose.set(XXPermissions.isGranted(this, PermissionConstants.getPermissions("LOCATION")))
        mapView = binding.mapView
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map
        initView()
        binding.ac = this
        binding.executePendingBindings()
    }

    /**
     * Forwarded so the MapView can restore its own state in its onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Only runs after a return from the settings screen. If the grant now exists and no
        // incoming point was given, a fix is requested. The flag is cleared first, so later
        // resumes skip this.
        if (permissionSetting) {
            permissionSetting = false
            if (XXPermissions.isGranted(
                    this,
                    PermissionConstants.getPermissions("LOCATION")
                ) && lng == -1.0 && lat == -1.0
            ) requireLocalLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        mapView.onDestroy()
    }

    /**
     * Wires the toolbar and button listeners, then runs initAdapter before initMap, so the list is
     * attached before initMap starts filling dataList.
     */
    private fun initView() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        // Marks the close state and searches around the current camera centre.
        binding.ivClose.setOnClickListener {
            hasClose.set(true)
            measureAndSearch()
        }

        binding.textView29.setOnClickListener {
            requireLocalLocation()
        }

        // Returns the preset place built from the incoming extras.
        binding.constraintLayout2.setOnClickListener {
            PLog.e("lat $lat lng $lng")
            selectedItem(currentPoiBean)
        }

        binding.layoutSelect.setOnClickListener {
            launcherAlways.launch(Intent(this, MarkAwalysActivity::class.java))
        }

        // The popup is centred on the camera target at tap time and gets gpsCity and
        // isChinaMainland as they stand then. A POI picked there goes straight to selectedItem.
        binding.llSearch.setOnClickListener {
            val position: LatLng = aMap.cameraPosition.target
            val latLonPoint = LatLonPoint(position.latitude, position.longitude)
            val mapSearchPopView = MapSearchPopView(
                this,
                this.gpsCity,
                isChinaMainland,
                rxLife,
                lifecycleScope,
                latLonPoint
            )
            mapSearchPopView.myPoiActionListener = object : MapSearchPopView.OnMyPoiActionListener {
                // Submitting a query here only hides the soft keyboard when it is showing.
                override fun onPoiSearch(ket: String) {
                    if (KeybordUtil.isSoftShowingtwo(this@MapSelectAddressActivity)) {
                        KeybordUtil.hideKeyboard(this@MapSelectAddressActivity)
                    }
                }

                override fun onPoiChecked(poiBean: PoiBean) {
                    selectedItem(poiBean)
                }
            }
            XPopuptwo.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoCloseSoftInput(true)
                .autoFocusEditText(true)
                .moveUpToKeyboard(false)
                .asCustom(mapSearchPopView)
                .show()
        }

        // With a known fix, it recentres and searches there. Otherwise it requests location
        // directly when already granted, or first shows a confirm dialog whose confirm button
        // makes the request.
        binding.ivBackLocation.setOnClickListener {
            if (gpsLat != 0.0 && gpsLng != 0.0) {
                PLog.e("gpsLat =$gpsLat gpsLng=$gpsLng ")
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            gpsLat,
                            gpsLng
                        ), 13f
                    )
                )
                geoCode2LocationAndPoiSearch(gpsLat, gpsLng)
            } else {
                if (XXPermissions.isGranted(
                        this,
                        PermissionConstants.getPermissions("LOCATION")
                    )
                ) requireLocalLocation() else XPopuptwo.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        getString(R.string.com_permission_publish_switch),
                        getString(R.string.com_cancel),
                        getString(R.string.com_permission_publish_open),
                        { requireLocalLocation() }, {},
                        false, R.layout.dialog_common_two_btn
                    ).apply {
                        // Rounds the dialog corners with a background colour that matches dark or
                        // light mode.
                        callRadius = {
                            setRadius(
                                resources.getDimension(R.dimen.dp_15),
                                if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg
                            )
                        }
                    }.show()
            }
        }
        initAdapter()
        initMap()
    }


    /**
     * Permanent denial is read before asking, so the settings dialog appears only if the
     * permission was already permanently denied before this request and still is, not on the
     * refusal that first makes it permanent.
     */
    private fun requireLocalLocation() {
        val beforeNever = XXPermissions
            .isPermanentDenied(this, PermissionConstants.getPermissions("LOCATION"))
        XXPermissions.with(this)
            .permission(PermissionConstants.getPermissions("LOCATION"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Only a full grant starts location. It creates a fresh one-shot client that
                    // also returns the address, stops and then starts it, and the fix arrives in
                    // onLocationChanged.
                    if (all) {
                        hasClose.set(true)
                        mLocationClient?.onDestroy()
                        mLocationClient = AMapLocationClient(this@MapSelectAddressActivity)
                        mLocationClient?.setLocationListener(this@MapSelectAddressActivity)
                        //初始化定位参数
                        mLocationOption = AMapLocationClientOption()
                        //设置定位是否需要返回地址信息
                        mLocationOption?.isNeedAddress = true
                        //设置是否只定位一次
                        mLocationOption?.isOnceLocation = true
                        mLocationOption?.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)

                        mLocationClient?.setLocationOption(mLocationOption)
                        mLocationClient?.stopLocation()
                        mLocationClient?.startLocation()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never && beforeNever) {
                        XPopuptwo.Builder(this@MapSelectAddressActivity)
                            .isDestroyOnDismiss(true)
                            .asConfirm(
                                getString(R.string.com_permission_title),
                                getString(R.string.com_permission_content),
                                getString(R.string.com_cancel),
                                getString(R.string.com_permission_yes),
                                {
                                    // Flags the settings trip so onResume rechecks the grant on
                                    // return.
                                    permissionSetting = true
                                    XXPermissions.startPermissionActivity(
                                        this@MapSelectAddressActivity,
                                        permissions
                                    )
                                },
                                {},
                                false, R.layout.dialog_common_two_btn
                            ).apply {
                                callRadius = {
                                    setRadius(
                                        resources.getDimension(R.dimen.dp_15),
                                        if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg
                                    )
                                }
                            }.show()
                    }
                }

            })
    }

    /**
     * Sets up a one-time scale-in item animation and the click handling, then attaches the adapter
     * to the list.
     */
    private fun initAdapter() {
        dataAdapter.apply {
            animationEnable = true
            this.isAnimationFirstOnly = true
            this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            // A row tap only highlights the row and may move the camera; tip rows and rows at
            // latitude 0.0 leave the camera alone. The programmatic move does not start a search,
            // because only map touch events do.
            setOnItemClickListener { _, _, i ->
                this.setSelectedIndex(i)
                val item = data[i]
                if (!(item).isTip) {
                    val lat = item.lat
                    val lng = item.lng
                    if (lat != 0.0) {
                        aMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    lat,
                                    lng
                                ), 13f
                            )
                        )
                    }
                }
            }

            // Child clicks are registered only for these two view ids.
            addChildClickViewIds(R.id.tv_customize, R.id.rl_item)
            setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.tv_customize -> {
                        val customizePopup = CustomEditTextCenterPopup(
                            this@MapSelectAddressActivity,
                            getString(R.string.com_publish_location_pick_customize_title),
                            getString(R.string.com_publish_location_pick_customize_hint),
                        )
                        customizePopup.setSubmitListener(object : CustomEditTextCenterPopup.OnSubmitListener {
                            override fun onSubmit(value: String) {
                                // The alias is written onto the bean held in dataList, so the same
                                // instance later returned by selectedItem carries it. This is what
                                // lets a placeholder-address entry pass the alias check.
                                dataList[i].alias = value
                                this@MapSelectAddressActivity.dataAdapter.notifyDataSetChanged()
                            }

                            override fun onCancel() {
                            }

                        })
                        XPopuptwo.Builder(this@MapSelectAddressActivity)
                            .isViewMode(false)
                            .isDestroyOnDismiss(true)
                            .autoCloseSoftInput(true)
                            .autoOpenSoftInput(true)
                            .autoFocusEditText(true)
                            .asCustom(customizePopup)
                            .show()
                    }

                    R.id.tv_select -> {

                    }

                    // Tapping the row body returns that entry.
                    R.id.rl_item -> {
                        selectedItem(dataList[i])
                    }
                }
            }
        }

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@MapSelectAddressActivity)
            adapter = dataAdapter
        }
    }

    /**
     * Shows a toast instead of finishing when the entry has no alias and its address equals the
     * empty-location placeholder string. Otherwise it sets RESULT_OK with the bean under
     * PARAM_POI_ITEM and closes. Example: a head entry built for a point with no formatted address
     * carries the placeholder, so the user must set an alias first.
     */
    fun selectedItem(poiBean: PoiBean?) {
        if (TextUtils.isEmpty(poiBean?.alias) && poiBean?.address == getString(R.string.com_location_empty)) {
            UiUtils.showShort(
                this@MapSelectAddressActivity,
                R.string.com_location_need_alias
            )
        } else {
            val intent = Intent()
            intent.putExtra(PARAM_POI_ITEM, poiBean)
            this.setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    private fun initMap() {
        // Reads the same extras as the picker result, except that a missing spot extra becomes an
        // empty string.
        inComTitleTemp = intent.getStringExtra(PARAM_NAME) ?: ""
        lat = intent.getDoubleExtra(PARAM_LAT, -1.0)
        lng = intent.getDoubleExtra(PARAM_LNG, -1.0)
        locationStr = intent.getStringExtra(PARAM_LOCATION) ?: ""
        spotJson = intent.getStringExtra(PARAM_spot) ?: ""
        spotMode.set(!(spotJson == null || spotJson!!.isEmpty()))

        val inComTitle = inComTitleTemp
        // Only a non-empty incoming title creates currentPoiBean; without one, lat and lng may
        // still hold a point that is used further down.
        if (inComTitleTemp.isNotEmpty()) {
            lastTxtLoc.set(inComTitle)
            showLast.set(true)
            val cameraUpdateFactory = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 13f)
            currentPoiBean = if (spotJson == null || spotJson!!.isEmpty()) {
                PoiBean(inComTitleTemp, locationStr, lat, lng)
            } else {
                val spotPoiBean = PoiBean(inComTitleTemp, locationStr, lat, lng)
                spotPoiBean.type = if (spotJson == null || spotJson!!.isEmpty()) 2 else 1
                if (spotPoiBean.type == 1) {
                    spotPoiBean.json = spotJson
                }
                spotPoiBean
            }

            // The preset bean is shown at once and the search runs twice, once now and again after
            // one second, bound to ON_DESTROY. Any other search in that second disposes the
            // repeat. Each geocode success clears the list and re-adds this same bean, filling its
            // address if it is blank.
            if (currentPoiBean != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 13f))
                dataList.add(currentPoiBean as PoiBean)
                geoCode2LocationAndPoiSearch(lat, lng, currentPoiBean)
                searchDispose = Observable.just(currentPoiBean)
                    .delay(1, TimeUnit.SECONDS)
                    .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe({
                        runOnUiThread {
                            if (searchDispose != null) geoCode2LocationAndPoiSearch(lat, lng, currentPoiBean)
                        }
                    }, {
                    })
            }
        }

        // Search service results follow the app language, zh-CN for zh and English otherwise; map
        // labels use a separate Chinese-environment check.
        ServiceSettings.getInstance().language =
            if (AppUtil.getCurrentLang() == "zh") "zh-CN" else "en"

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.strokeColor(Color.parseColor("#FFFFFF"))// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5f)// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.parseColor("#220055FF"))
        aMap.myLocationStyle = myLocationStyle
        aMap.mapLanguage = if (AppUtil.isChineseEnv(this)) "zh_cn" else "en"

        // When the app follows the system setting, the night map follows the current ui mode;
        // otherwise the stored day/night preference decides.
        if (PreferenceHelper.getDaySystem()) {
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                aMap.mapType = AMap.MAP_TYPE_NIGHT
            } else {
                aMap.mapType = AMap.MAP_TYPE_NORMAL
            }
        } else {
            val daynight = PreferenceHelper.getDAYNIGHT()
            if (daynight) {
                aMap.mapType = AMap.MAP_TYPE_NIGHT
            } else {
                aMap.mapType = AMap.MAP_TYPE_NORMAL
            }
        }

        // 获取UiSettings
        mUiSettings = aMap.uiSettings

        // 设置地图是否显示缩放按钮
        mUiSettings.isZoomControlsEnabled = false
        // 设置地图是否支持手势旋转
        mUiSettings.isRotateGesturesEnabled = false
        // 设置地图是否支持手势倾斜
        mUiSettings.isTiltGesturesEnabled = false
        // My-location changes are only acted on while no incoming point exists; see
        // onMyLocationChange.
        aMap.setOnMyLocationChangeListener(this)
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f))

        // When a drag ends (touch up or cancel), a search runs at the new camera centre.
        aMap.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    PLog.e("MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL")
                    measureAndSearch()
                }
            }
        }

        // Without a preset bean there are three cases. If nearby publish is enabled, an incoming
        // lat other than -1.0 is searched and centred, and otherwise the camera centre is
        // searched. If it is not enabled, a fix is requested when permission is already held. In
        // the remaining case the camera centre is searched.
        if (currentPoiBean == null) {
            if (PreferenceHelper.getNearbyEnablePublish()) {
                if (lat != -1.0) {
                    geoCode2LocationAndPoiSearch(lat, lng)
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                lat,
                                lng
                            ), 13f
                        )
                    )
                } else {
                    measureAndSearch()
                }

            } else if (hasPermission.get()) {
                requireLocalLocation()
            } else {
                measureAndSearch()
            }
        }
    }

    /**
     * Asks for the first page of up to 20 POIs of any keyword and type within 2000 m of the point.
     * Results of the latest search arrive in onPoiSearched, which puts them after whatever head
     * entry dataList already holds.
     */
    private fun queryPoiByLocation(latLonPoint: LatLonPoint) {
        LogUtil.d(TAG, "queryPoiByLocation")
        val query = PoiSearch.Query("", "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，如果需要搜索多种类型可以用"|"分割
        query.pageSize = 20// 设置每页最多返回多少条poiitem
        query.pageNum = 0// 设置查询页码
        //构造 PoiSearch 对象，并设置监听
        val poiSearch = PoiSearch(this, query)
        val seq = searchSeq
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                if (seq == searchSeq) this@MapSelectAddressActivity.onPoiSearched(poiResult, rCode)
            }

            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
            }
        })
        poiSearch.bound = PoiSearch.SearchBound(latLonPoint, 2000)
        poiSearch.searchPOIAsyn()
    }

    private fun measureAndSearch() {
        val position: LatLng = aMap.cameraPosition.target
        geoCode2LocationAndPoiSearch(position.latitude, position.longitude)
    }

    /**
     * Replaces any earlier POI entries after the head entry with the returned POIs; a null
     * result leaves the list unchanged.
     */
    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        LogUtil.d(TAG, "onPoiSearched")
        if (poiResult != null) {
            if (dataList.size > 1) dataList.subList(1, dataList.size).clear()
            val pois = poiResult.pois
            val it = pois.iterator()
            while (it.hasNext()) {
                val poiItem = it.next()
                val title = poiItem.title
                val snippet = poiItem.snippet
                val lat = poiItem.latLonPoint.latitude
                val lng = poiItem.latLonPoint.longitude
                dataList.add(PoiBean(title, snippet, lat, lng))
            }
            dataAdapter.notifyDataSetChanged()
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
        LogUtil.d(TAG, "onPoiItemSearched")
    }

    /**
     * Records and searches the map's own fix only while no incoming point exists (lat == -1.0), so
     * a supplied place is not overridden.
     */
    override fun onMyLocationChange(p0: Location?) {
        PLog.e("onMyLocationChange")
        if (p0 != null && lat == -1.0) {
            gpsLat = p0.latitude
            gpsLng = p0.longitude
            geoCode2LocationAndPoiSearch(gpsLat, gpsLng)
        }
    }


    /**
     * First cancels the pending delayed repeat, then reverse-geocodes the point within a 100 m
     * radius. On success it updates gpsCity and isChinaMainland, clears dataList and adds one head
     * entry. With no itemPoiBean the head is a current-location bean holding the formatted
     * address, or the placeholder when that is empty. With an itemPoiBean, that bean is used as
     * the head and its address is filled when blank. Every outcome then runs the nearby POI
     * search.
     */
    fun geoCode2LocationAndPoiSearch(lat: Double, lng: Double, itemPoiBean: PoiBean? = null) {
        searchDispose?.dispose() //dispose pre request
        searchDispose = null
        val seq = ++searchSeq
        val latLonPoint = LatLonPoint(lat, lng)
        val geocodeSearch = GeocodeSearch(this)
        val query = RegeocodeQuery(latLonPoint, 100f, "autonavi")
        geocodeSearch.getFromLocationAsyn(query)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                if (seq != searchSeq) return
                if (p1 == AMapException.CODE_AMAP_SUCCESS && p0 != null) {
                    gpsCity = p0.regeocodeAddress.city
                    // isChinaMainland is true only when the reverse-geocoded country equals the
                    // literal on this line.
                    isChinaMainland = p0.regeocodeAddress.country == "中国"
                    dataList.clear()
                    val formatAddress = p0.regeocodeAddress.formatAddress
                    if (itemPoiBean == null) {
                        dataList.add(
                            PoiBean(
                                getString(R.string.com_location_now),
                                if (TextUtils.isEmpty(formatAddress)) getString(R.string.com_location_empty) else formatAddress,
                                lat,
                                lng
                            )
                        )
                    } else {
                        itemPoiBean.let {
                            if (it.address == null || it.address!!.isEmpty()) it.address = formatAddress
                        }
                        dataList.add(itemPoiBean)
                    }
                    dataAdapter.notifyDataSetChanged()
                    queryPoiByLocation(latLonPoint)
                } else {
                    queryPoiByLocation(latLonPoint)
                }
            }

            // This callback also goes on to the nearby POI search.
            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
                queryPoiByLocation(latLonPoint)
            }
        })
    }

    /**
     * Handles the one-shot client fix; error code 0 counts as success, and null or non-zero
     * results are ignored. On success it records the fix and city, sets both permission and close
     * flags, searches and recentres there, and stores the point in ItemShare.
     */
    override fun onLocationChanged(mapLocation: AMapLocation?) {
        PLog.e("onLocationChanged")
        if (mapLocation != null) {
            if (mapLocation.errorCode == 0) {
                hasPermission.set(true)
                hasClose.set(true)
                gpsLng = mapLocation.longitude;//获取经度
                gpsLat = mapLocation.latitude;//获取纬度
                gpsCity = mapLocation.city
                geoCode2LocationAndPoiSearch(gpsLat, gpsLng)
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            gpsLat,
                            gpsLng
                        ), 13f
                    )
                )
                ItemShare.location = LatLng(mapLocation.latitude, mapLocation.longitude)
            }
        }
    }
}
