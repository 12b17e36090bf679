/*
 * Shows a map screen for marked spots: it centres on a point passed in the Intent or on the last
 * known location, draws spot markers through PointOverlay, and opens a detail bottom sheet when a
 * marker is tapped or when the Intent names a spot. The view model owns the AMap instance and the
 * observable fields the layout binds to, while this activity feeds it data from the detail
 * request. Device position comes from two sources: the map's own location updates, which refresh
 * myLocation and the reverse-geocoded city, and a one-shot AMapLocationClient fix, run after the
 * permission request, which fills gpsLat, gpsLng and the shared ItemShare.location. The search
 * popup reads the city and mainland flag found by reverse geocoding, and the bottom sheet's
 * behaviour is tuned by a callback that tracks where the sheet's top edge sits.
 */
package com.ixvivio.community.activity.mark

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.util.PermissionConstants
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.manager.ActivityManager
import com.ixvivio.community.R
import com.ixvivio.community.activity.NewMainActivity
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityMarkMapBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.PoiBean
import com.ixvivio.community.model.entity.StarSpotTypeEntity
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.map.PointOverlay
import com.ixvivio.community.view.map.SpotClickListener
import com.ixvivio.community.view.pop.MapSearchPopView1
import com.ixvivio.community.vm.mark.MarkMapAcVm
import com.ixvivio.seestar.arch.BaseActivity

import io.reactivex.functions.Consumer

/**
 * Receives map location updates, one-shot location fixes and marker taps, and routes all three
 * into the shared map and view-model state.
 */
class MarkMapActivity : BaseActivity(), AMap.OnMyLocationChangeListener, AMapLocationListener, SpotClickListener {
    private val binding: ActivityMarkMapBinding by contentView(R.layout.activity_mark_map)
    var currentMarker: Marker? = null
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    /**
     * Built lazily, so the view model and its aMap, taken from the map view, come into being on
     * first access; onCreate touches it only after mapView.onCreate has run.
     */
    val vm: MarkMapAcVm by lazy {
        ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory can only build MarkMapAcVm, so a request for any other class fails
                // at once.
                if (!modelClass.isAssignableFrom(MarkMapAcVm::class.java)) {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
                // The activity is passed in twice, once as context and once as the second
                // collaborator, together with the Rx lifecycle provider and the coroutine scope,
                // so the view model's work follows this screen's lifecycle.
                return MarkMapAcVm(this@MarkMapActivity, rxLife, lifecycleScope, this@MarkMapActivity).apply { aMap = binding.mapView.map } as T
            }
        }).get(MarkMapAcVm::class.java)
    }
    val bottomSheet: NestedScrollView by lazy { binding.bottomSheet }
    /**
     * Both lazies resolve from the binding, so they must not be read before setContentView has
     * happened through the binding delegate.
     */
    val bottomSheetBehavior: BottomSheetBehavior<NestedScrollView> by lazy { BottomSheetBehavior.from(bottomSheet) }

    private var mClusterOverlay: PointOverlay? = null
    //地图设置
    var mUiSettings: UiSettings? = null

    var myLocation: LatLonPoint? = null                         // 当前点
    /**
     * Stay 0.0 until onLocationChanged gets a successful fix; the back-to-location button treats
     * 0.0 as having no fix yet.
     */
    private var gpsLat = 0.0
    private var gpsLng = 0.0
    /**
     * Filled by reverse geocoding or by a location fix and handed to the search popup; the
     * mainland flag is true only when the geocoded country equals China's name in Chinese.
     */
    private var gpsCity: String = ""
    private var isChinaMainland: Boolean = false
    /**
     * Set just before the app's permission settings page is opened, so that onResume knows to
     * re-check the location permission when the user comes back.
     */
    private var permissionSetting = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取地图控件引用
        binding.mapView.onCreate(savedInstanceState)
        binding.vm = vm
        //初始化地图控制器对象
        mUiSettings = vm.aMap?.uiSettings
        initView()
        binding.executePendingBindings()
        // Runs last so that the map, overlay and bottom sheet exist before a spot detail may open
        // on the sheet.
        hadNeedDetail(intent.getStringExtra("com_map_from"),intent)
    }

    /**
     *
     * @param toMapFrom String?  跳转来源，非空时展示对应地点详情
     * @param intent1 Intent?  携带地点 id 的 Intent
     *
     */
    private fun hadNeedDetail(toMapFrom: String?,intent1: Intent?){
        // A non-empty source extra means the screen was opened for one spot: the back control is
        // hidden, and that spot's detail loads with the camera moved to myLocation.
        if (!toMapFrom.isNullOrEmpty()) {
            vm.isShowBack.set(false)
            intent1?.let {
                val id = it.getStringExtra("com_Map_Id")
                popDetailId(id,true)
            }
        } else {
            vm.isShowBack.set(true)
        }
    }
    //activity生命周期--onNewIntent()
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // -1.0 serves as the "not supplied" value, so myLocation is replaced when either
            // coordinate differs from it, and the previous point is kept otherwise.
            val lat = it.getDoubleExtra("com_Map_lat", -1.0)
            val lon = it.getDoubleExtra("com_Map_lon", -1.0)
            if (lat!=-1.0||lon!=-1.0){
                myLocation=LatLonPoint(lat, lon)
            }
            // Runs on every new Intent, so reusing this activity can open another spot's detail
            // without recreating the map.
            hadNeedDetail(it.getStringExtra("com_map_from"),it)
        }
    }

    private fun initView() {

        // myLocation is null only when both extras hold the -1.0 default; for example, lat 30.5
        // with lon left at -1.0 still gives a point.
        myLocation = intent.getDoubleExtra("com_Map_lat", -1.0).let {
            val lat = it
            val lon = intent.getDoubleExtra("com_Map_lon", -1.0)
            if (lat==-1.0&&lon==-1.0){
                null
            }else{
                LatLonPoint(lat, lon)
            }
        }
        myLocation?.let {
            try {
                // Reverse-geocodes the supplied point within 100 metres to learn its city and
                // whether it is in mainland China; if building the search throws, the exception is
                // dropped and the defaults remain.
                val geocoderSearch =
                    GeocodeSearch(this);
                geocoderSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                        it,//位置点
                        100.0f,//逆地理编码查询的半径范围，单位:米
                        GeocodeSearch.AMAP//坐标类型。GPS配合高德地图使用时，请务必使用高德自己的坐标类型，否则会出现偏差
                    )
                )
                geocoderSearch.setOnGeocodeSearchListener(object :
                    GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(p0: RegeocodeResult?, rCode: Int) {

                        // Runs later on the geocoder's callback and overwrites whatever city an
                        // earlier lookup or fix stored.
                        val address = p0?.regeocodeAddress ?: return
                        gpsCity = address.city ?: gpsCity
                        isChinaMainland = address.country == "中国"
                    }

                    override fun onGeocodeSearched(p0: GeocodeResult?, rCode: Int) {

                    }


                })
            }catch (_:Exception){

            }

        }

        binding.toolBar.setOnClickListener {         // 返回

            onBackPressed()
        }
        binding.mapClose.setOnClickListener {
            onBackPressed()
        }
        // Each tap builds a new search popup with the city and mainland flag known at that moment;
        // the builder destroys it on dismiss.
        binding.mapsearch.setOnClickListener {                           //搜索
            val mapSearchPopView1 =
                MapSearchPopView1(this, gpsCity, isChinaMainland,rxLife)
            mapSearchPopView1.setMyPoiActionListener(object :
                MapSearchPopView1.OnMyPoiActionListener {
                override fun onPoiSearch(ket: String) {
                    if (KeybordUtil.isSoftShowingtwo(this@MarkMapActivity)) {
                        KeybordUtil.hideKeyboard(this@MarkMapActivity)

                    }
                }

                override fun onPoiChecked(poiBean: PoiBean) {
                    if (KeybordUtil.isSoftShowingtwo(this@MarkMapActivity)) {
                        KeybordUtil.hideKeyboard(this@MarkMapActivity)
                    }

                    // Tip entries carry no place to go to, so choosing one only hides the
                    // keyboard.
                    if (poiBean.isTip) {
                        return
                    }
                    val lat = poiBean.lat
                    val lng = poiBean.lng

                    // A latitude of 0.0 is read as "no coordinates", and the camera then stays
                    // put.
                    if (lat != 0.0) {
                        val latLng = LatLng(lat, lng)
                        // changeLatLng only recentres and keeps the current zoom, unlike the other
                        // camera moves here, which also set zoom 13.
                        val mUpDateCameraUpdate =
                            CameraUpdateFactory.changeLatLng(latLng) //传入loc为转换的经纬度对象
                        vm.aMap?.moveCamera(mUpDateCameraUpdate)
                        currentMarker?.remove()
                    }


                }
            })



            XPopuptwo.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoCloseSoftInput(true)
                .autoFocusEditText(true)
                .moveUpToKeyboard(false)
                .asCustom(mapSearchPopView1)
                .show()
        }
        binding.backlocation.setOnClickListener {    ///回到定位
            // With a fix already stored, recentre on it at zoom 13; otherwise ask for permission
            // and a new one-shot fix, whose result recentres the camera in onLocationChanged.
            if (gpsLat != 0.0 && gpsLng != 0.0) {
                vm.aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            gpsLat,
                            gpsLng
                        ), 13f
                    )
                )
            } else {
                requireLocalLocation()
            }
        }
        binding.ivDel.setOnClickListener {
            //消失掉底部底部弹窗
            bottomSheetBehavior.peekHeight=0
            bottomSheetBehavior.isHideable=true
            bottomSheetBehavior.state=BottomSheetBehavior.STATE_HIDDEN
        }

        // The font is loaded from assets on every creation, and a missing file would throw here
        // during onCreate.
        val temp = Typeface.createFromAsset(assets, "WeChatSansStd-Medium.otf")
        binding.textView55.typeface = temp

        //地图
        initMapView()

        initBottomBehavior()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the normal back handling, the main screen is started if it is no longer in the
        // activity stack, so leaving this screen never leaves the app without it.
        if (!ActivityManager.instance.containsAc(NewMainActivity::class.java)){
           startActivity(Intent(this,NewMainActivity::class.java))
        }
    }

    //底部弹窗行为
    private fun initBottomBehavior(){
        // The sheet starts hidden with no peek; it is shown only by popDetailId.
        bottomSheetBehavior.run {
            isHideable = true
            peekHeight=0
            state= BottomSheetBehavior.STATE_HIDDEN
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // 根据弹窗位置记录的滑动区间，与弹窗本身的状态无关
                var state = 0

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    val t = when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Once hidden, a 100 px peek is restored so the next drag or open has
                            // a visible peek.
                            peekHeight=100
                            isHideable=true
                            "STATE_HIDDEN"
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
                        // A collapsed sheet is hidden at once, so the sheet only ever rests
                        // expanded or hidden.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            isHideable=true
                            this@run.state= BottomSheetBehavior.STATE_HIDDEN
                            "STATE_COLLAPSED"
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
                        BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
                        else -> "null"
                    }
                    PLog.e("onStateChanged state= $t")
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    PLog.e("BottomSheetDemo", "slideOffset:" + slideOffset)
                    PLog.e("onSlide state= $state")



                    // Keeps the back-to-location button on the sheet's top edge; for example, top
                    // 1200 in a 1800-high layout moves it up by 600 px.
                    binding.backlocation.translationY = (bottomSheet.top-binding.coordinatorLayout.height).toFloat()

                    // The zone stored on the previous slide event decides whether to restore the
                    // peek before this event's zone is worked out.
                    if (state==BottomSheetBehavior.STATE_SETTLING){
                        peekHeight=100
                    }
                    // The layout height splits into zones: with a height of 1800, a top under 600
                    // resets the zone to 0, a top over 1300 marks the DRAGGING zone and blocks
                    // hiding, and anything between marks SETTLING and allows hiding.
                    if (bottomSheet.top<binding.coordinatorLayout.height/3){
                        state=0
                    }else if (bottomSheet.top>binding.coordinatorLayout.height-500){

                        state = BottomSheetBehavior.STATE_DRAGGING
                        peekHeight=100
                        isHideable=false
                    }else {
                        state = BottomSheetBehavior.STATE_SETTLING
                        peekHeight=100
                        isHideable=true

                    }

                }
            })

        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The map view needs its resume on every resume, before the permission check below, which
        // may move the camera.
        binding.mapView.onResume()
        // 权限跳转回来
        if (permissionSetting) {
            permissionSetting = false
            // Only a successful re-check starts the location request again; if the user still
            // refused in settings, nothing happens.
            val has =
                XXPermissions.isGranted(
                    this,
                    PermissionConstants.getPermissions("LOCATION")
                )
            if (has) {
                requireLocalLocation()
            }
        }
    }

    override fun onDestroy() {

        // The overlay is destroyed before super.onDestroy, and the map view's own destroy runs
        // last.
        mUiSettings = null
        mClusterOverlay?.onDestroy()
        mLocationClient?.onDestroy()
        mLocationClient = null
        checkMainAc()
        super.onDestroy()
        binding.mapView.onDestroy()  // 使用MapView的生命周期
    }

    private var mLocationClient: AMapLocationClient? = null
    //声明mLocationOption对象
    private var mLocationOption: AMapLocationClientOption? = null


    private fun requireLocalLocation() {
        // Read before the request so the dialog below appears only when the permission was already
        // permanently denied before this request, meaning the system prompt could not have been
        // shown.
        val beforeNever =
            XXPermissions.isPermanentDenied(
                this,
                PermissionConstants.getPermissions("LOCATION")
            )
        XXPermissions.with(this)
            .permission(PermissionConstants.getPermissions("LOCATION"))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // A new client is created on every granted request; its listener is this
                        // activity, so the fix arrives in onLocationChanged.
                        mLocationClient?.onDestroy()
                        mLocationClient = AMapLocationClient(this@MarkMapActivity)
                        mLocationClient?.setLocationListener(this@MarkMapActivity)

                        //初始化AMapLocationClientOption对象
                        mLocationOption = AMapLocationClientOption()

                        // 需要返回地址信息
                        mLocationOption?.isNeedAddress = true
                        //获取一次定位结果：
                        mLocationOption?.isOnceLocation = true
                        // Asks for a single fix that includes the address, which gives
                        // onLocationChanged its city.
                        mLocationOption?.locationPurpose =
                            AMapLocationClientOption.AMapLocationPurpose.SignIn

                        //给定位客户端对象设置定位参数
                        mLocationClient?.setLocationOption(mLocationOption)

                        //启动定位
                        mLocationClient?.stopLocation()
                        // Stopping first drops any location still running on this client before
                        // the new one starts.
                        mLocationClient?.startLocation()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // When the permission was denied for good both before and after this request,
                    // a confirm dialog offers to open the permission settings page.
                    if (never && beforeNever) {
                        XPopuptwo.Builder(this@MarkMapActivity).run {
                            isDestroyOnDismiss(true)
                            asConfirm(
                                getString(R.string.com_permission_title),
                                getString(R.string.com_permission_content),
                                getString(R.string.com_cancel),
                                getString(R.string.com_permission_yes),
                                {
                                    // Set before leaving so that onResume, on return, re-checks
                                    // the permission and starts a new location request.
                                    permissionSetting = true
                                    XXPermissions.startPermissionActivity(
                                        this@MarkMapActivity,
                                        permissions
                                    )
                                },
                                {
                                }, false, R.layout.dialog_common_two_btn
                            ).apply {
                                // The dialog's corner radius and background colour follow dark
                                // mode.
                                callRadius = {
                                    setRadius(
                                        resources.getDimension(R.dimen.dp_15),
                                        if (UiUtils.isDarkMode(context)) {
                                            R.color.com_main_bg_night
                                        } else {

                                            R.color.com_main_bg
                                        }
                                    )
                                }
                            }.show()
                        }

                    }
                }
            })
    }

    private fun initMapView() {

        //定位蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        myLocationStyle.strokeColor(Color.parseColor("#FFFFFF"))
        myLocationStyle.strokeWidth(5f)
        myLocationStyle.radiusFillColor(Color.parseColor("#220055FF"))
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)) // 自定义定位蓝点图标
        // The location dot itself is hidden, but enabling my-location below keeps the map
        // producing the updates that drive onMyLocationChange.
        myLocationStyle.showMyLocation(false)
        vm.aMap?.myLocationStyle = myLocationStyle //设置定位蓝点的Style
        vm.aMap?.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        mUiSettings?.isZoomControlsEnabled = false     //放大缩小按钮
        mUiSettings?.isRotateGesturesEnabled = false
        mUiSettings?.isTiltGesturesEnabled = false
        // Default zoom 13, applied before the optional recentring so the camera has that zoom even
        // when no point is known.
        vm.aMap?.moveCamera(CameraUpdateFactory.zoomTo(13F))

        vm.aMap?.setOnMyLocationChangeListener(this)


        myLocation?.let {
            vm.aMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude,
                        it.longitude
                    ), 13f
                )
            )
        }

        // With no point in the Intent, the map falls back to the last successful fix stored in
        // ItemShare.location, if there is one.
        if (myLocation==null){
            ItemShare.location?.let {
                vm.aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it, 13f
                    )
                )
            }
        }

        vm.aMap?.let {
            // The overlay draws spot markers on the view model's map and sends marker taps back to
            // onClick.
            vm?.let { it1 -> mClusterOverlay = PointOverlay(it, this, it1).apply { setOnclick(this@MarkMapActivity) } }
        }


    }

    /**
     * 手机移动 会触发返回 gps 信号的变化
     * 位置信号变化监听
     * 更新
     * */
    override fun onMyLocationChange(loc: Location?) {
        LogUtil.d(TAGG, "onMyLocationChange")
        if (loc != null) {
            // Each map location update replaces myLocation, including a point given by the Intent,
            // so a later detail request with camera movement centres on this newest position.
            myLocation = LatLonPoint(loc.latitude, loc.longitude)
            try {
                // Repeats the reverse geocoding done in initView for the new position, so the
                // search popup always gets the latest city and mainland flag.
                val geocoderSearch =

                    GeocodeSearch(this);
                geocoderSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                        myLocation,//位置点
                        100.0f,//逆地理编码查询的半径范围，单位:米
                        GeocodeSearch.AMAP//坐标类型。GPS配合高德地图使用时，请务必使用高德自己的坐标类型，否则会出现偏差
                    )
                )
                geocoderSearch.setOnGeocodeSearchListener(object :
                    GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(p0: RegeocodeResult?, rCode: Int) {
                        val address = p0?.regeocodeAddress ?: return
                        gpsCity = address.city ?: gpsCity
                        isChinaMainland = address.country == "中国"

                    }

                    override fun onGeocodeSearched(p0: GeocodeResult?, rCode: Int) {

                    }


                })
            }catch (_:Exception){

            }
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // An error code of 0 means success; only then are the shared location and the GPS
            // fields updated and the camera recentred.
            if (amapLocation.errorCode == 0) {
                //解析定位结果
                ItemShare.location = LatLng(amapLocation.latitude, amapLocation.longitude)
                gpsLng = amapLocation.longitude
                gpsLat = amapLocation.latitude
                gpsCity = amapLocation.city
                vm.aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            gpsLat,
                            gpsLng
                        ), 13f
                    )
                )

            } else {
                // A failed fix shows the error code in a toast and keeps the older GPS values.
                ToastUtils.show(getString(R.string.com_location_fail_with_code) + amapLocation.errorCode)
            }
            // The client is stopped after every non-null result, whether it succeeded or failed,
            // which keeps the request one-shot.
            mLocationClient?.stopLocation()
            Log.d(
                TAGG,
                "onLocationChanged: errorCode=" + amapLocation.errorCode + "  gpsLng=" + gpsLng + "  gpsLat=" + gpsLat
            )
        } else {
            Log.d("MAP__", "onLocationChanged: AMapLocation == null")
            ToastUtils.show(getString(R.string.com_location_fail_with_code) + "null")
        }
    }

    /**
     * 点击图标事件回调：
     */
    override fun onClick(marker: Marker?, cluster: StarSpotTypeEntity?) {

        // Taps that carry no spot entity are ignored; a tapped spot's detail opens without moving
        // the camera.
        cluster?.let {
            popDetailId(it.seerData.id,false)
        }

    }

    private fun popDetailId(id: String?, needMove: Boolean){
        // Requests the spot's detail with the user's position as "longitude,latitude" taken from
        // ItemShare.location, or null when no fix exists; for example LatLng(31.2, 121.5) becomes
        // "121.5,31.2".
        vm.setData(
            ApiClient.getInstance().jsonApiService.getMarkPointDetail(
                id
                , ItemShare.location?.let {
                    StringBuilder().append(it.longitude).append(",")
                        .append(it.latitude)
                        .toString()
                }), Consumer {
            (it.body() as List<StargazingSpotsType>?)?.firstOrNull()?.let { stargazingSpotsType ->
                vm.currentData = stargazingSpotsType
                vm.locationStr.set(stargazingSpotsType.location)
                vm.title.set(stargazingSpotsType.name)
                vm.type.set(UiUtils.getTypeStr(stargazingSpotsType.typex,this))
                vm.threadNum.set(stargazingSpotsType.thread_count.toString())
                // Author name and avatar are cleared first so that a spot without an author entry
                // does not show the previous spot's author.
                vm.personName.set(null)
                vm.headerUrl.set(null)
                // The author and the user's want/went records are looked up by the spot's document
                // key.
                stargazingSpotsType.user?.get(stargazingSpotsType.document)?.let {
                    PLog.e("打印名称${it.nickname}")
                    vm.personName.set(it.nickname)
                    vm.headerUrl.set(it.avatarUrl)
                }
                stargazingSpotsType.myWantAndWent?.get(stargazingSpotsType.document)?.let {
                    // Among the user's records, typex 2 sets went and typex 1 sets togo; with no
                    // matching record the flag is false.
                    val wentType = it.firstOrNull {   it.typex==2     }
                    val goType = it.firstOrNull {   it.typex==1     }
                    vm.togo.set(goType!=null)
                    vm.went.set(wentType!=null)
                }
                // Shows the sheet expanded and not hideable; a peek height of -1 from MATCH_PARENT
                // is the value BottomSheetBehavior reads as its automatic peek.
                bottomSheetBehavior.run {
                    isHideable = false
                    peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }, onComplete = {})

        // The camera moves at once to myLocation, without waiting for the detail response, and
        // only when a point is known.
        if (needMove){
            myLocation?.let {
                vm.aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude,it.longitude),13F))

            }
        }

    }
}
