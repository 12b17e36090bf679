/*
 * Shows an AMap map centred on the "lat"/"lng" intent extras and lets the user zoom, jump to their
 * own position, open a light-pollution web page for the current view, or tap a marker cluster to
 * open its post list. onCreate binds and configures the map view, then initView attaches click
 * handlers, sets the camera, checks location permission and adds the cluster overlay. Once
 * permission is granted, a one-shot AMapLocationClient reports a fix to onLocationChanged, which
 * stores it in the gps fields and moves the camera. The isClickLocation flag, set by the locate
 * button, decides whether that fix recentres on the device or stays on the intent coordinates. The
 * MapView lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.ixvivio.community.activity.map

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.util.PermissionConstants
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.MapPostListV3Activity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityMapEarthBinding
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType
import com.ixvivio.community.model.entity.SeeMarkerEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.map.ClusterClickListener
import com.ixvivio.community.view.map.ClusterOverlay
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapActivity : BaseActivity(), AMap.OnMyLocationChangeListener, ClusterClickListener,
    AMapLocationListener {

    /**
     * Built lazily from this activity and passed with it to BaseSetVm; the view model is in turn
     * handed to ClusterOverlay in initMarit.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    val vm by lazy { BaseSetVm(rxLife, this) }

    /**
     * Inflated on first access in onCreate, so mapView and setContentView both use this same
     * instance.
     */
    private val binding by lazy {
        ActivityMapEarthBinding.inflate(layoutInflater)
    }

    private val TAG: String = MapActivity::class.java.simpleName

    private lateinit var mUiSettings //定义一个UiSettings对象
            : UiSettings
    private var mClusterOverlay: ClusterOverlay? = null
    private lateinit var aMap: AMap
    /**
     * Given in dp and converted to pixels with ConvertUtils.dp2px before it reaches
     * ClusterOverlay.
     */
    private val clusterRadius: Float = 62f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PLog.e(TAG + "--onCreate")
        // Reset here so that initMapView, reached through initView, always starts with the
        // my-location layer off, and the first fix recentres on the intent coordinates.
        isClickLocation = false
        binding.ac = this
        mapView = binding!!.mapView
        // The MapView gets onCreate with the saved state before its map is read into aMap; every
        // later aMap call depends on this order.
        mapView!!.onCreate(savedInstanceState)
        aMap = mapView!!.map
        setContentView(binding.root)
        // Bindings are flushed at once so the layout sees ac before initView attaches listeners
        // and reads the map.
        binding.executePendingBindings()

        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Assigned in onCreate from the binding; the lifecycle forwards use binding.mapView, which is
     * the same view.
     */
    private lateinit var mapView: MapView

    /**
     * Observable flag the layout can read through binding.ac; it is set true when permission is
     * granted, when the nearby preference is on, or when textView37 is tapped.
     */
    val hasClose: ObservableBoolean by lazy { ObservableBoolean(false) }

    /**
     * Filled from the intent in initView, with 0.0 when an extra is missing; that default opens
     * the camera at 0,0 at zoom 13.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private fun initView() {
        lng = intent.getDoubleExtra("lng", 0.0)
        lat = intent.getDoubleExtra("lat", 0.0)
        binding.textView37.setOnClickListener {
            // Stores the choice so that a later visit without permission still starts with
            // hasClose true (see getLocationByAMap).
            PreferenceHelper.setNearbyEnable(true)
            hasClose.set(true)
        }
        binding.textView35.setOnClickListener {
            requireLocalLocation()
        }
        binding.backlocation.setOnClickListener {
            isClickLocation = true
            // Both values stay 0.0 until onMyLocationChange or onLocationChanged records a fix, so
            // non-zero values mean a fix is known and the camera can go straight there.
            if (gpsLat != 0.0 && gpsLng != 0.0) {
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(gpsLat, gpsLng),
                        13f
                    )
                )
            } else {
                // With no fix yet, a confirm dialog offers to turn on location; confirming runs
                // requireLocalLocation and cancelling does nothing.
                XPopuptwo.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm(null,
                        getString(R.string.com_permission_locition_switch),
                        getString(R.string.com_cancel),
                        getString(R.string.com_switch_btn),
                        {
                            requireLocalLocation()
                        }, {

                        }, false, R.layout.dialog_common_two_btn).apply {
                        // Rounds the dialog corners by 15dp and picks the night or day background
                        // from UiUtils.isDarkMode.
                        callRadius = {
                            setRadius(
                                resources.getDimension(R.dimen.dp_15),
                                if (UiUtils.isDarkMode(context)) R.color.com_main_bg_night else R.color.com_main_bg
                            )
                        }
                    }.show()
            }
        }
        binding.mapClose.setOnClickListener { finish() }
        binding.btnMapBig.setOnClickListener {
            aMap.moveCamera(CameraUpdateFactory.zoomIn())
        }
        binding.btnMapSmall.setOnClickListener {
            aMap.moveCamera(CameraUpdateFactory.zoomOut())
        }
        // Runs before getLocationByAMap so the camera and the change listener are in place before
        // any fix can arrive; the cluster overlay is added last.
        initMapView()
        getLocationByAMap()
        PLog.e("当前定位" + lat + "\n" + lng + "\n" + isClickLocation)
        initMapMessage()
    }

    var isClickLocation = false
    private fun initMapMessage() {
        initMarit()
    }

    private fun initMapView() {
        val myLocationStyle: MyLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE) //定位一次，且将视角移动到地图中心点
        myLocationStyle.strokeColor(Color.parseColor("#FFFFFF"))
        myLocationStyle.strokeWidth(5F)
        // The 0x22 alpha makes the accuracy circle mostly transparent.
        myLocationStyle.radiusFillColor(Color.parseColor("#220055FF"))
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location))
        aMap.setMyLocationStyle(myLocationStyle)
        // onCreate has just set isClickLocation to false, so on this path the my-location layer
        // always starts disabled.
        if (!isClickLocation) {
            aMap.setMyLocationEnabled(false)
        } else {
            aMap.setMyLocationEnabled(true)
        }
        mUiSettings = aMap.uiSettings
        mUiSettings.isZoomControlsEnabled = false  //隐藏缩放按钮
        mUiSettings.isRotateGesturesEnabled = false  //禁用旋转手势
        mUiSettings.isTiltGesturesEnabled = false  //禁用倾斜手势
        // The first view uses the intent coordinates at zoom 13; onLocationChanged moves back to
        // this same target unless the locate button was pressed.
        aMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng),
                13f
            )
        )
        aMap.setOnMyLocationChangeListener(this)
    }

    /**
     * Set just before the system permission screen opens, so onResume knows to check again when
     * the user returns.
     */
    private var permissionSetting = false

    override fun onResume() {
        super.onResume()
        // Cleared first so the check runs once per visit to settings; if location is now granted,
        // the request runs again and starts locating.
        if (permissionSetting) {
            permissionSetting = false
            if (XXPermissions.isGranted(
                    this,
                    PermissionConstants.getPermissions("LOCATION")
                )
            ) {
                requireLocalLocation()
            }
        }
        // Dark status-bar icons in light mode, light icons in dark mode.
        BarUtils.setStatusBarLightMode(this, !UiUtils.isDarkMode(this))
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        // The overlay and the map view are torn down before super.onDestroy; the location client
        // is destroyed last.
        mClusterOverlay?.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.mapView.onDestroy()
        super.onDestroy()
        mLocationClient?.onDestroy()
    }

    private fun getLocationByAMap() {
        // With permission already granted, the prompt is hidden and locating starts at once;
        // without it, nothing is requested here and hasClose just mirrors the stored nearby
        // preference.
        if (XXPermissions.isGranted(
                this,
                PermissionConstants.getPermissions("LOCATION")
            )
        ) {
            hasClose.set(true)
            requireLocalLocation()
        } else {
            val nearbyEnable = PreferenceHelper.getNearbyEnable()
            if (nearbyEnable) {
                hasClose.set(true)
            } else {
                hasClose.set(false)
            }
        }
    }

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * 申请定位权限
     */
    private fun requireLocalLocation() {
        // Read before the request. The settings dialog then appears only when the permission was
        // already permanently denied and is still denied, so a first "don't ask again" choice
        // closes without a dialog.
        val beforeNever = XXPermissions.isPermanentDenied(
            this,
            PermissionConstants.getPermissions("LOCATION")
        )
        XXPermissions.with(this).permission(PermissionConstants.getPermissions("LOCATION"))
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // Acts only when every location permission is granted; a partial grant is
                    // ignored.
                    if (all) {
                        // The preference is cleared because getLocationByAMap now sets hasClose
                        // from the granted permission instead.
                        PreferenceHelper.setNearbyEnable(false)
                        hasClose.set(true)
                        // Each grant creates a new client. With setOnceLocation(true) it delivers
                        // one fix to onLocationChanged, which also stops it.
                        mLocationClient?.onDestroy()
                        mLocationClient = AMapLocationClient(this@MapActivity)
                        mLocationClient?.setLocationListener(this@MapActivity)
                        mLocationOption = AMapLocationClientOption()
                        mLocationOption?.setNeedAddress(true) //是否返回地址信息，true

                        mLocationOption?.setOnceLocation(true)
                        mLocationOption?.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
                        mLocationClient?.setLocationOption(mLocationOption)

                        // Stopping before starting means every request begins from a stopped
                        // client.
                        mLocationClient?.stopLocation() //停止定位

                        mLocationClient?.startLocation() //开始定位
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    super.onDenied(permissions, never)
                    if (never && beforeNever) {
                        XPopuptwo.Builder(this@MapActivity)
                            .isDestroyOnDismiss(true)
                            .asConfirm(
                                getString(R.string.com_permission_title),
                                getString(R.string.com_permission_content),
                                getString(R.string.com_cancel),
                                getString(R.string.com_permission_yes),
                                {
                                    // Flag set before leaving for settings so onResume rechecks
                                    // the permission on return.
                                    permissionSetting = true
                                    XXPermissions.startPermissionActivity(
                                        this@MapActivity,
                                        permissions
                                    )
                                }, {

                                }, false, R.layout.dialog_common_two_btn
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

    private fun initMarit() {
        // The overlay starts with an empty item list; taps on its clusters come back to onClick
        // through the listener set next.
        mClusterOverlay = ClusterOverlay(
            aMap,
            arrayListOf(),
            ConvertUtils.dp2px(clusterRadius),
            this,
            vm
        )
        mClusterOverlay?.setOnClusterClickListener(this)
    }

    /**
     * Filled by onMyLocationChange, which gets the city from reverse geocoding, or by
     * onLocationChanged, which uses the AMapLocation city.
     */
    private var gpsCity = ""
    private var gpsLat = 0.0
    private var gpsLng = 0.0
    private var isChinaMainland = false

    //跳转光害图
    fun jumpToLightWeb() {
        // The page gets the camera target rather than the device fix, so it shows the area
        // currently in view; lang is "zh" or "en" depending on AppUtil.isChineseEnv.
        startActivity(
            Intent(
                this,
                ComTitleWebNativeActivity::class.java
            ).apply {
                putExtra("Title", getString(R.string.com_map_light_full))
                putExtra(
                    "URl",
                    "https://maps.example/light.html?long=${aMap.cameraPosition.target.longitude}" +
                            "&lat=${aMap.cameraPosition.target.latitude}" +
                            "&lang=${if (AppUtil.isChineseEnv(this@MapActivity)) "zh" else "en"}"
                )
            })
    }

    /**
     * Map my-location callback. It records the fix in the gps fields and starts an asynchronous
     * reverse geocode whose result later sets gpsCity and isChinaMainland.
     */
    override fun onMyLocationChange(loc: Location?) {
        LogUtil.d(TAG, "onMyLocationChange")
        if (loc != null) {
            val latLonPoint = LatLonPoint(loc.latitude, loc.longitude)

            gpsLat = loc.latitude
            gpsLng = loc.longitude
            val mGeocoderSearch = GeocodeSearch(this)
            // Reverse-geocode query around the fix with a radius of 100 and the "autonavi"
            // coordinate type.
            val query = RegeocodeQuery(latLonPoint, 100f, "autonavi")
            mGeocoderSearch.getFromLocationAsyn(query)
            mGeocoderSearch.setOnGeocodeSearchListener(object :
                GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, p1: Int) {
                    val address = result?.regeocodeAddress ?: return
                    gpsCity = address.city ?: gpsCity
                    // Exact string match on the country name; any other value gives false.
                    isChinaMainland = address.country == "中国"
                }

                override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
                }

            })
        }
    }

    /**
     * Callback of the one-shot client created in requireLocalLocation.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            LogUtil.e("${TAG}",
                "${amapLocation?.latitude}" + "\n" + "${amapLocation?.longitude}" + "${amapLocation?.city}"
            )
            // An errorCode of 0 means success; any other code is shown in a toast.
            if (amapLocation.errorCode == 0) {
                // Publishes the fix through ItemShare before the local gps fields are updated.
                ItemShare.location = (
                    LatLng(
                        amapLocation.latitude,
                        amapLocation.longitude
                    )
                ) //配置全局 高德地图位置点
                //定位成功回调信息，设置相关消息
                gpsLng = amapLocation.longitude
                gpsLat = amapLocation.latitude
                gpsCity = amapLocation.city
                // Example: opened with lat 31.2 and lng 121.5 and the locate button never pressed,
                // the camera stays on 31.2,121.5 even though gpsLat and gpsLng now hold the device
                // position; after the button is pressed, the camera moves to the device.
                if (isClickLocation.not()) {
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lng),
                            13f
                        )
                    )
                } else {
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(gpsLat, gpsLng),
                            13f
                        )
                    )
                }
            } else {
                //定位失败，提示错误码
                ToastUtils.show(getString(R.string.com_location_fail_with_code) + amapLocation.errorCode)
            }
            // Stopped on both success and failure, so each requireLocalLocation call yields at
            // most one handled fix.
            mLocationClient?.stopLocation()
            Log.d(
                TAG,
                "onLocationChanged: errorCode=${amapLocation.errorCode} " +
                        " gpsLng=${gpsLng}  gpsLat=${gpsLat}"
            )
        } else {
            // A null location only shows a toast; the client is not stopped on this path.
            Log.d("DHY__", "onLocationChanged: AMapLocation == null")
            ToastUtils.show(getString(R.string.com_location_fail_with_code) + "null")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        when (str_event) {
            "COM_LOGIN" -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        when (event.eventType) {
        }
    }

    override fun onClick(marker: Marker?, clusters: SeeMarkerEntity) {
        // Acts only when the cluster holds at least one item. All center ids are joined with
        // commas (ids 5 and 9 give "5,9"); the level and location name come from the first item.
        clusters.seerDatas.firstOrNull()?.let { item ->
            val intent = Intent(this, MapPostListV3Activity::class.java)
            intent.putExtra("center_id",
                clusters.seerDatas.map { it.seerData.centerId }.joinToString(","))
            intent.putExtra("seestarLevel",
                mClusterOverlay?.getLevel(item.level.toChar()))
            intent.putExtra("location_name", item.seerData.localName)

            startActivity(intent)
            // The map closes once the post list opens, so going back from the list skips this
            // screen.
            finish()
        }
    }

    var currentMarker: Marker? = null

    private val dataListMap: List<SeeStarType> = mutableListOf()


}
