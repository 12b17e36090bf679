/*
 * Shows a Huawei map of nearby works and keeps it in step with the user's position, the app theme
 * and a tap-driven toolbar. Nothing map-related happens until the embedded map fragment calls
 * onMapReady. That callback styles the map, centres it on a stored position and then on the live
 * position, adds a hidden light-pollution tile layer, and adds a cluster overlay that fetches
 * works for the visible area. Every camera move updates mapLocation, which the search popup uses,
 * and is passed on to the cluster overlay. Most map calls go through the nullable map, so taps
 * before the map is ready leave the map untouched.
 */
package com.drabenix.air.ui.home

import android.Manifest
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.TileOverlay
import com.huawei.hms.maps.model.TileOverlayOptions
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.AddressViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.community.vm.WorkViewModel
import com.norsarex.kit.map.cluster.ZClusterOverlayCallback
import com.norsarex.map.ZMapSdk
import com.drabenix.air.AirConst
import com.drabenix.air.ui.map.LocalLocationSource
import com.drabenix.air.ui.web.WebForAirActivity
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.FragmentAirNearbyBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.pop.ConfirmProPopupView
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.map.AddressSearchPopView
import com.drabenix.kit.ui.map.LightPollution2TileProvider
import com.drabenix.kit.ui.map.cluster.ClusterOverlay
import com.drabenix.kit.util.PermissionUtil
import com.drabenix.kit.vm.ThemeViewModel
import com.drabenix.kit.ui.map.NearbyUsersActivity
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch

class AirNearbyFragment : BaseViewBindingFragment<FragmentAirNearbyBinding>(), OnMapReadyCallback {
    private val seekSpotViewModel: SeekSpotViewModel by viewModels()
    private val workViewModel: WorkViewModel by viewModels()
    val themeViewModel: ThemeViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()
    private var mSupportMapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady; every use goes through a safe call, so calls made before that are
     * skipped.
     */
    private var map: HuaweiMap? = null
    private var clusterOverlay: ClusterOverlay? = null
    /**
     * The single marker for the last search result; selectPoiOnMap removes it before adding the
     * next, so at most one exists.
     */
    private var currentMarker: Marker? = null
    private var mLocationLay: LocalLocationSource? = null
    /**
     * Created in onMapReady and only shown or hidden afterwards, never recreated on toggles.
     */
    private var mLpOverlay: TileOverlay? = null
    /**
     * Starts false, so the tile layer is created hidden; the flag can flip before the map is ready
     * and onMapReady then uses its current value.
     */
    private var isLightPollutionOn = false
    /**
     * localLat and localLng start at 0.0. requestStorageLocation overwrites them, and
     * requestCurrentLocation overwrites them again when permission exists; clickLocalLocation
     * centres on whichever value came last.
     */
    private var localLat: Double = 0.0
    private var localLng: Double = 0.0
    /**
     * Map centre from the latest camera change; it stays null until the camera has moved once.
     */
    private var mapLocation: ZLocation? = null
    /**
     * Level passed to the most recent cluster fetch; a cluster tap reads it to build the web link.
     */
    private var levelLast:String=""

    companion object {

        fun newInstance(): AirNearbyFragment {
            return AirNearbyFragment()
        }
    }

    /**
     * getMapAsync only registers this fragment, and onMapReady runs later. The permission banner
     * is shown only while location permission is missing.
     */
    override fun initView() {
        childFragmentManager.findFragmentById(R.id.support_map_fragment)?.let { fragment ->
            if (fragment is SupportMapFragment) {
                mSupportMapFragment = fragment
                fragment.getMapAsync(this)
            }
        }
        mBinding.clPermission.visibility =
            if (PermissionUtil.hasLocationPermission(mContext)) View.GONE else View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()

        // If the theme changes before the map is ready, the safe call skips the restyle;
        // onMapReady applies the current style itself.
        observeKt(themeViewModel.themeLiveData) {
            map?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    if (themeViewModel.isDarkMode()) com.norsarex.map.R.raw.mapstyle_night_hms else com.norsarex.map.R.raw.mapstyle_grayscale_hms
                )
            )
        }

        mBinding.tvPermission.setOnClickListener {
            requestLocationPermission()
        }
        mBinding.tvDismiss.setOnClickListener {
            mBinding.clPermission.visibility = View.GONE
        }
        mBinding.tvUser.setOnClickListener {
            // Opens the nearby-users screen only after the login check passes its callback.
            UserHelper.checkUserLogin(mContext) {
                NearbyUsersActivity.launch(mContext)
            }
        }

        mBinding.tvSearch.setOnClickListener {
            clickSearch()
        }
        mBinding.tvLp.setOnClickListener {
            clickLightPollution()
        }
        mBinding.tvCenter.setOnClickListener {
            clickLocalLocation()
        }
        mBinding.tvBigger.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        mBinding.tvSmaller.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    /**
     * Opens an address search popup centred on the current map centre; both result types end in
     * selectPoiOnMap.
     */
    private fun clickSearch() {
        // Without a camera change there is no centre yet, so the tap shows nothing.
        val mapLocation = this.mapLocation ?: return
        XPopuptwo.Builder(mContext)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)  // 开启自动弹出输入法
            .autoCloseSoftInput(true) // 自动关闭输入法
            .moveUpToKeyboard(false)
            .autoFocusEditText(true)  // 自动聚焦输入框
            .asCustom(
                AddressSearchPopView(
                    requireActivity(),
                    seekSpotViewModel,
                    addressViewModel,
                    mapLocation,
                    object : AddressSearchPopView.OnSearchCallback {
                        override fun onLocationSelected(location: ZLocation) {
                            selectPoiOnMap(location)
                        }

                        override fun onSeekSpotSelected(seekSpot: SeekSpotData) {
                            selectPoiOnMap(seekSpot.zLocation)
                        }

                    }
                )
            ).show()
    }

    /**
     * Moves the camera to the chosen place at zoom 14 and swaps the search marker to it.
     */
    private fun selectPoiOnMap(location: ZLocation) {
        val bellLatLng = LatLng(location.lat, location.lng)
        val newCameraPosition = CameraUpdateFactory.newLatLngZoom(bellLatLng, 14f)
        map?.animateCamera(newCameraPosition)

        currentMarker?.remove()
        val markerOptions = MarkerOptions().position(bellLatLng).icon(
            BitmapDescriptorFactory.fromResource(
                com.drabenix.astronet.R.drawable.location_blue_2
            )
        )
            .visible(true)
        // addMarker is reached only through the safe call, so with no map currentMarker becomes
        // null and the next call has nothing to remove.
        currentMarker = map?.addMarker(markerOptions)
    }

    /**
     * 处理光污染图层的开启与关闭
     */
    private fun clickLightPollution() {
        // The flag drives four things together: button state, tip, tile visibility and the block
        // view; the overlay line is skipped while mLpOverlay is still null.
        isLightPollutionOn = !isLightPollutionOn
        mBinding.tvLp.isSelected = isLightPollutionOn
        mBinding.lightTip.visibility = if (isLightPollutionOn) View.VISIBLE else View.GONE
        mLpOverlay?.isVisible = isLightPollutionOn
        mBinding.tvBlock.visibility = if (isLightPollutionOn) View.VISIBLE else View.GONE
    }

    /**
     * 处理回到本地定位点逻辑
     */
    private fun clickLocalLocation() {
        // With permission, this re-centres on the last known coordinates at zoom 14; without it, a
        // confirm dialog offers the permission request instead.
        if (PermissionUtil.hasLocationPermission(requireContext())) {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        localLat, localLng
                    ), 14f
                )
            )
        } else {
            XPopuptwo.Builder(context)
                .isViewMode(true)
                .isDarkTheme(true)
                .popupType(PopupType.Center)
                .borderRadius(mContext.resources.getDimension(R.dimen.b_dp_12))
                .asCustom(
                    ConfirmProPopupView(mContext, 0).apply {
                        title = null
                        content = context.getString(R.string.com_permission_locition_switch)
                        cancelText = context.getString(R.string.com_cancel)
                        confirmText = context.getString(R.string.com_switch_btn)
                        confirmListener = OnConfirmListener {
                            requestLocationPermission()
                        }
                    }
                )
                .show()
        }
    }

    /**
     * The check runs inside lifecycleScope. Only when it returns true are the banner hidden, the
     * my-location layer enabled and a fresh position fetched.
     */
    private fun requestLocationPermission() {
        lifecycleScope.launch {
            if (PermissionUtil.checkLocationPermission(requireContext())) {
                mBinding.clPermission.visibility = View.GONE
                // Permission is granted, do your work
                checkMyLocationEnabled()
                requestCurrentLocation()
            }
        }
    }

    /**
     * Enables the map's own my-location layer only when the map exists and location permission is
     * granted.
     */
    private fun checkMyLocationEnabled() {
        if (map == null) {
            return
        }
        if (!PermissionUtil.hasLocationPermission(requireContext())) {
            return
        }
        // Either fine or coarse permission is enough to continue; the method returns only when
        // both are denied.
        if (PermissionChecker.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PermissionChecker.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            return
        }
        map?.isMyLocationEnabled = true
        //当myLocationEnabled为true时，位置按钮才生效
        val uiSettings = map?.uiSettings
        // The built-in location button is turned off; tvCenter and clickLocalLocation do the
        // re-centring instead.
        uiSettings?.setMyLocationButtonEnabled(false)
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // Registered first so that the camera animations below already update mapLocation and the
        // clusters.
        map.setOnCameraChangeListener { position ->
            run {
                ZLog.log("OnCameraChange: $position")
                // 记录地图中心位置，用于地址搜索
                mapLocation = ZLocation(position.target.latitude, position.target.longitude)
                clusterOverlay?.notifyCameraChange(position)
            }
        }

        // The stored coordinates move the camera at once; requestCurrentLocation later replaces
        // them with the live position when permission exists.
        requestStorageLocation()
        checkMyLocationEnabled()
        map.setDark(true)
        map.setLanguage(LanguageUtils.getAppContextLanguage().language) //设置地图语言以及本地化数据
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                if (themeViewModel.isDarkMode()) com.norsarex.map.R.raw.mapstyle_night_hms else com.norsarex.map.R.raw.mapstyle_grayscale_hms
            )
        )
        // Kept across calls, so a second onMapReady reuses the same location source.
        if (mLocationLay == null) {
            mLocationLay = LocalLocationSource()
        }
        map.setLocationSource(mLocationLay) //设置位置数据回调接口，详见LocationSource

        // Called after setLocationSource, so the fetched coordinates reach the source this map is
        // using.
        requestCurrentLocation()

        val lightPollutionTileProvider = LightPollution2TileProvider(requireContext())
        // Created with the current isLightPollutionOn state; clickLightPollution switches its visibility with it.
        mLpOverlay = map.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(lightPollutionTileProvider)
                .transparency(0.36f)  // 稍微降低透明度
                .visible(isLightPollutionOn)
        )

        // The overlay calls back with the visible corners and a level. A successful request
        // returns its originList, and any other result returns an empty list, so a failed fetch
        // shows no clusters.
        clusterOverlay = ClusterOverlay(
            mContext = requireContext(),
            mMap = map,
            callback = object : ZClusterOverlayCallback {
                override suspend fun onClusterOverlayUpdate(
                    lowerLeftLngLat: String,
                    upperRightLngLat: String,
                    level:String
                ):List<NearbyWorkData>{
                    // Recorded on every fetch, so a later tap sees the level of the newest
                    // request, whichever cluster is tapped.
                    levelLast=level
                    return when (val result =
                        workViewModel.getNearlyWorkList(lowerLeftLngLat, upperRightLngLat,level)) {
                        is HttpResult.Success -> {
                            result.value.originList
                        }

                        else -> {
                            arrayListOf()
                        }
                    }
                }
            },
            lifecycleScope = lifecycleScope
        )
        // A tap on a cluster with items joins their centerIds with commas, for example items with
        // ids 5, 9 and 12 give "5,9,12". localName is taken from the first item only. A null or
        // empty list does nothing.
        clusterOverlay?.setOnClusterClickListener { m, entity ->
            entity?.seerDatas?.let {
                if (it.size > 0) {
                    var centerIds = ""
                    var localName = ""
                    for (data in it) {
                        if (centerIds == "") {
                            centerIds = data.centerId.toString()
                            localName = data.localName
                        } else {
                            centerIds = "$centerIds,${data.centerId}"
                        }
                    }
                    // 对每个参数进行 URL 编码
                    val encodedCenterIds = encodeUrlComponent(centerIds)
                    val encodedLocalName = encodeUrlComponent(localName)
                    val encodedLevel = encodeUrlComponent(levelLast)
                    WebForAirActivity.launch(
                        mContext,
                        AirConst.getNearbyLink(encodedCenterIds,encodedLevel,encodedLocalName),
                        fullScreen = true
                    )
                }
            }
        }
    }

    /**
     * Reads the saved position from ZMapSdk and moves the camera there at zoom 14. On the first
     * map-ready pass mLocationLay is still null, so only the camera moves.
     */
    private fun requestStorageLocation() {
        val storageLocation = ZMapSdk.getStorageLocation()
        localLat = storageLocation.lat
        localLng = storageLocation.lng
        mLocationLay?.changeLocalLocationSource(localLat, localLng)
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    localLat, localLng
                ), 14f
            )
        )
    }

    /**
     * Does nothing without permission. Otherwise it fetches the live position in lifecycleScope,
     * stores it, passes it to the location source and animates the camera to it at zoom 14.
     */
    private fun requestCurrentLocation() {
        if (!PermissionUtil.hasLocationPermission(requireContext())) {
            return
        }
        lifecycleScope.launch {
            val location = ZMapSdk.getCurrentLocation(requireContext())
            localLat = location.lat
            localLng = location.lng
            mLocationLay?.changeLocalLocationSource(localLat, localLng)
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(localLat, localLng), 14f
                )
            )
        }
    }
    /**
     * Uses form encoding with UTF-8: a space becomes "+" and "5,9" becomes "5%2C9".
     */
    private fun encodeUrlComponent(component: String): String {
        return URLEncoder.encode(component, StandardCharsets.UTF_8.toString())
    }
}
