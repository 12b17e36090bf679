/*
 * Shows a map of nearby seek spots with a bottom sheet that holds either a list of the spots in
 * view or the detail of one spot. Once the map is ready, a cluster overlay asks its callback for
 * spots inside the visible bounds; the callback fills the list adapter and returns cluster items.
 * Taps on a cluster, a list row or a search result all call getSeekSpotDetail, and the detail
 * LiveData observer switches the sheet to the detail panel. When launched with a spot, the screen
 * runs in single-spot mode: the camera centres on that spot, search is hidden and the clusters
 * show only that spot.
 */
package com.drabenix.kit.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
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
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.AddressViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.kit.map.cluster.ZClusterOverlayCallback
import com.norsarex.map.ZMapSdk
import com.norsarex.map.util.MapApp
import com.norsarex.map.util.NavigationUtil
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityNearbySeekSpotBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.SeekHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.map.cluster.ClusterOverlay
import com.drabenix.kit.ui.seek.SeekSpotWorksActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.util.PermissionUtil
import com.drabenix.kit.util.ZPopUtil
import kotlinx.coroutines.launch

/**
 * getMapAsync in onCreate hands the map to onMapReady, so map, mLpOverlay and clusterOverlay stay
 * null until then, which is why they are reached through safe calls.
 */
class NearbySeekSpotActivity :
    BaseCommunityActivity<ZActivityNearbySeekSpotBinding>(),
    OnMapReadyCallback {

    companion object {
        private const val INTENT_KEY_SEEK_SPOT = "intent_key_seek_spot"
        private const val INTENT_KEY_ENABLE_LIGHT = "intent_key_enable_light"

        /**
         * Passing seekSpotData opens single-spot mode. A null enableLight puts no extra, so
         * initArgs falls back to false, the same as the default.
         */
        fun launch(context: Context, seekSpotData: SeekSpotData? = null, enableLight: Boolean? = false) {
            val intent = Intent(context, NearbySeekSpotActivity::class.java)
            seekSpotData?.let { intent.putExtra(INTENT_KEY_SEEK_SPOT, it) }
            enableLight?.let { intent.putExtra(INTENT_KEY_ENABLE_LIGHT, it) }
            context.startActivity(intent)
        }
    }

    private var mSupportMapFragment: SupportMapFragment? = null
    private var map: HuaweiMap? = null
    /**
     * A non-null value switches the screen into single-spot mode. It is read by initView,
     * initData, onMapReady, the detail observer and the cluster callback.
     */
    var preSeekSpot: SeekSpotData? = null
    private var enableLight = false
    private var clusterOverlay: ClusterOverlay? = null
    private val seekSpotViewModel: SeekSpotViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Tracks the camera centre through the camera change listener and is handed to the search pop.
     * It stays at 0,0 until the first camera change.
     */
    private var mapLocation = ZLocation(0.0, 0.0)

    private var mLpOverlay: TileOverlay? = null
    /**
     * The overlay is created with this value as its visibility, so a toggle made before the map is
     * ready still takes effect.
     */
    private var isLightPollutionOn = false

    /**
     * Lazy, so the behaviour is only looked up on first use, after mBinding exists.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(mBinding.bottomSheet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentById(R.id.support_map_fragment)
        // If the view under that id is not a SupportMapFragment, getMapAsync is never called and
        // onMapReady never runs. The zoom, centre and overlay features then do nothing.
        if (fragment is SupportMapFragment) {
            mSupportMapFragment = fragment
            mSupportMapFragment?.getMapAsync(this)
        }
    }

    override fun initArgs() {
        super.initArgs()
        intent.getSerializableExtra(INTENT_KEY_SEEK_SPOT)?.let {
            // The cast throws ClassCastException if a Serializable of another type is stored under
            // this key.
            preSeekSpot = it as SeekSpotData
        }
        enableLight = intent.getBooleanExtra(INTENT_KEY_ENABLE_LIGHT, false)
    }

    override fun initView() {
        super.initView()
        initRecycler()
        // In single-spot mode the sheet opens on the detail panel. Otherwise it opens on the list.
        mBinding.clDetail.visibility = if (preSeekSpot != null) VISIBLE else GONE
        mBinding.clList.visibility = if (preSeekSpot != null) GONE else VISIBLE
        // Hides the map action buttons unless the launch asked for them.
        mBinding.llAction.visibility = if (enableLight.not()) GONE else VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        // Runs for every detail result, whether it came from the launch spot, a list row, a
        // cluster tap or a search. The dismiss button appears only in browse mode, so single-spot
        // mode has no way back to the list.
        observeKt(seekSpotViewModel.seekSpotDetailLiveData) { data ->
            mBinding.clDetail.visibility = VISIBLE
            mBinding.clList.visibility = GONE
            mBinding.ivDismiss.visibility = if (preSeekSpot == null) VISIBLE else GONE
            mBinding.tvSeekSpotTitle.text = data.name
            mBinding.tvSeekSpotWent.visibility = if (data.isWent) VISIBLE else GONE
            mBinding.tvSeekSpotAddress.text = data.location
            mBinding.tvUserName.text = data.createUser?.nickname
            mBinding.tvWorksCount.text = "${data.postCount}"
            mBinding.tvType.text = SeekHelper.getType(getMContext(), data.typeEnum)
            bindWant(data.isWant)
            mBinding.clSeekSpotUser.setOnClickListener {
                // The user home page is opened only when the creator has a non-empty id.
                if (!data.createUser?.id.isNullOrEmpty()) {
                    UserHomeActivity.launch(getMContext(), data.createUser?.id)
                }
            }
            mBinding.clWant.setOnClickListener {
                UserHelper.checkUserLogin(getMContext()) {
                    lifecycleScope.launch {
                        // The new state is computed from data.isWant at click time. Because data
                        // is updated on success, the next click toggles it back.
                        val want = data.isWant.not()
                        when (val result = seekSpotViewModel.collect(data.id, want)) {
                            is HttpResult.Success -> {
                                // The matching row in the nearby list and the panel's `data`
                                // object are both updated here.
                                mAdapter.data.find { it.id == data.id }?.isWant = want
                                data.isWant = want
                                bindWant(want)
                                if (want){
                                    showToast(R.string.com_spot_want_success)
                                } else {
                                    showToast(R.string.com_spot_want_cancel_success)
                                }
                            }
                            is HttpResult.ApiError -> {
                                showToast(result.message)
                            }
                            else -> {}
                        }
                    }
                }
            }
            mBinding.tvDetail.setOnClickListener {
                SeekSpotWorksActivity.launch(getMContext(), data)
            }
            // The button is hidden when no navigation app is found. On click the apps are queried
            // again, so labels and apps are built from the same list.
            mBinding.tvGo.visibility = if (NavigationUtil.getAvailableNavigationApps(getMContext()).isEmpty()) GONE else VISIBLE
            mBinding.tvGo.setOnClickListener {
                val apps: List<MapApp> = NavigationUtil.getAvailableNavigationApps(getMContext())
                // map keeps the order of apps, so a label's position in the pop is also the index
                // of its app. The exhaustive when makes every MapApp value have a label.
                val labels: List<String> = apps.map { app ->
                    when (app) {
                        MapApp.GOOGLE   -> getString(R.string.square_navigation_map_google)
                        MapApp.HUAWEI   -> getString(R.string.square_navigation_map_petal)
                        MapApp.GAODE    -> getString(R.string.square_navigation_map_amap)
                        MapApp.BAIDU    -> getString(R.string.square_navigation_map_baidu)
                        MapApp.TENCENT  -> getString(R.string.square_navigation_map_tencent)
                    }
                }

                ZPopUtil.showBottomListPop(
                    getMContext(),
                    null,
                    labels
                ) { position, text ->
                    val app = apps.getOrNull(position) ?: return@showBottomListPop
                    NavigationUtil.startNavigation(
                        getMContext(),
                        app,
                        data.latitude,
                        data.longitude,
                        data.name
                    )
                }
            }

            // Locks the sheet collapsed and not draggable while the detail shows. Dismissing
            // re-enables dragging.
            updateBottomSheet(false)
        }

        // Empty listeners make the panels clickable, so taps on them are consumed and not passed
        // to the views behind.
        mBinding.clDetail.setOnClickListener { }
        mBinding.clList.setOnClickListener { }
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSearch.setOnClickListener { clickSearch() }
        mBinding.tvCenter.setOnClickListener {
            lifecycleScope.launch {
                // With location permission the camera goes to the current position. Otherwise it
                // goes to the stored location.
                if (PermissionUtil.checkLocationPermission(getMContext())) {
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

        mBinding.tvLp.setOnClickListener { clickLightPollution() }
        mBinding.ivDismiss.setOnClickListener {
            mBinding.clDetail.visibility = GONE
            mBinding.clList.visibility = VISIBLE
            updateBottomSheet(true)
        }
    }

    /**
     * In single-spot mode the title is set, the detail is requested at once and search is hidden.
     */
    override fun initData() {
        super.initData()
        preSeekSpot?.let {
            mBinding.tvTitle.text = it.name
            seekSpotViewModel.getSeekSpotDetail(it.id, it)
            mBinding.tvSearch.visibility = GONE
        }

    }

    /**
     * Styles the want button. Its unselected text colour follows the dark skin check.
     */
    private fun bindWant(isWant: Boolean) {
        if (isWant) {
            mBinding.clWant.setBackgroundResource(R.drawable.shape_corner_radius_8_red)
            mBinding.ivWant.setImageResource(R.drawable.com_ic_star_selected_new)
            mBinding.tvWant.setTextColor(ContextCompat.getColor(getMContext(), R.color.com_gradient_red_start))
        } else {
            mBinding.clWant.setBackgroundResource(R.drawable.shape_corner_radius_8_bd_around_bg)
            mBinding.ivWant.setImageResource(R.drawable.com_ic_star)
            mBinding.tvWant.setTextColor(ContextCompat.getColor(getMContext(), if (isDarkSkin()) R.color.com_text_level_3_night else R.color.com_text_level_3))
        }
    }

    /**
     * Flips the flag and the button state. mLpOverlay is null before the map is ready, in which
     * case only the flag changes until onMapReady creates the overlay.
     */
    private fun clickLightPollution() {
        isLightPollutionOn = !isLightPollutionOn
        mBinding.tvLp.isSelected = isLightPollutionOn
        mLpOverlay?.isVisible = isLightPollutionOn
    }

    private fun clickSearch() {
        // The pop receives the mapLocation held at click time. Later camera moves do not reach it.
        val popView = AddressSearchPopView(
            this,
            seekSpotViewModel,
            addressViewModel,
            mapLocation,
            object : AddressSearchPopView.OnSearchCallback {

                override fun onLocationSelected(location: ZLocation) {
                    moveCamera(location)
                }

                // Moves the camera and loads the detail, which the detail observer then shows.
                override fun onSeekSpotSelected(seekSpot: SeekSpotData) {
                    moveCamera(seekSpot.zLocation)
                    seekSpotViewModel.getSeekSpotDetail(seekSpot.id, seekSpot)
                }
            })

        // The pop is destroyed on dismiss, so each search click builds a fresh
        // AddressSearchPopView.
        XPopuptwo.Builder(getMContext())
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(popView)
            .show()
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        map.setOnCameraChangeListener { cameraPosition ->
            ZLog.log("OnCameraChange: $cameraPosition")
            // Keeps mapLocation equal to the camera centre for the next search.
            mapLocation = ZLocation(cameraPosition.target.latitude, cameraPosition.target.longitude)
            // clusterOverlay is created near the end of this method, so camera changes fired
            // before then are not forwarded.
            clusterOverlay?.notifyCameraChange(cameraPosition)
        }
        preSeekSpot?.let { seekSpot ->
            moveCamera(ZLocation(seekSpot.latitude, seekSpot.longitude))
        }
        // In browse mode the camera first goes to the stored location. It then moves again to the
        // current position once that resolves, if permission is granted.
        if (preSeekSpot == null) {
            requestStorageLocation()
            requestCurrentLocation()
        }

        if (themeViewModel.isDarkMode()) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle_night_hms))
        }
        // Passes the language code of the app locale.
        map.setLanguage(LanguageUtils.getAppContextLanguage().language)
        // The tile overlay is added at 0.36 transparency and starts visible only if the user
        // already toggled it on.
        val tiscTileProvider = LightPollution2TileProvider(getMContext())
        val overlayOption =
            TileOverlayOptions().tileProvider(tiscTileProvider)
                .transparency(0.36f)
                .visible(isLightPollutionOn)
        mLpOverlay = map.addTileOverlay(
            overlayOption
        )

        clusterOverlay = ClusterOverlay(
            getMContext(),
            map,
            0,
            object : ZClusterOverlayCallback {
                override suspend fun onClusterOverlayUpdate(
                    lowerLeftLngLat: String,
                    upperRightLngLat: String,
                    level: String
                ): List<NearbyWorkData> {
                    // A local copy lets the null check smart-cast, since the property is a mutable
                    // var.
                    val preSeekSpot = preSeekSpot
                    // In single-spot mode each bounds update returns just this one spot, with no
                    // network call, and leaves the list adapter untouched.
                    if (preSeekSpot != null) {
                        return arrayListOf<NearbyWorkData>().apply {
                            add(NearbyWorkData(
                                preSeekSpot.id,
                                "",
                                preSeekSpot.longitude,
                                preSeekSpot.latitude,
                                preSeekSpot.id,
                                1,
                                0, preSeekSpot.cover
                            ).apply {
                                seekSpotData = preSeekSpot
                            })
                        }
                    }
                    // A failed request returns an empty list and leaves the adapter holding the
                    // previous spots.
                    when (val result = seekSpotViewModel.getNearlySeekSpotList(
                        lowerLeftLngLat, upperRightLngLat,
                        ZMapSdk.getStorageLocation()
                    )) {
                        is HttpResult.Success -> {
                            // The list is replaced on every bounds update, so it mirrors the spots
                            // of the current view.
                            mAdapter.setList(result.value.originList)
                            // Each spot becomes a cluster item carrying its SeekSpotData, which
                            // the cluster click listener reads to open the detail.
                            return result.value.originList.map { seekSpot ->
                                NearbyWorkData(
                                    seekSpot.id,
                                    "",
                                    seekSpot.longitude,
                                    seekSpot.latitude,
                                    seekSpot.id,
                                    1,
                                    0, seekSpot.cover
                                ).apply {
                                    seekSpotData = seekSpot
                                }
                            }
                        }

                        else -> return arrayListOf()
                    }
                }

            },
            lifecycleScope,
            false
        )
        // A tap on a cluster opens only the first spot among its items. Nothing happens if that
        // item has no seekSpotData.
        clusterOverlay?.setOnClusterClickListener { seerItem, list ->
            list?.seerDatas?.getOrNull(0)?.seekSpotData?.apply {
                seekSpotViewModel.getSeekSpotDetail(id, this)
            }
        }

    }

    /**
     * Uses the stored location with no permission check.
     */
    fun requestStorageLocation() {
        moveCamera(ZMapSdk.getStorageLocation())
    }

    fun requestCurrentLocation() {

        // Without location permission this returns silently and the camera stays where it is.
        if (PermissionUtil.hasLocationPermission(getMContext()).not()) {
            return
        }

        // The lookup suspends inside lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            moveCamera(
                location = ZMapSdk.getCurrentLocation(getMContext())
            )
        }
    }

    // Only animate when the target is more than 200 m away from the current camera centre.
    private fun moveCamera(location: ZLocation) {
        // A null map or camera counts as 0,0, and the later animateCamera on a null map does
        // nothing. For example, a target 150 m from the centre gives no move and leaves the zoom
        // unchanged. A target 350 m away animates to it at zoom 14.
        val distance = DistanceCalculator.computeDistanceBetween(
            LatLng(map?.cameraPosition?.target?.latitude ?: 0.0, map?.cameraPosition?.target?.longitude ?: 0.0),
            LatLng(location.lat, location.lng)
        )
        if (distance > 200.0) {
            val center = CameraUpdateFactory
                .newLatLngZoom(
                    LatLng(
                        location.lat, location.lng
                    ), 14.0f)
            map?.animateCamera(center)
        }
    }

    /**
     * Set in initRecycler, called from initView. The detail observer and the cluster callback use
     * it, and any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<SeekSpotData, BaseViewHolder>

    private fun initRecycler() {
        mAdapter = object : BaseQuickAdapter<SeekSpotData, BaseViewHolder>(R.layout.z_layout_item_seek_spot) {
            override fun convert(holder: BaseViewHolder, item: SeekSpotData) {
                // Cover, title, want count, works count and address are all bound through
                // SeekHelper from the row's SeekSpotData.
                SeekHelper.bindCover(holder.getView(R.id.iv_photo), item)
                SeekHelper.bindTitle(holder.getView(R.id.tv_title), item)
                SeekHelper.bindWantCount(holder.getView(R.id.tv_people_count), item)
                SeekHelper.bindWorksCount(holder.getView(R.id.tv_works_count), item)
                SeekHelper.bindAddress(holder.getView(R.id.tv_address), item)
                // A row tap requests the detail, and the observer then swaps the list for the
                // detail panel.
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    seekSpotViewModel.getSeekSpotDetail(item.id, item)
                }
            }
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(getMContext())
        mBinding.recycler.adapter = mAdapter

    }

    /**
     * The sheet is never hideable and is collapsed on each call. Only the draggable state differs:
     * it is locked while the detail shows and freed when returning to the list.
     */
    private fun updateBottomSheet(enableExpand: Boolean) {
        bottomSheetBehavior.isDraggable = enableExpand
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = STATE_COLLAPSED
    }
}
