/*
 * Hosts an AMap map view in a lazily loaded fragment and forwards the fragment's lifecycle calls
 * to it. It also wires the buttons laid over the map: marking a point, nearby people, zooming,
 * place search and returning to the user's own position. When the fragment is first visible,
 * initView styles the location layer, checks the location permission and creates the cluster
 * overlay. Two location sources write the shared fields gpsLat, gpsLng and gpsCity: the map's own
 * location layer through onMyLocationChange, and a one-shot AMapLocationClient started by
 * requireLocalLocation, whose onLocationChanged also recentres the camera. Permission state is
 * published in hasClose, and a trip to the system settings screen is caught on return in onResume
 * through permissionSetting.
 */
package com.ixvivio.community.fragment

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.util.PermissionConstants
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.activity.ComTitleWebNativeActivity
import com.ixvivio.community.activity.MapPostListV3Activity
import com.ixvivio.community.activity.PeopleNearbyActivity
import com.ixvivio.community.activity.mark.MarkMapActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.FragmentMapBinding
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.model.entity.SeeMarkerEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.AppUtil
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.map.ClusterClickListener
import com.ixvivio.community.view.map.ClusterOverlay
import com.ixvivio.community.view.pop.MapSearchPopView1
import com.ixvivio.community.vm.base.BaseSetVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 地图
 */
class MapFragment : BaseLazyLoadFragment(), AMap.OnMyLocationChangeListener, ClusterClickListener, AMapLocationListener {
    /**
     * Tag used by the log lines in onMyLocationChange and onLocationChanged.
     */
    private val TAG = MapFragment::class.java.simpleName

    companion object {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val PARAM_LAT = "param_lat"
        const val PARAM_LNG = "param_lng"

        /**
         * The fragment gets an empty Bundle, so arguments is never null but carries no entries.
         */
        @JvmStatic
        fun newInstance(): MapFragment {
            val args = Bundle()
            val fragment = MapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on first use and bound to this fragment's lifecycle; the same provider is handed to
     * vm and to every search popup.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this@MapFragment)
    }
    /**
     * requireContext() throws when the fragment is detached, so the first read must happen while
     * it is attached; initMarit is where the cluster overlay first receives it.
     */
    val vm: BaseSetVm by lazy {
        BaseSetVm(rxLife, requireContext())
    }


    /**
     * Set in onCreateView and cleared at the end of onDestroyView.
     */
    private var _binding: FragmentMapBinding? = null
    /**
     * Throws a NullPointerException outside that window, so the visibility callbacks and the click
     * handlers rely on the view still existing.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated. Reading it, or aMap, before then throws
     * UninitializedPropertyAccessException, and the location callbacks touch aMap.
     */
    private lateinit var mapView: MapView
    private lateinit var aMap: AMap
    /**
     * Raised just before the system permission screen is opened and consumed once by onResume, so
     * the permission is re-checked only after that trip.
     */
    private var permissionSetting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     * Setting fg lets layout expressions reach this fragment, and executePendingBindings applies
     * them now rather than on the next frame.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.fg = this@MapFragment
        binding.executePendingBindings()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here pairs with the unregister in onDestroyView, so each view instance
        // registers exactly once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        mapView = binding.mapView
        // MapView must get onCreate with the saved state before its map is read, so aMap is
        // fetched only afterwards.
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map restore its own state later through mapView.onCreate(savedInstanceState).
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    private var mLocationClient: com.amap.api.location.AMapLocationClient? = null
    private var mLocationOption: com.amap.api.location.AMapLocationClientOption? = null

    /**
     * binding is still readable here because _binding is cleared only as the last step.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding.mapView.onDestroy()
        super.onDestroyView()
        mLocationClient?.onDestroy()
        _binding = null
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Listener setup, map styling, the permission check and the overlay creation all happen
        // from here, once the base class reports the first visibility.
        initView()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Light status-bar mode is requested only when the app is not in dark mode.
        BarUtils.setStatusBarLightMode(requireActivity(), !UiUtils.isDarkMode(requireContext()))
        // The map is resumed and paused with the fragment's visibility callbacks rather than with
        // onResume and onPause.
        binding.mapView.onResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        binding.mapView.onPause()

    }

    /**
     * Holds the single marker placed for a chosen search result; it is removed before a new one is
     * added.
     */
    var currentMarker: Marker? = null
    private var gpsCity = ""
    /**
     * 0.0 in gpsLat or gpsLng means no fix yet; the return-to-location button checks for this.
     */
    private var gpsLng = 0.0
    private var gpsLat = 0.0
    /**
     * Set from the reverse-geocoded country name and handed to the search popup.
     */
    private var isChinaMainland = false
    private val dataListMap: MutableList<SeeStarType> = mutableListOf()
    private fun initView() {
        //标记点
        binding.tvMarkPoint.setOnClickListener {
            // An empty token means the user is not logged in, so the login screen opens instead.
            val rt = PreferenceHelper.getToken();
            if (rt.isEmpty()) {
                StatusLogic.gotoLoginAc(requireActivity())
            } else {
                //以地图当前中心点作为标记位置
                val intent = Intent(requireActivity(), MarkMapActivity::class.java)
                // The current camera centre is sent, not the GPS fix, so the mark starts wherever
                // the user has panned.
                intent.putExtra("com_Map_lat", aMap.cameraPosition.target.latitude)
                intent.putExtra("com_Map_lon", aMap.cameraPosition.target.longitude)
                startActivity(intent)
            }
        }
        //附近人群
        binding.btnPeopleNearby.setOnClickListener {
            val rt = PreferenceHelper.getToken();
            if (rt.isEmpty()) {
                StatusLogic.gotoLoginAc(requireActivity())
            } else {
                val intent = Intent(requireActivity(), PeopleNearbyActivity::class.java)
                startActivity(intent)
            }
        }
        //不再提醒按钮
        binding.textView37.setOnClickListener {
            // Stores the don't-remind choice; getLocationByAMap reads it to keep the prompt hidden
            // while permission is still missing.
            PreferenceHelper.setNearbyEnable(true)
            hasClose.set(true)
        }
        //前往开启定位
        binding.textView35.setOnClickListener {
            requireLocalLocation()
        }
        //返回当前位置
        binding.backlocation.setOnClickListener {
            // A coordinate of exactly 0.0 on either axis is treated the same as having no fix, and
            // the permission dialog is shown instead.
            if (gpsLat != 0.0 && gpsLng != 0.0) {
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(gpsLat, gpsLng), 13f
                    )
                )
            } else {
                //弹窗说明相关权限的用途
                XPopuptwo.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        getString(R.string.com_permission_locition_switch),
                        getString(R.string.com_cancel),
                        getString(R.string.com_switch_btn),
                        {
                            // Confirming runs the same permission request and location start as
                            // the prompt button.
                            requireLocalLocation()
                        },
                        {

                        }, false,
                        R.layout.dialog_common_two_btn
                    )
                    .apply {
                        // Rounds the dialog corners by dp_15 and picks the background colour from
                        // the current theme.
                        callRadius = {
                            setRadius(
                                this.resources.getDimension(R.dimen.dp_15),
                                if (UiUtils.isDarkMode(this.context))
                                    R.color.com_main_bg_night
                                else
                                    R.color.com_main_bg
                            )
                        }
                    }.show()
            }
        }
        //地图放大
        binding.btnMapBig.setOnClickListener {
            // Each tap moves the zoom by one level at once, without animation.
            aMap.moveCamera(CameraUpdateFactory.zoomIn())
        }
        //地图缩小
        binding.btnMapSmall.setOnClickListener {
            aMap.moveCamera(CameraUpdateFactory.zoomOut())
        }

        binding.mapsearch.setOnClickListener {
            activity?.let {
                // gpsCity and isChinaMainland are read when the popup is built, so later location
                // updates do not reach a popup that is already open.
                val popView = MapSearchPopView1(it, gpsCity, isChinaMainland, rxLife).apply {
                    setMyPoiActionListener(object : MapSearchPopView1.OnMyPoiActionListener {
                        // Only the keyboard is handled here; the search itself runs inside the
                        // popup.
                        override fun onPoiSearch(ket: String) {
                            //收起键盘
                            if (KeybordUtil.isSoftShowingtwo(this@MapFragment.activity)) {
                                KeybordUtil.hideKeyboard(this@MapFragment.activity); //强制隐藏键盘
                            }
                        }

                        override fun onPoiChecked(poiBean: PoiBean) {
                            PLog.e("\u70b9\u51fbpoi")
                            //收起键盘
                            if (KeybordUtil.isSoftShowingtwo(this@MapFragment.activity)) {
                                KeybordUtil.hideKeyboard(this@MapFragment.activity); //强制隐藏键盘
                            }
                            // Tip entries never move the map; only full POIs with a latitude other
                            // than 0.0 do.
                            if (!poiBean.isTip) {
                                val lat = poiBean.lat
                                val lng = poiBean.lng
                                // A latitude of 0.0 is taken to mean the POI has no coordinates.
                                if (lat != 0.0) {
                                    val latLng = LatLng(lat, lng)
                                    // 更新地图中心点
                                    aMap.moveCamera(
                                        CameraUpdateFactory.changeLatLng(latLng)
                                    )
                                    // Removing the old marker first keeps at most one search
                                    // marker on the map.
                                    currentMarker?.remove()
                                    val markerOptions = MarkerOptions()
                                        .position(latLng)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)) // 设置自定义图标
                                    currentMarker = aMap.addMarker(markerOptions)
                                }
                            }
                        }
                    })
                }
                XPopuptwo.Builder(it)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .autoCloseSoftInput(true)
                    .autoFocusEditText(true)
                    .moveUpToKeyboard(false)
                    .asCustom(popView)
                    .show()
            }
        }

        // The location style and listener are set before the location client can start, so the
        // first fix already finds them in place; the cluster overlay is created last.
        initMapView()
        getLocationByAMap()

        //初始化地图信息
        initMapMessage()
    }

    private fun initMapMessage() {
        //高德地图信息
        initMarit()
    }

    private var mClusterOverlay: ClusterOverlay? = null
    private val clusterRadius = 62f
    /**
     * Applies the custom icon and colours to the location blue dot, turns that layer on and
     * registers this fragment for its updates, which drive onMyLocationChange.
     */
    private fun initMapView() {
        val myLocationStyle: MyLocationStyle //初始化定位蓝点样式类
        myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.strokeColor(Color.parseColor("#FFFFFF"))

        myLocationStyle.strokeWidth(5F)
        myLocationStyle.radiusFillColor(Color.parseColor("#220055FF"))
        //蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location))
        //将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setMyLocationEnabled(true)
        mUiSettings = aMap.uiSettings
        mUiSettings.isZoomControlsEnabled = false //隐藏缩放按钮
        // With rotation and tilt disabled, the map stays north-up and flat.
        mUiSettings.isRotateGesturesEnabled = false //禁用手势旋转
        mUiSettings.isTiltGesturesEnabled = false //禁用手势倾斜

        //更新地图的缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f))
        aMap.setOnMyLocationChangeListener(this)
    }

    private lateinit var mUiSettings: UiSettings

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so a single visit to the settings screen causes at
        // most one retry, and only if the permission is now granted.
        if (permissionSetting) {
            permissionSetting = false;
            if (XXPermissions.isGranted(
                    requireContext(),
                    PermissionConstants.getPermissions("LOCATION")
                )
            ) {
                requireLocalLocation()
            }
        }

    }

    override fun onDestroy() {
        // The overlay outlives the view and is released here, after onDestroyView has already
        // destroyed the map view.
        mClusterOverlay?.onDestroy()
        super.onDestroy()
    }

    /**
     * hasClose becomes true when permission is granted or the user chose don't-remind, and false
     * only when neither holds. Only the granted case starts locating.
     */
    private fun getLocationByAMap() {
        if (XXPermissions.isGranted(
                this@MapFragment.activity, PermissionConstants.getPermissions("LOCATION")
            )
        ) {
            //根据权限赋值,
            hasClose.set(true)
            requireLocalLocation()
        } else {
            //权限不同意,查看本地存储判断是否需要地图的人群
            if (PreferenceHelper.getNearbyEnable()) {
                //显示附近地图用户
                hasClose.set(true)
            } else {
                //显示开启定位的按钮
                hasClose.set(false)
            }
        }
    }

    /**
     * Starts as false and is public so layout expressions can read it through fg.
     */
    val hasClose by lazy {
        ObservableBoolean(false)
    }

    private fun requireLocalLocation() {
        //请求权限
        val beforeNever = com.hjq.permissions.XXPermissions.isPermanentDenied(
            requireActivity(), PermissionConstants.getPermissions("LOCATION")
        )
        com.hjq.permissions.XXPermissions.with(activity)
            //申请定位权限
            .permission(PermissionConstants.getPermissions("LOCATION"))
            .request(object : com.hjq.permissions.OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is true only when every location permission was granted; a partial grant
                    // starts nothing.
                    if (all) {
                        // A grant resets the don't-remind flag, since the prompt is hidden anyway
                        // while permission is held.
                        PreferenceHelper.setNearbyEnable(false)
                        hasClose.set(true)
                        //此段为高德定位
                        mLocationClient?.onDestroy()
                        mLocationClient = com.amap.api.location.AMapLocationClient(activity)
                        /** 地图服务绑定监听 */
                        mLocationClient?.setLocationListener(this@MapFragment)
                        /** 地图服务配置 */
                        mLocationOption = com.amap.api.location.AMapLocationClientOption()
                        mLocationOption?.setNeedAddress(true) //设置是否返回地址信息（默认返回地址信息）
                        mLocationOption?.setOnceLocation(
                            true
                        ) //设置是否只定位一次,默认为false
                        mLocationOption?.setLocationPurpose(
                            com.amap.api.location.AMapLocationClientOption.AMapLocationPurpose.SignIn //设置场景（只能有一个场景）
                        )
                        mLocationClient?.setLocationOption(mLocationOption)
                        mLocationClient?.stopLocation() //动态更改定位需要停止一下
                        mLocationClient?.startLocation()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    //永久拒绝并且申请前已永久拒绝时引导去系统设置
                    if (never && beforeNever) {
                        XPopuptwo.Builder(requireContext())
                            .isDestroyOnDismiss(true)
                            .asConfirm(
                                getString(R.string.com_permission_title),
                                getString(R.string.com_permission_content),
                                getString(R.string.com_cancel),
                                getString(R.string.com_permission_yes),
                                {
                                    // Raised so that onResume re-checks the permission when the
                                    // user comes back from settings.
                                    permissionSetting = true
                                    com.hjq.permissions.XXPermissions.startPermissionActivity(
                                        context, permissions
                                    )
                                },
                                {

                                }, false,
                                R.layout.dialog_common_two_btn
                            )
                            .apply {
                                callRadius = {
                                    setRadius(
                                        this.resources.getDimension(R.dimen.dp_15),
                                        if (UiUtils.isDarkMode(this.context))
                                            R.color.com_main_bg_night
                                        else
                                            R.color.com_main_bg
                                    )
                                }
                            }.show()
                    }

                }
            }
            )
    }

    /**
     * The overlay starts with no markers. Its radius is 62 dp converted to pixels; at density 3,
     * dp2px gives 62×3+0.5, truncated to 186 px.
     */
    private fun initMarit() {
        val markerList = mutableListOf<SeeMarkerEntity>()
        // Routes cluster taps to onClick.
        mClusterOverlay = ClusterOverlay(aMap, markerList, ConvertUtils.dp2px(clusterRadius), requireContext(), vm)
        //添加监听
        mClusterOverlay?.setOnClusterClickListener(this)
    }

    /**
     * Opens a web page titled with the light-map string. The current camera centre, a zh or en
     * language code and a dark or light theme value are passed as query parameters.
     */
    fun jumpToLightWeb() {
        val intent = Intent(requireActivity(), ComTitleWebNativeActivity::class.java)
        intent.putExtra("Title", getString(R.string.com_map_light_full))
        intent.putExtra(
            "URl",
            "https://lp.maptools.example/?lng=${aMap.cameraPosition.target.longitude}&lat=${aMap.cameraPosition.target.latitude}&lang=${if (AppUtil.isChineseEnv(requireContext())) "zh" else "en"}&theme=${if (UiUtils.isDarkMode(requireActivity())) "dark" else "light"}"
        )
        startActivity(intent)
    }

    /**
     * Fed by the map's location layer on every position change. It updates the fix and starts a
     * reverse geocode within 100 m in AMap coordinates, and the result later fills gpsCity and
     * isChinaMainland.
     */
    override fun onMyLocationChange(loc: Location?) {
        LogUtil.d(TAG, "onMyLocationChange")
        loc?.let { location ->
            val myLatLng = LatLonPoint(
                location.latitude, location.longitude
            )
            gpsLat = location.latitude
            gpsLng = location.longitude
            // A new GeocodeSearch is built for every location change.
            val search = GeocodeSearch(activity)
            val query = RegeocodeQuery(myLatLng, 100f, GeocodeSearch.AMAP)
            search.getFromLocationAsyn(query)
            search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // This overwrites any city set by onLocationChanged, so whichever callback
                    // finishes last decides gpsCity.
                    val address = result?.regeocodeAddress ?: return
                    gpsCity = address.city ?: gpsCity
                    //是否为中国大陆以处理聚合
                    isChinaMainland = address.country == "中国"
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                }
            })
        }

    }

    /**
     * errorCode 0 is success: the fix goes to ItemShare.location and the shared fields, and the
     * camera recentres at zoom 13. Any other code shows a toast with that code appended.
     */
    override fun onLocationChanged(amapLocation: com.amap.api.location.AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                ItemShare.location = LatLng(amapLocation.latitude, amapLocation.longitude)
                //定位成功回调信息，设置相关消息
                gpsLng = amapLocation.longitude
                gpsLat = amapLocation.latitude
                gpsCity = amapLocation.city
                //更新中心布局
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(gpsLat, gpsLng), 13f
                    )
                )
            } else {
                //定位失败
                ToastUtils.show(getString(R.string.com_location_fail_with_code) + amapLocation.errorCode)
            }
            // Stops the client after both success and failure, in addition to its single-fix
            // setting.
            mLocationClient?.stopLocation()
            Log.d(TAG, "onLocationChanged: errorCode=${amapLocation.errorCode}" + "  gpsLng=$gpsLng" + "  gpsLat=$gpsLat")
        } else {
            Log.d("DHY__", "onLocationChanged: AMapLocation == null")
            // A null location shows the same failure toast with "null" in place of a code.
            ToastUtils.show(getString(R.string.com_location_fail_with_code) + "null")
        }
    }

    /**
     * Events are delivered on the main thread, so handlers here may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str_event: String) {
        if (str_event == "COM_LOGIN") {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        val eventType = event.eventType
    }

    /**
     * A cluster with no entries does nothing. Otherwise the first entry supplies the level and the
     * place name, and every entry's centerId is joined with commas: ids 3, 7 and 9 give "3,7,9".
     */
    override fun onClick(marker: Marker?, clusters: SeeMarkerEntity) {
        val entity = clusters.seerDatas.takeUnless { it.isEmpty() }?.iterator()?.next()
        if (entity != null) {
            val intent = Intent(requireActivity(), MapPostListV3Activity::class.java)
            intent.putExtra("center_id", clusters.seerDatas.map { it.seerData.centerId }.joinToString(","))
            // The first entry's level is converted through the overlay's getLevel; if the overlay
            // is null, a null extra is sent.
            intent.putExtra("seestarLevel", mClusterOverlay?.getLevel(entity.level.toChar()))
            intent.putExtra("location_name", entity.seerData.localName)
            intent.putExtra("location_name", entity.seerData.localName)
            intent.putExtra("isMap", false)
            startActivity(intent)
        }

    }


}
