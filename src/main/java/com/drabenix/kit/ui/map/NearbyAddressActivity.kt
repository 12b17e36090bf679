/*
 * Shows a work location on a Huawei map, with a light pollution layer, clusters of nearby works
 * and hand-off to an installed navigation app. launch() puts a ZLocation into the intent and
 * initArgs() reads it into preLocation, which the title, the first camera move and navigation all
 * use. Until the map fragment delivers onMapReady, map, mLpOverlay and clusterOverlay stay null,
 * so map actions are skipped. Once the map is ready, camera changes feed clusterOverlay, which
 * loads works for the visible area through WorkViewModel.
 */
package com.drabenix.kit.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.common.util.DistanceCalculator
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.TileOverlay
import com.huawei.hms.maps.model.TileOverlayOptions
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.WorkViewModel
import com.norsarex.kit.map.cluster.ZClusterOverlayCallback
import com.norsarex.map.ZMapSdk
import com.norsarex.map.util.MapApp
import com.norsarex.map.util.NavigationUtil
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityNearbyAddressBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.map.cluster.ClusterOverlay
import com.drabenix.kit.ui.work.LocationWorksActivity
import com.drabenix.kit.util.PermissionUtil
import com.drabenix.kit.util.ZPopUtil
import kotlinx.coroutines.launch

/**
 * @Note 附近作品地址详情地图
 */
class NearbyAddressActivity : BaseCommunityActivity<ZActivityNearbyAddressBinding>(),
    OnMapReadyCallback {

    companion object {
        private const val INTENT_KEY_LOCATION = "intent_key_location"

        /**
         * The location is stored under INTENT_KEY_LOCATION, the only extra initArgs() reads.
         */
        fun launch(context: Context, location: ZLocation) {
            context.startActivity(Intent(context, NearbyAddressActivity::class.java).apply {
                putExtra(INTENT_KEY_LOCATION, location)
            })
        }
    }

    /**
     * Also used from the cluster callback to load nearby works for the visible area.
     */
    private val workViewModel by viewModels<WorkViewModel>()

    /**
     * Null until onMapReady, so the zoom buttons and moveCamera do nothing before then.
     */
    private var map: HuaweiMap? = null
    private var mSupportMapFragment: SupportMapFragment? = null

    // 传入Location 移动地图
    private lateinit var preLocation: ZLocation

    // 地图镜头中心位置
    private var mapLocation: ZLocation = ZLocation(0.0, 0.0)

    /**
     * Created in onMapReady; clickLightPollution toggles its visibility.
     */
    private var mLpOverlay: TileOverlay? = null

    private var isLightPollutionOn: Boolean = false

    private var clusterOverlay: ClusterOverlay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getMapAsync is only called when the fragment is a SupportMapFragment; with any other
        // fragment, onMapReady never runs and every map field stays null.
        val fragment = supportFragmentManager.findFragmentById(R.id.support_map_fragment)
        if (fragment is SupportMapFragment) {
            mSupportMapFragment = fragment
            fragment.getMapAsync(this)
        }
    }

    override fun initArgs() {
        super.initArgs()

        // A missing extra makes this cast throw, because null cannot be cast to the non-null
        // ZLocation. preLocation must be set before initView and onMapReady read it, or the
        // lateinit access throws.
        preLocation = intent.getSerializableExtra(INTENT_KEY_LOCATION) as ZLocation
    }

    override fun initView() {
        super.initView()

        mBinding.tvAddress.text = preLocation.title
    }

    override fun initEvent() {
        super.initEvent()

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvLp.setOnClickListener {
            clickLightPollution()
        }

        // With location permission the camera goes to the device position; otherwise it goes to
        // the location from ZMapSdk.getStorageLocation().
        mBinding.tvCenter.setOnClickListener {
            lifecycleScope.launch {
                if (PermissionUtil.checkLocationPermission(getMContext(this@NearbyAddressActivity))) {
                    requestCurrentLocation()
                } else {
                    requestStorageLocation()
                }
            }
        }

        mBinding.tvBigger.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomIn())
        }

        mBinding.tvSmaller.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomOut())
        }

        // The button is only visible when at least one navigation app is available.
        mBinding.tvGo.isVisible = NavigationUtil.getAvailableNavigationApps(
            getMContext(this)
        ).isNotEmpty()
        // The app list is read again on click. The labels are built from that same list, so a
        // tapped index points to the matching app. getOrNull ignores an index outside the list.
        mBinding.tvGo.setOnClickListener {
            val availableNavigationApps = NavigationUtil.getAvailableNavigationApps(
                getMContext(this)
            )
            ZPopUtil.showBottomListPop(getMContext(this), null, availableNavigationApps.map {
                when (it) {
                    MapApp.GOOGLE -> getString(R.string.square_navigation_map_google)
                    MapApp.HUAWEI -> getString(R.string.square_navigation_map_petal)
                    MapApp.GAODE -> getString(R.string.square_navigation_map_amap)
                    MapApp.BAIDU -> getString(R.string.square_navigation_map_baidu)
                    MapApp.TENCENT -> getString(R.string.square_navigation_map_tencent)
                }
            }
            ) { index, _ ->
                availableNavigationApps.getOrNull(index)?.let {
                    NavigationUtil.startNavigation(
                        getMContext(this),
                        it,
                        preLocation.lat,
                        preLocation.lng,
                        preLocation.title
                    )
                }
            }
        }
    }

    private fun clickLightPollution() {
        // Before onMapReady, mLpOverlay is null, so only the button state and the tip change; the
        // overlay is then created in this state.
        isLightPollutionOn = !isLightPollutionOn
        mBinding.tvLp.isSelected = isLightPollutionOn
        mBinding.lightTip.isVisible = isLightPollutionOn
        mLpOverlay?.isVisible = isLightPollutionOn
    }

    /**
     * Everything that needs the map is set up here, after map is stored.
     */
    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // clusterOverlay is still null at this point, so camera changes before its creation below
        // only update mapLocation.
        map.setOnCameraChangeListener {
            ZLog.log("OnCameraChange: $it")
            mapLocation = ZLocation(
                it.target.latitude,
                it.target.longitude
            )
            clusterOverlay?.notifyCameraChange(it)
        }
        // Happens before the style, overlay and clusters are set up. moveCamera skips the move
        // when the camera is already within 200 m of preLocation.
        moveCamera(preLocation)
        // 夜间模式
        if (themeViewModel.isDarkMode()) {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    R.raw.mapstyle_night_hms
                )
            )
        }
        // Uses the language code of the app locale.
        map.setLanguage(LanguageUtils.getAppContextLanguage().language)
        // 光害
        val lpTileProvider = LightPollution2TileProvider(getMContext(this))
        val lpTileOverlayOptions = TileOverlayOptions().apply {
            tileProvider(lpTileProvider)
            // The tiles are drawn at 0.36 transparency, so the base map still shows through.
            transparency(0.36f)
            // The light pollution layer starts in the current toggle state, which
            // clickLightPollution() switches.
            visible(isLightPollutionOn)
        }
        mLpOverlay = map.addTileOverlay(lpTileOverlayOptions)

        // The overlay asks the callback for works inside the lower-left and upper-right corners at
        // a given level, and receives a list of NearbyWorkData.
        clusterOverlay = ClusterOverlay(
            getMContext(this),
            map,
            lifecycleScope = lifecycleScope,
            callback = object : ZClusterOverlayCallback {
                override suspend fun onClusterOverlayUpdate(
                    lowerLeftLngLat: String,
                    upperRightLngLat: String,
                    level: String
                ): List<NearbyWorkData> {
                    val result = workViewModel.getNearlyWorkList(
                        lowerLeftLngLat,
                        upperRightLngLat,
                        level
                    )
                    // Any non-success result gives an empty list, so a failed request shows no
                    // clusters and throws nothing.
                    return if (result is HttpResult.Success) {
                        result.value.originList
                    } else {
                        mutableListOf()
                    }
                }
            }
        )
        // A click only opens LocationWorksActivity when the entity has at least one seerData. The
        // first entry gives the place name, and all centerIds are joined with commas, e.g. ids 11
        // and 12 become "11,12". The level is an empty string if clusterOverlay has become null.
        clusterOverlay?.setOnClusterClickListener { _, entity ->
            val seerDatas = entity?.seerDatas
            val first = seerDatas?.getOrNull(0)
            if (entity != null && seerDatas != null && first != null) {
                // 跳转到附近作品详情 传centerId
                LocationWorksActivity.launch(
                    getMContext(this),
                    first.localName,
                    seerDatas.map { data ->
                        data.centerId
                    }.joinToString(","),
                    clusterOverlay?.getLevel(entity.level.toChar()) ?: ""
                )
            }
        }
    }

    fun requestStorageLocation() {
        moveCamera(ZMapSdk.getStorageLocation())
    }

    fun requestCurrentLocation() {
        // Repeats the permission check, so callers without location permission get no camera move
        // and no error.
        if (!PermissionUtil.hasLocationPermission(getMContext(this))) {
            return
        }
        lifecycleScope.launch {
            val currentLocation = ZMapSdk.getCurrentLocation(getMContext(this@NearbyAddressActivity))
            moveCamera(currentLocation)
        }
    }

    /**
     * Animates to the location at zoom 14, but only when it is more than 200 m from the current
     * camera target. Example: 150 m away returns without moving, while 500 m away animates.
     * Without a map the start point is (0.0, 0.0), and the animate call is then skipped anyway.
     */
    private fun moveCamera(location: ZLocation) {
        // 当前位置跟目标距离大于200米 才移动镜头
        val latLng1 = LatLng(
            map?.cameraPosition?.target?.latitude ?: 0.0,
            map?.cameraPosition?.target?.longitude ?: 0.0
        )
        val latLng2 = LatLng(location.lat, location.lng)
        // computeDistanceBetween gives meters, so 200 is the 200 m threshold; an exact 200 m also
        // skips the move.
        if (DistanceCalculator.computeDistanceBetween(latLng1, latLng2) <= 200) {
            return
        }
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.lat, location.lng), 14f
        )
        map?.animateCamera(cameraUpdate)
    }
}
