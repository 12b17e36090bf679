/*
 * Shows a Huawei map of nearby works, grouped into clusters, with a light pollution tile layer you
 * can switch on and off, centering on the user's location, address search, and links to related
 * screens. onViewCreated finds the child SupportMapFragment and asks for the map asynchronously.
 * onMapReady then stores the map, listens for camera changes, installs a location source, applies
 * style and language, and creates the tile and cluster overlays. Every map call before that point
 * is a safe call on a null map. The camera target tracked in mapLocation feeds the search popup,
 * and moveCamera only animates when the target is more than 200 m away.
 */
package com.drabenix.kit.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.huawei.hms.maps.CameraUpdate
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
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.AddressViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.community.vm.WorkViewModel
import com.norsarex.kit.map.cluster.ZClusterOverlayCallback
import com.norsarex.map.ZMapSdk
import com.drabenix.air.ui.map.LocalLocationSource
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentNearbyWorkBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.map.AddressSearchPopView
import com.drabenix.kit.ui.map.LightPollution2TileProvider
import com.drabenix.kit.ui.map.NearbySeekSpotActivity
import com.drabenix.kit.ui.map.NearbyUsersActivity
import com.drabenix.kit.ui.map.cluster.ClusterOverlay
import com.drabenix.kit.ui.work.LocationWorksActivity
import com.drabenix.kit.util.PermissionUtil
import kotlinx.coroutines.launch

/**
 * The fragment registers itself as the map callback in onViewCreated, so every map-dependent field
 * below stays null until onMapReady runs.
 */
class NearbyFragment : BaseCommunityFragment<ZFragmentNearbyWorkBinding>(), OnMapReadyCallback {
    companion object {
        fun newInstance(): NearbyFragment {
            return NearbyFragment()
        }
    }

    private val seekSpotViewModel: SeekSpotViewModel by viewModels()
    private val workViewModel: WorkViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * This is set only when the view with id support_map_fragment is a SupportMapFragment.
     * Otherwise getMapAsync is never called and map stays null.
     */
    private var mSupportMapFragment: SupportMapFragment? = null

    /**
     * Null until onMapReady. Zoom, centering and overlay calls are safe calls, so taps before then
     * do nothing.
     */
    private var map: HuaweiMap? = null
    private var mLocationLay: LocalLocationSource? = null
    /**
     * Starts off. onMapReady creates the overlay with the current value, so a toggle made before
     * the map is ready still takes effect.
     */
    private var isLightPollutionOn: Boolean = false
    private var mLpOverlay: TileOverlay? = null
    /**
     * Replaced on each camera change with the camera target. It stays at (0.0, 0.0) until the
     * first change, and the search popup receives it as its reference location.
     */
    private var mapLocation: ZLocation = ZLocation(0.0, 0.0)
    private var clusterOverlay: ClusterOverlay? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map fragment is looked up and its map requested before calling super.
        val fragment = childFragmentManager.findFragmentById(R.id.support_map_fragment)
        if (fragment is SupportMapFragment) {
            mSupportMapFragment = fragment
            fragment.getMapAsync(this)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // The permission banner shows only when location permission is missing.
        mBinding.clPermission.isVisible = !PermissionUtil.hasLocationPermission(mContext)
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.tvPermission.setOnClickListener {
            lifecycleScope.launch {
                val success = PermissionUtil.checkLocationPermission(mContext)
                // A false result leaves the banner visible and the map unchanged.
                if (!success) return@launch
                mBinding.clPermission.isVisible = false
                // onMapReady may have skipped enabling the my-location layer for lack of
                // permission, so it is retried here once permission exists.
                checkMyLocationEnabled()
                requestCurrentLocation()
            }
        }

        mBinding.tvDismiss.setOnClickListener {
            mBinding.clPermission.isVisible = false
        }
        mBinding.tvUser.setOnClickListener {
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
        mBinding.tvSeekSpot.setOnClickListener {
            NearbySeekSpotActivity.launch(mContext)
        }
        mBinding.tvCenter.setOnClickListener {
            lifecycleScope.launch {
                val success = PermissionUtil.checkLocationPermission(mContext)
                // Both branches first jump to the stored location. With permission, a current fix
                // follows, and it moves the camera again only if it lies more than 200 m away.
                if (success) {
                    requestStorageLocation()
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
    }

    private fun clickLightPollution() {
        // One flag drives four views. Before onMapReady, mLpOverlay is null, so only the buttons
        // and tips change.
        isLightPollutionOn = !isLightPollutionOn
        mBinding.tvLp.isSelected = isLightPollutionOn
        mBinding.lightTip.isVisible = isLightPollutionOn
        mLpOverlay?.isVisible = isLightPollutionOn
        mBinding.tvBlock.isVisible = isLightPollutionOn
    }

    private fun clickSearch() {
        // Both callbacks go through moveCamera, so a chosen place within 200 m of the current
        // target does not move the camera.
        val view = AddressSearchPopView(
            requireActivity(),
            seekSpotViewModel,
            addressViewModel,
            mapLocation, object : AddressSearchPopView.OnSearchCallback {
                override fun onLocationSelected(location: ZLocation) {
                    // 位置选中处理
                    moveCamera(location)
                }

                override fun onSeekSpotSelected(seekSpot: SeekSpotData) {
                    moveCamera(seekSpot.zLocation)
                }
            }
        )

        // The popup is destroyed on dismiss, so each search builds a new AddressSearchPopView.
        XPopuptwo.Builder(mContext)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .autoCloseSoftInput(true)
            .moveUpToKeyboard(false)
            .autoFocusEditText(true)
            .asCustom(view)
            .show()
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // Keeps mapLocation in step with the visible center and lets the cluster overlay react to
        // the new viewport.
        map.setOnCameraChangeListener {
            ZLog.log("OnCameraChange: $it")
            mapLocation = ZLocation(it.target.latitude, it.target.longitude)
            clusterOverlay?.notifyCameraChange(it)
        }
        checkMyLocationEnabled()
        // The location source is created once and reused if the map becomes ready again.
        if (mLocationLay == null) {
            mLocationLay = LocalLocationSource()
        }
        map.setLocationSource(mLocationLay)
        // The stored location gives an immediate position. The current fix is requested only when
        // location permission is granted.
        requestStorageLocation()
        requestCurrentLocation()
        updateMapSkin()
        val lang = LanguageUtils.getAppContextLanguage()
        // This passes the language part of the app locale.
        map.setLanguage(lang.language)

        val provider = LightPollution2TileProvider(mContext)
        // Added at 36% transparency in the current toggle state. `clickLightPollution` only
        // toggles its visibility.
        mLpOverlay = map.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(provider)
                .transparency(0.36f)
                .visible(isLightPollutionOn)
        )
        clusterOverlay = ClusterOverlay(
            mContext,
            map,
            0,
            object : ZClusterOverlayCallback {
                // The visible bounds and level are passed as strings. Any result other than
                // Success returns an empty list, so a failed request shows no works instead of
                // throwing.
                override suspend fun onClusterOverlayUpdate(
                    lowerLeftLngLat: String,
                    upperRightLngLat: String,
                    level: String
                ): List<NearbyWorkData> {
                    return when (val result =
                        workViewModel.getNearlyWorkList(lowerLeftLngLat, upperRightLngLat, level)) {
                        is HttpResult.Success -> {
                            result.value.originList
                        }

                        else -> {
                            mutableListOf()
                        }
                    }
                }
            },
            lifecycleScope,
            false
        )
        // Acts only when the cluster has at least one entry. The name comes from the first entry,
        // and the codes join every entry's centerId with commas, for example "a,b,c". The level
        // falls back to an empty string if the overlay is gone.
        clusterOverlay?.setOnClusterClickListener { mapCluster, clusterData ->
            clusterData?.seerDatas?.getOrNull(0)?.let {
                val name = it.localName
                val codes = clusterData.seerDatas.map {
                    it.centerId
                }.joinToString(",")
                val level = clusterOverlay?.getLevel(clusterData.level.toChar()) ?: ""
                LocationWorksActivity.launch(mContext, name, codes, level)
            }
        }
    }


    private fun checkMyLocationEnabled() {
        // Does nothing before the map is ready. It is called both from onMapReady and after
        // permission is granted, so whichever comes later enables the layer.
        map ?: return
        if (!PermissionUtil.hasLocationPermission(requireContext())) {
            return
        }
        // Returns unless fine or coarse location is actually granted.
        if (PermissionChecker.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            PermissionChecker.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        map?.isMyLocationEnabled = true
        // The built-in my-location button is hidden, and recentering goes through tvCenter.
        map?.uiSettings?.isMyLocationButtonEnabled = false
    }

    private fun requestStorageLocation() {
        // Reads the stored location without needing permission, which is why tvCenter uses it in
        // both branches.
        val location = ZMapSdk.getStorageLocation()
        moveCamera(location)
        mLocationLay?.changeLocalLocationSource(location.lat, location.lng)
    }

    private fun requestCurrentLocation() {
        if (!PermissionUtil.hasLocationPermission(mContext)) {
            return
        }
        // The coroutine runs only while the fragment is at least resumed, and it suspends when the
        // fragment falls below that state.
        lifecycleScope.launchWhenResumed {
            val location = ZMapSdk.getCurrentLocation(requireContext())
            moveCamera(location)
            mLocationLay?.changeLocalLocationSource(location.lat, location.lng)
        }
    }

    private fun moveCamera(location: ZLocation) {
        val cu: CameraUpdate
        // Measured from the current camera target. If map is null the origin becomes (0.0, 0.0),
        // but animateCamera is then a no-op anyway. For example, a target 150 m away leaves the
        // camera still, while 250 m animates to that point at zoom 14.
        val distance = DistanceCalculator.computeDistanceBetween(
            LatLng(map?.cameraPosition?.target?.latitude ?: 0.0,
                map?.cameraPosition?.target?.longitude ?: 0.0
            ),
            LatLng(location.lat, location.lng)
        )
        if (distance > 200) {// 200米误差,就移动摄像头
            cu = CameraUpdateFactory.newLatLngZoom(
                LatLng(location.lat, location.lng),
                14f
            )
            // 设置放大级别
            map?.animateCamera(cu)
        }
    }

    override fun onResume() {
        super.onResume()
        // The style is reapplied on each resume, so a skin change made elsewhere shows on return.
        updateMapSkin()
    }

    private fun updateMapSkin() {
        // Dark skin loads the night style from a raw resource, and null restores the default
        // style.
        if (isDarkSkin()) {
            map?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    mContext,
                    R.raw.mapstyle_night_hms
                )
            )
        } else {
            map?.setMapStyle(null)
        }
    }

}
