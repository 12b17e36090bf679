/*
 * Lets the user pick a place on an AMap map and hands a newly chosen point back to the caller as
 * an activity result. A place can come from a map tap, from a row in one of two list adapters, or
 * from a tap on an existing spot marker. Map taps are reverse-geocoded into a description and sent
 * to the server to check whether a point may be created there. Existing spots load their details
 * instead. Both paths fill vm and open the bottom sheet. List rows reach checkAndPop through the
 * call callbacks that onCreate sets on vm1 and vm2. createSpot returns only vm.point. That value
 * is set by a successful create check and cleared whenever an existing spot is shown. Device
 * position comes from the map's own location updates and from a one-shot AMapLocationClient that
 * runs only after location permission is granted.
 */
package com.ixvivio.community.activity.mark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View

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
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.util.PermissionConstants
import com.orhanobut.logger.LogUtil
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivityMarkMapSelectBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.entity.model.BoolDto
import com.ixvivio.community.model.entity.StarSpotTypeEntity
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.EmptyHeader
import com.ixvivio.community.view.map.PointOverlay
import com.ixvivio.community.view.map.SpotClickListener
import com.ixvivio.community.view.page.LoadmoreSelecterSearchAdapter
import com.ixvivio.community.view.page.PageSearchFooter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.community.vm.mark.MarkMapSelectAcVm
import com.ixvivio.community.vm.mark.MarkPointSelectListVm
import com.ixvivio.community.vm.mark.MarkPointSelectSearchVm
import com.ixvivio.seestar.arch.BaseActivity

class MarkMapSelectActivity : BaseActivity(), AMap.OnMyLocationChangeListener,
    AMapLocationListener, SpotClickListener {
    /**
     * Coordinate that vm1 and vm2 use. It comes from the caller's intent extras, and then from the
     * map's own location updates in onMyLocationChange, which overwrite it. Until one of those
     * happens it stays null, and initMapView then falls back to ItemShare.location for the first
     * camera position.
     */
    var myLocation: LatLonPoint? = null

    var mUiSettings: UiSettings? = null
    private var mClusterOverlay : PointOverlay ?= null
    // 高德定位相关
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Last fix from the AMapLocationClient. The back-to-location button treats 0.0 in either field
     * as "no fix yet" and requests location instead of moving the camera.
     */
    private var gpsLng = 0.0
    private var gpsLat = 0.0
    /**
     * Set just before the user is sent to the system permission page. onResume uses it to retry
     * locating once on return, then clears it so later resumes do nothing.
     */
    private var permissionSetting = false

    val footerView2 by lazy {
        PageSearchFooter(this)
    }
    val emptyHeader2 by lazy {
        EmptyHeader(this)
    }
    /**
     * The single pin for a tapped or list-selected point. It is always removed before a new one is
     * added, so at most one exists. It is also removed when the sheet settles hidden or an
     * existing spot is opened.
     */
    var locationMarker: Marker? = null
    /**
     * Time of the last spot-marker tap. Map taps within one second of it are ignored. It starts at
     * creation time, so taps in the first second are ignored too.
     */
    private var timeClick: Long = System.currentTimeMillis()

    private val binding: ActivityMarkMapSelectBinding by contentView(R.layout.activity_mark_map_select)
    /**
     * Lifecycle provider bound to this activity and passed into the view models, so their requests
     * can be tied to the activity's lifecycle events.
     */
    internal val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    /**
     * The factory only builds this one class and throws for any other. The activity and rxLife go
     * into the constructor, which the default factory could not supply.
     */
    val vm: MarkMapSelectAcVm by lazy {
        ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return if (modelClass.isAssignableFrom(MarkMapSelectAcVm::class.java)) {
                    MarkMapSelectAcVm(this@MarkMapSelectActivity, rxLife) as T
                } else {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            }

        }).get(MarkMapSelectAcVm::class.java)
    }

    /**
     * Built with lifecycleScope and with this activity as an extra argument, on top of what vm
     * gets.
     */
    val vm1: MarkPointSelectListVm by lazy {
        ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return if (modelClass.isAssignableFrom(MarkPointSelectListVm::class.java)) {
                    MarkPointSelectListVm(this@MarkMapSelectActivity, rxLife, lifecycleScope, this@MarkMapSelectActivity) as T
                } else {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            }

        }).get(MarkPointSelectListVm::class.java)
    }
    /**
     * Same pattern as vm1 but without the activity as the last argument. onCreate points its call
     * at vm1's, so rows from either list reach checkAndPop.
     */
    val vm2: MarkPointSelectSearchVm by lazy {
        ViewModelProvider(vmStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return if (modelClass.isAssignableFrom(MarkPointSelectSearchVm::class.java)) {
                    MarkPointSelectSearchVm(this@MarkMapSelectActivity, rxLife, lifecycleScope) as T
                } else {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            }

        }).get(MarkPointSelectSearchVm::class.java)
    }
    val bottomSheet by lazy {
        binding.bottomSheet
    }
    /**
     * The sheet behavior is toggled between hidden and expanded. Expanding uses peekHeight -1 (the
     * library's automatic peek), and hiding sets it back to 0.
     */
    val bottomSheetBehavior  by lazy {
        BottomSheetBehavior.from(bottomSheet)
    }
    /**
     * Filled from reverse geocoding of the map's location updates and copied into vm1.
     */
    private var gpsCity  = ""
    private var isChinaMainland  = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map instance must be in vm before initMapView runs, because every camera, style and
        // listener call goes through vm.aMap.
        vm.aMap = binding.mapView.map
        mUiSettings = vm.aMap?.uiSettings

        binding.vmBase = vm
        binding.vmdata = vm1
        binding.vm = vm1
        // List selections call back with a coordinate, a title and a flag; all of them end in
        // checkAndPop.
        vm1.call = { b, string, boolean->
            checkAndPop(b,string,boolean)
        }
        vm2.call = vm1.call
        binding.vm2 = vm2
        binding.vmdata2 = vm2
        binding.ac = this

        // Forwards the activity lifecycle to the MapView. The same is done in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(savedInstanceState)
        binding.executePendingBindings()

        this.initView()
    }


    private fun initView() {
        // Mode defaults to 1 when the caller passes none. checkAndPop later uses it to decide
        // locationCanCreateIgnore.
        val i = this.intent.getIntExtra("com_Map_TYPE",1)
        vm.modeType.set(i)
        PLog.e(" vm.modeType="+vm.modeType.get())
        // Both extras must be present. If either is missing, the later camera move falls back to
        // ItemShare.location.
        if(intent.hasExtra("com_Map_lat") && intent.hasExtra("com_Map_lon")){
            val lati = this.intent.getDoubleExtra("com_Map_lat",-1.0)
            val loti = this.intent.getDoubleExtra("com_Map_lon",-1.0)
             myLocation = LatLonPoint(
                lati, loti)
            vm2.myLocation = myLocation
            vm1.myLocation = myLocation
            vm2.loadNearByData()
        }
        // Focus starts search mode only when no selection text is set. Losing focus, or focusing
        // with text present, only clears the isSearch flag and leaves searchMode as it is.
        binding.tvSearch.setOnFocusChangeListener { v, hasFocus ->
            if( vm1.selectText.get().isNullOrEmpty() && hasFocus ){
                vm1.isSearch.set(true)
                vm1.searchMode.set(true)
            }
            else
                vm1.isSearch.set(false)

        }
        // Leaves search mode: hides the keyboard if it is showing, drops focus and empties the
        // search text. Back presses, list selections and spot selections all reuse this by calling
        // performClick.
        binding.cannelTv.setOnClickListener {
            if(KeybordUtil.isSoftShowingtwo(this)){
                KeybordUtil.hideKeyboard(this)

            }
            binding.tvSearch.clearFocus()
            vm1.searchMode.set(false)
            vm1.searchTxt.postValue("")
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.backlocation.setOnClickListener {
            // Reuses the last client fix at zoom 13. With no fix yet, it goes through the
            // permission request and one-shot location instead.
            if (gpsLat != 0.0 && gpsLng != 0.0) {
                vm.aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            gpsLat,
                            gpsLng
                        ), 13f
                    )
                )
            } else requireLocalLocation()
        }
        this.initMapView()

        this.initBottomBehavior()

        this.initSearch()
    }

    /**
     * rvList2 shows vm1's adapter. rvList shows vm2's adapter with a load-state footer driven by
     * vm2.
     */
    private fun initSearch() {
        binding.rvList2.adapter = vm1.adapter
        binding.rvList.adapter = vm2.adapter.withLoadStateFooter( LoadmoreSelecterSearchAdapter(vm2))

    }

    override fun onBackPressed() {
        // While searching, back only leaves search mode. Otherwise the activity closes.
        if(vm1.searchMode.get()){
            binding.cannelTv.performClick()
        }else{
            super.onBackPressed()
            finish()
        }
    }

    private fun initBottomBehavior() {
         // The sheet starts hidden with no peek, so nothing shows until a point or spot is
         // selected.
         bottomSheetBehavior.isHideable = true
         bottomSheetBehavior.peekHeight = 0
         bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // 设置监听器
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Both fields are only logged, apart from stateStr, which remembers the previous state
            // for the HIDDEN branch.
            var state = 0
            var stateStr = "null"
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        stateStr = "STATE_DRAGGING"

                    }
                    BottomSheetBehavior.STATE_SETTLING -> {

                        stateStr = "STATE_SETTLING"
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        stateStr = "STATE_EXPANDED"
                        // Moves the back-to-location button up by the sheet's visible height. For
                        // example, sheet top 1400 in a 2000 px layout gives -600, which keeps the
                        // button just above the sheet.
                        binding.backlocation.translationY = (bottomSheet.top-binding.coordinatorLayout.height).toFloat()

                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        stateStr = "STATE_COLLAPSED"
                        bottomSheetBehavior.isHideable = true
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // The pin is removed only when the sheet reaches hidden directly after
                        // settling, i.e. the user swiped it away. Other routes to hidden keep the
                        // pin.
                        if( stateStr == "STATE_SETTLING") {
                            PLog.e("onStateChanged  locationMarker?.remove()")
                            locationMarker?.remove()
                        }
                        stateStr = "STATE_HIDDEN"
                        bottomSheetBehavior.isHideable = true
                        bottomSheetBehavior.peekHeight = 0
                    }
                }
                PLog.e("onStateChanged state= $stateStr" )
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                PLog.e("BottomSheetDemo", "slideOffset:$slideOffset")
                PLog.e("onSlide state= $state" )
                binding.backlocation.translationY = (bottomSheet.top-binding.coordinatorLayout.height).toFloat()
                // Buckets the sheet top against the layout height, for example 1800 px with 30dp
                // taken as 90 px. A top below 600 gives 0, a top above 1710 gives 1, and anything
                // else gives 2. The result is only logged in onSlide.
                state = if( bottomSheet.top < binding.coordinatorLayout.height/3){
                    0
                }else if( bottomSheet.top > binding.coordinatorLayout.height-resources.getDimension(R.dimen.b_dp_30) ){
                    1
                }else{
                    2
                }

            }
        })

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
        binding.mapView.onResume()

        // Runs only after returning from the system settings page opened by the permission dialog.
        // If the location permission is now granted, it locates again.
        if (permissionSetting) {
            permissionSetting = false
            if (XXPermissions.isGranted(this, PermissionConstants.getPermissions("LOCATION"))) {
                this.requireLocalLocation()
            }
        }
    }

    override fun onDestroy() {
        this.mUiSettings = null

        // The spot overlay is torn down before super.onDestroy. MapView.onDestroy runs last.
        this.mClusterOverlay?.onDestroy()
        this.mLocationClient?.onDestroy()
        this.mLocationClient = null
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    private fun requireLocalLocation() {
        // Read before the request is made. The settings dialog in onDenied therefore appears only
        // when the permission was already permanently denied before this attempt, not the first
        // time it becomes permanent.
        val beforeNever = XXPermissions.isPermanentDenied(
            this,
            PermissionConstants.getPermissions("LOCATION")
        )
        XXPermissions.with(this)
            .permission(PermissionConstants.getPermissions("LOCATION"))
            .request(object : OnPermissionCallback {
                @SuppressLint("MissingPermission")
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    try {

                        // A client is created only when every requested permission was granted. A
                        // partial grant does nothing.
                        if (all) {
                            this@MarkMapSelectActivity.mLocationClient?.onDestroy()
                            this@MarkMapSelectActivity.mLocationClient = AMapLocationClient(
                                this@MarkMapSelectActivity
                            )
                            this@MarkMapSelectActivity.mLocationClient?.setLocationListener(
                                this@MarkMapSelectActivity
                            )
                            this@MarkMapSelectActivity.mLocationOption =
                                AMapLocationClientOption()
                            // One-shot mode with address lookup, so onLocationChanged fires once
                            // per start. Stopping before starting resets any request still
                            // running.
                            this@MarkMapSelectActivity.mLocationOption?.isNeedAddress = true
                            this@MarkMapSelectActivity.mLocationOption?.isOnceLocation = true
                            this@MarkMapSelectActivity.mLocationOption?.setLocationPurpose(
                                AMapLocationClientOption.AMapLocationPurpose.SignIn
                            )
                            this@MarkMapSelectActivity.mLocationClient?.setLocationOption(
                                this@MarkMapSelectActivity.mLocationOption
                            )
                            this@MarkMapSelectActivity.mLocationClient?.stopLocation()
                            this@MarkMapSelectActivity.mLocationClient?.startLocation()
                        }
                    } finally {
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // Both flags must be true. Otherwise a denial just falls through to the
                    // default handling in super.
                    if (never && beforeNever)
                        XPopuptwo.Builder(this@MarkMapSelectActivity)
                            .isDestroyOnDismiss(true)
                            .asConfirm(getString(R.string.com_permission_title),
                                getString(R.string.com_permission_content),
                                getString(R.string.com_cancel),
                                getString(R.string.com_permission_yes), {
                                    // Marks that the user went to settings, so onResume can retry
                                    // the location request.
                                    permissionSetting = true
                                    XXPermissions.startPermissionActivity(
                                        this@MarkMapSelectActivity,
                                        permissions
                                    )
                                }, {

                                }, false, R.layout.dialog_common_two_btn)
                            .apply {
                                callRadius = {
                                    this.setRadius(
                                        resources.getDimension(R.dimen.dp_15),
                                        if (UiUtils.isDarkMode(context))
                                            R.color.com_main_bg_night else R.color.com_main_bg
                                    )

                                }
                            }.show()
                }
            })
    }

    private fun initMapView() {

        // 位置样式定义
        val myLocationStyle = MyLocationStyle()
        // LOCATION_TYPE_LOCATE centers the map on the device once. Later camera moves come from
        // explicit moveCamera calls.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.strokeColor(Color.parseColor("#FFFFFF"))
        myLocationStyle.strokeWidth(5f)//设置定位蓝点精度圆圈的边框线宽，单位像素
        myLocationStyle.radiusFillColor(Color.parseColor("#220055FF"))//设置定位蓝点精度范围圆形填充颜色
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)
        )
        vm.aMap?.setMyLocationStyle(myLocationStyle)

        // 定位相关
        vm.aMap?.setMyLocationEnabled(true)

        this.mUiSettings?.run {
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false// 控制旋转手势
            isTiltGesturesEnabled = false// 控制倾斜手势
        }

        //缩放级别控制
        vm.aMap?.moveCamera(CameraUpdateFactory.zoomTo(13f))

        // Receives the map's own location updates, which feed myLocation, vm1, vm2 and the city
        // lookup.
        vm.aMap?.setOnMyLocationChangeListener(this)
        // Initial camera priority: the caller's coordinate first, then the shared last fix,
        // otherwise only the zoom set above applies.
        if(myLocation != null){
            vm.aMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        myLocation!!.latitude,
                        myLocation!!.longitude),
                    13f
                )
            )
        }
        else if( ItemShare.location != null ){
            vm.aMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        ItemShare.location!!.latitude,
                        ItemShare.location!!.longitude),
                    13f
                )
            )
        }
        vm.aMap?.setOnMapClickListener { location->
            if (System.currentTimeMillis() - this.timeClick < 1000L) {//1秒内不能点击多次
                return@setOnMapClickListener
            }

            // The pin is placed at the tap right away, before the reverse geocode returns, so it
            // shows even if the lookup fails.
            this.locationMarker?.remove()
            this.locationMarker = this.vm.aMap?.addMarker(
                MarkerOptions().anchor(0.5f, 0.5f).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)))
            this.locationMarker?.position = location

            val geocodeSearch = GeocodeSearch(this)
            val latlon = LatLonPoint(location.latitude, location.longitude)
            geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    @SuppressLint("SetTextI18n")
                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                        // 1000 is treated as success. Any other code shows a toast with the code
                        // and leaves the pin and the sheet unchanged.
                        if (rCode == 1000) {
                            // 优先取第一个 POI 的标题，否则用格式化地址
                            val descStr = regeocodeResult?.regeocodeAddress?.run {
                                this.formatAddress?.let { address ->
                                    this.adCode
                                    val item = this.pois?.firstOrNull()
                                    if (item != null) item.title else address
                                }
                            }
                            this@MarkMapSelectActivity.checkAndPop(location, descStr, false)
                        } else {
                            ToastUtils.show(getString(R.string.com_location_fail_with_code) + rCode)
                        }
                    }


                override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                    }
            })
            // 逆地址
            geocodeSearch.getFromLocationAsyn(
                RegeocodeQuery(
                    latlon,
                    1000f,
                    GeocodeSearch.AMAP
                )
            )

        }
        // 地球上可视区域内mark
        vm.aMap?.let {
            // The overlay draws spot markers from vm's data and reports marker taps to onClick.
            // pop is false here because the pin is already at the tap.
            this.mClusterOverlay = PointOverlay(it,this,vm as BaseSetVm)
            this.mClusterOverlay?.setOnclick(this)
        }


    }

    /**
     * Runs the server check for a new point at ll, and with pop also recenters the map, re-pins
     * and leaves search mode. A null title skips the server call and only shows a toast.
     */
    fun checkAndPop(ll: LatLng, title: String?, pop:Boolean){
        title?.let {
            // The coordinate is sent as "longitude,latitude". For example, lat 39.9 and lon 116.4
            // give "116.4,39.9".
            vm.setData(ApiClient.getInstance().apiService.pointCanCreate("${ll.longitude},${ll.latitude}"),
                { response ->
                    val ret = response.body() as BoolDto?
                    ret?.data?.let {
                        PLog.e("pointCanCreate "+it)
                        // Mode code 0 marks a new point, as opposed to 1 for an existing spot in
                        // detailSpotTypeData.
                        vm.modeCode.set(0)
                        vm.locationStr.set(title)
                        vm.locationCanCreate.set(it)
                        PLog.e("vm.modeType =" + vm.modeType.get())
                        // Only mode type 1, the default, keeps the create result meaningful. Any
                        // other mode sets locationCanCreateIgnore to true.
                        if (vm.modeType.get() == 1) {
                            vm.locationCanCreateIgnore .set(false)
                        } else {
                            vm.locationCanCreateIgnore .set(true)
                        }
                        // The expand is posted 20 ms later on the main thread rather than applied
                        // directly in the callback.
                        ThreadUtils.getMainHandler().postDelayed({
                            this.bottomSheetBehavior.isHideable = false
                            this.bottomSheetBehavior.peekHeight = -1
                            this.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        },20L)
                        // This is the only place vm.point is set, so createSpot can return only a
                        // location that passed this check.
                        vm.point = LatLonPoint(ll.latitude, ll.longitude)
                    }
                },null,null,false, {})
        }

        if (title == null) {
            ToastUtils.show(R.string.com_location_fail_with_code)
        }

        // pop is used for list selections, where the map has not yet moved or been pinned.
        if( pop  ){
            this.vm.aMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    ll, 13f
                )
            )
            this.locationMarker?.remove()
            this.locationMarker = this.vm.aMap?.addMarker(
                MarkerOptions().anchor(0.5f, 0.5f).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)))
            this.locationMarker?.position = ll
            binding.cannelTv.performClick()
        }
    }
    /**
     * Does nothing until vm.point is set. Selecting an existing spot clears it, so only new points
     * are returned.
     */
    fun createSpot() {
        val point = vm.point
        if (point != null) {
            val intent = Intent()
            intent.putExtra("com_Map_lat",
                point.latitude)
            intent.putExtra("com_Map_lon",
                point.longitude)
            intent.putExtra("com_Map_Str",
                vm.locationStr.get())
            // The tag extra is always empty here.
            intent.putExtra("com_Map_TAG",
                "")
            this.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    /**
     * Driven by the map's location layer rather than by the one-shot client. It runs on every
     * update and refreshes the list view models' coordinate and city each time.
     */
    override fun onMyLocationChange(location: Location?) {
        LogUtil.d(TAGG, "onMyLocationChange")
        // 定位回调监听
        if (location != null) {
            this.myLocation = LatLonPoint(location.latitude, location.longitude)
            vm1.myLocation = myLocation
            vm2.myLocation = myLocation

            val geocodeSearch = GeocodeSearch(this)
            // Uses a 100 m radius, narrower than the 1000 m used for map taps.
            geocodeSearch.getFromLocationAsyn(RegeocodeQuery(myLocation, 100f, GeocodeSearch.AMAP))
            geocodeSearch.setOnGeocodeSearchListener(object  : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    gpsCity = result?.regeocodeAddress?.city ?: ""
                    // Mainland status is true only when the returned country name equals the fixed
                    // literal. It is copied with the city into vm1.
                    isChinaMainland = result?.regeocodeAddress?.country == "中国"
                    vm1.city = gpsCity
                    vm1.isChinaMainland = isChinaMainland
                }

                override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                }
            })
        }
    }

    /**
     * 高德地图定位回调
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            // Error code 0 is success. The fix is stored in ItemShare.location for other screens
            // and later sessions of this one, and the camera centers on it at zoom 13.
            if (location.errorCode == 0) {
                ItemShare.location = LatLng(location.latitude,location.longitude)
                this.gpsLng = location.longitude
                this.gpsLat = location.latitude
                vm.aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                    LatLng(gpsLat, gpsLng), 13f))

            } else {
                ToastUtils.show(
                    getString(R.string.com_location_fail_with_code) + location.errorCode)
            }
            // Stopped after any non-null result, successful or not, since each request is meant to
            // produce one fix.
            this.mLocationClient?.stopLocation()
            Log.d(TAGG, "onLocationChanged: errorCode=${location.errorCode}  gpsLng=${gpsLng}  gpsLat=${gpsLat}")
        } else {
            Log.d("DHY__", "onLocationChanged: AMapLocation == null")
            ToastUtils.show(getString(R.string.com_location_fail_with_code) + "null")
        }
    }

    override fun onClick(marker: Marker?, cluster: StarSpotTypeEntity?) {

        // Recording the tap time lets the map click listener ignore the map tap that may accompany
        // a marker tap within the next second.
        this.timeClick = System.currentTimeMillis()
        if (cluster != null) {
            this.detailSpotTypeData(cluster.path, cluster.seerData)
        }

    }

    /**
     * Shows an existing spot in the sheet: it fills vm from the cached spot at once, then
     * overwrites it with a fresh detail fetch. With pop, the camera also centers on the spot and
     * search mode ends.
     */
    fun detailSpotTypeData(
        path: String,
        seerData: StargazingSpotsType,
        pop:Boolean = false,
    ) {
        seerData.run {
            this@MarkMapSelectActivity.vm.locationStr.set(this.location)
            this@MarkMapSelectActivity.vm.locationCanCreate.set(false)
            // Distance is shown to one decimal place. For example, 12.345 becomes "12.3km", while
            // zero, negative or null values show an empty string.
            val k = this.distance
            k?.run {
                if (this> 0.0){
                    this@MarkMapSelectActivity.vm.distance.set(String.format("%.1f", k)+"km")
                }else{
                    this@MarkMapSelectActivity.vm.distance.set("")
                }
            }
            if( k == null){
                this@MarkMapSelectActivity.vm.distance.set("")
            }
            this@MarkMapSelectActivity.vm.wantNoTxt.set(getString(
                R.string.com_want_come,this.want_count))
            this@MarkMapSelectActivity.vm.workNoTxt.set(getString(R.string.com_thread_num,this.thread_count))
            this@MarkMapSelectActivity.vm.title.set(this.name)
            this@MarkMapSelectActivity.vm.imageUrl.set(path)
            // Mode code 1 marks an existing spot, which together with locationCanCreate set to
            // false switches the sheet's presentation away from creating a point.
            this@MarkMapSelectActivity.vm.modeCode.set(1)
            // Distance is computed server-side from ItemShare.location sent as
            // "longitude,latitude". With no stored fix the parameter is null.
            vm.setData(ApiClient.getInstance().jsonApiService.getMarkPointDetail(this.id, ItemShare.location?.let { "${it.longitude},${it.latitude}" }),
                { response ->
                    val ret = response.body() as List<StargazingSpotsType>?
                    ret?.firstOrNull()?.run {
                        this@MarkMapSelectActivity.vm.locationStr.set(this.location)
                        val distance = this.distance
                        distance?.run {
                            if (this> 0.0){
                                this@MarkMapSelectActivity.vm.distance.set(String.format("%.1f", distance)+"km" )
                            }else{
                                this@MarkMapSelectActivity.vm.distance.set("")
                            }
                        }
                        if( distance == null){
                            this@MarkMapSelectActivity.vm.distance.set("")
                        }
                        this@MarkMapSelectActivity.vm.wantNoTxt.set(getString(R.string.com_want_come,this.want_count))
                        this@MarkMapSelectActivity.vm.workNoTxt.set(getString(R.string.com_thread_num,this.thread_count))
                        this@MarkMapSelectActivity.vm.title.set(this.name)
                    }
                },null,null,false, {})
            ThreadUtils.getMainHandler().postDelayed(
                {
                // The tap pin is removed because the sheet now describes the existing spot, not a
                // new point.
                this@MarkMapSelectActivity.locationMarker?.remove()
                this@MarkMapSelectActivity.bottomSheetBehavior.isHideable = false
                this@MarkMapSelectActivity.bottomSheetBehavior.peekHeight = -1
                this@MarkMapSelectActivity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            },20L)
            // Cleared so that createSpot cannot return a point from an earlier new-point selection
            // while an existing spot is shown.
            this@MarkMapSelectActivity.vm.point = null
            if( pop ){
                // With pop, the spot must carry both coordinates. A null latitude or longitude
                // throws here.
                val ll = LatLng(this.latitude!!,this.longitude!!)
                this@MarkMapSelectActivity.vm.aMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        ll, 13f
                    )
                )
                binding.cannelTv.performClick()
            }
        }

    }
}
