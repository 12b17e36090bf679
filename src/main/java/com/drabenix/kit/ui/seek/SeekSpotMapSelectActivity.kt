/*
 * Lets the user pick a place on a Huawei map and returns it to the caller as a result. Once the
 * map is ready, each camera move records the centre in mapLocation and tells the cluster overlay,
 * which loads nearby seek spots from the view model for the visible bounds. Tapping the map, or
 * picking a search result or history entry, goes through selectLocation: it places a pin, opens
 * the bottom sheet and fills in the address. The create button returns selectedLocation under
 * INTENT_RESULT_LOCATION. map stays null until onMapReady, so earlier map calls do nothing through
 * the safe calls.
 */
package com.drabenix.kit.ui.seek

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.valsanor.basemode.log.PLog
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.kit.map.cluster.ZClusterOverlayCallback
import com.norsarex.map.ZMapSdk
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityMapSpotSelectBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.SeekHelper
import com.drabenix.kit.ui.map.cluster.ClusterOverlay
import com.drabenix.kit.util.PermissionUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Receives onMapReady itself as the OnMapReadyCallback, so the map is set up only after the
 * fragment's async request finishes.
 */
class SeekSpotMapSelectActivity : BaseCommunityActivity<ZActivityMapSpotSelectBinding>(), OnMapReadyCallback {

    private var mSupportMapFragment: SupportMapFragment? = null
    private var map: HuaweiMap? = null
    /**
     * The single pin for the chosen point. Each new selection replaces it; a cluster click removes
     * it, and so does hiding the sheet after it settles.
     */
    private var locationMarker: Marker? = null

    /**
     * Looked up on first use. BottomSheetBehavior.from throws if bottomSheet is not a
     * CoordinatorLayout child with a bottom-sheet behavior.
     */
    val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(mBinding.bottomSheet)
    }

    /**
     * Scoped to this activity, so nearby-spot requests from the cluster callback share one
     * instance across configuration changes.
     */
    internal val seekStarViewModel: SeekSpotViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // request the map from the layout's map fragment
        val fragment = supportFragmentManager.findFragmentById(R.id.support_map_fragment)
        // The map is requested only when the fragment is a SupportMapFragment; otherwise
        // onMapReady never runs and map stays null.
        if (fragment is SupportMapFragment) {
            mSupportMapFragment = fragment
            fragment.getMapAsync(this)
        }
    }

    override fun initView() {
        super.initView()
        initBottomBehavior()
        initHistoryRecycler()
        initResultRecycler()

        // Gaining focus opens the search panel with history showing; losing focus hides the whole
        // panel.
        mBinding.tvSearch.setOnFocusChangeListener { _, hasFocus ->
            mBinding.clSearch.visibility = if (hasFocus) View.VISIBLE else View.GONE
            if (hasFocus) {
                mBinding.clSearchHistory.visibility = View.VISIBLE
                mBinding.clSearchResult.visibility = View.GONE
            }
        }
        mBinding.tvSearch.addTextChangedListener(object : TextWatcher {
            // Held by the watcher so that at most one lookup is running at a time.
            private var searchJob: Job? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty keyword still starts a lookup. Clearing the text from the cancel button
            // does too, but its result lands in the hidden result list.
            override fun afterTextChanged(s: Editable?) {
                val keyword = mBinding.tvSearch.text.toString()
                if (keyword.isEmpty()) {
                    mBinding.clSearchHistory.visibility = View.VISIBLE
                    mBinding.clSearchResult.visibility = View.GONE
                } else {
                    mBinding.clSearchHistory.visibility = View.GONE
                    mBinding.clSearchResult.visibility = View.VISIBLE
                }
                // Cancelling first stops an older lookup from overwriting newer results. For
                // example, typing "ab" then "abc" cancels the "ab" job before "abc" starts.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    // Passes mapLocation, the last camera target, which is (0,0) until the camera
                    // first changes.
                    val searchResult = ZMapSdk.autoComplete(mContext, keyword, mapLocation)
                    // The map search may not stop on cancel, so a replaced lookup ends here.
                    ensureActive()
                    resultAdapter.setList(searchResult)
                }
            }
        })
    }


    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Clearing the text fires afterTextChanged, and clearing focus hides clSearch through the
        // focus listener.
        mBinding.cannelTv.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            mBinding.tvSearch.setText("")
            mBinding.tvSearch.clearFocus()
        }
        // With location permission the camera goes to the device position; otherwise it falls back
        // to the stored location.
        mBinding.tvCenter.setOnClickListener {
            lifecycleScope.launch {
                val granted = PermissionUtil.checkLocationPermission(mContext)
                if (granted) {
                    requestCurrentLocation()
                } else {
                    requestStorageLocation()
                }
            }
        }
        // Does nothing until a location has been selected. The ZLocation is returned as an intent
        // extra and the activity closes.
        mBinding.tvCreate.setOnClickListener {
            selectedLocation?.let {
                val data = Intent()
                data.putExtra(INTENT_RESULT_LOCATION, it)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // The reverse-geocode result here is not used; only mapLocation and the cluster overlay
        // are updated.
        map.setOnCameraChangeListener {
            ZLog.log("OnCameraChange: $it")
            mapLocation = ZLocation(it.target.latitude, it.target.longitude)
            lifecycleScope.launch {
                ZMapSdk.reverseGeocode(mapLocation)
            }
            //通知管理器camera的变化
            clusterOverlay?.notifyCameraChange(it)
        }
        // A tap selects the point without moving the camera, because autoMove defaults to false.
        map.setOnMapClickListener {
            selectLocation(ZLocation(it.latitude, it.longitude))
        }

        // Both calls animate the camera. If location permission is held, the current-location move
        // finishes later and overrides the stored one.
        requestStorageLocation()
        requestCurrentLocation()

        if (themeViewModel.isDarkMode()) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle_night_hms));
        }

        // Map labels follow the app's language rather than the device's.
        map.setLanguage(LanguageUtils.getAppContextLanguage().language)

        // the third constructor parameter keeps its default value
        clusterOverlay = ClusterOverlay(mContext, map, callback = object : ZClusterOverlayCallback {
            // Only the two bound strings are used; level is ignored. A failed request returns an
            // empty list, so no spots are drawn.
            override suspend fun onClusterOverlayUpdate(
                lowerLeftLngLat: String,
                upperRightLngLat: String,
                level: String
            ): List<NearbyWorkData> {
                val spotList = seekStarViewModel.getNearlySeekSpotList(lowerLeftLngLat, upperRightLngLat)
                if (spotList is HttpResult.Success) {
                    val origins = spotList.value.originList
                    return origins.map {
                        // Each spot is wrapped with its id in two fields, a blank string and the
                        // constant 1. The original spot is attached as seekSpotData so the click
                        // handler can read it back.
                        NearbyWorkData(
                            it.id,
                            "",
                            it.longitude,
                            it.latitude,
                            it.id,
                            1,
                            image = it.cover
                        ).also { data ->
                            data.seekSpotData = it
                        }
                    }
                } else {
                    return arrayListOf()
                }

            }
        }, lifecycleScope = lifecycleScope);
        // Shows details for the first item of the clicked cluster; clusters whose first item has
        // no seekSpotData do nothing. The pin is removed, but selectedLocation keeps its previous
        // value.
        clusterOverlay?.setOnClusterClickListener { _, cluster ->
            if (cluster != null) {
                val detail = cluster.seerDatas?.getOrNull(0)
                val seekSpotData = detail?.seekSpotData // 取出点位的数据
                if (seekSpotData != null) {
                    expandBottomSheet()
                    mBinding.clDetail.visibility = View.VISIBLE
                    mBinding.clEmpty.visibility = View.GONE
                    SeekHelper.bindCover(mBinding.ivCover, seekSpotData)
                    SeekHelper.bindTitle(mBinding.tvTitle, seekSpotData)
                    SeekHelper.bindWantCount(mBinding.tvPeopleCount, seekSpotData)
                    SeekHelper.bindWorksCount(mBinding.tvWorksCount, seekSpotData)
                    SeekHelper.bindAddress(mBinding.tvAddress, seekSpotData)

                    locationMarker?.remove()
                }
            }
        }
    }

    var mapLocation: ZLocation = ZLocation(0.0, 0.0)
    /**
     * Null until a tap or a list pick; the create button returns nothing while it is null.
     */
    private var selectedLocation: ZLocation? = null
    private lateinit var historyAdapter: BaseQuickAdapter<ZLocation, BaseViewHolder>
    private lateinit var resultAdapter: BaseQuickAdapter<ZLocation, BaseViewHolder>
    /**
     * Created in onMapReady; camera callbacks reach it through safe calls.
     */
    private var clusterOverlay: ClusterOverlay? = null


    /**
     * Sets selectedLocation at once, before the reverse geocode finishes. A result taken
     * immediately may therefore still lack its title and address.
     */
    private fun selectLocation(location: ZLocation, autoMove: Boolean = false) {
        locationMarker?.remove()
        locationMarker = map?.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(LatLng(location.lat, location.lng))
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_map_location
                    )
                )
        )
        expandBottomSheet()

        lifecycleScope.launch {
            mBinding.clDetail.visibility = View.GONE
            mBinding.clEmpty.visibility = View.VISIBLE
            // An empty title means the location came from a map tap. The geocoded title and
            // address are written into the passed object itself, so a list item shown again keeps
            // them.
            if (location.title.isEmpty()) {
                val address = ZMapSdk.reverseGeocode(location)
                location.title = address.title
                location.address = address.address
                mBinding.tvEmptyAddress.text = location.address
            } else {
                mBinding.tvEmptyAddress.text = location.address
            }
        }
        if (autoMove) {
            moveCamera(location)
        }
        this.selectedLocation = location;
    }

    /**
     * After a 100 ms pause, makes the sheet non-hideable with automatic peek height (-1) and
     * expands it.
     */
    private fun expandBottomSheet() {
        lifecycleScope.launch {
            delay(100)
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.peekHeight = -1
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun moveCamera(location: ZLocation) {
        // Skips the animation only when both coordinates exactly equal the current target. With a
        // null map both tests are true, but animateCamera on null does nothing.
        if (map?.cameraPosition?.target?.latitude != location.lat
            || map?.cameraPosition?.target?.longitude != location.lng
        ) {
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(LatLng(location.lat, location.lng), 14f)
            map?.animateCamera(cameraUpdate)
        }
    }

    private fun initBottomBehavior() {
        // The sheet starts hidden with zero peek; expandBottomSheet turns hiding off when content
        // is shown.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.peekHeight = 0

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Set by onSlide and only logged; it does not drive any behaviour.
            var state: Int = 0;
            var stateStr = "null"
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        stateStr = "STATE_COLLAPSED"
                        // Hiding is turned back on so the user can swipe the sheet away from the
                        // collapsed state.
                        bottomSheetBehavior.isHideable = true
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> stateStr = "STATE_DRAGGING"
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        stateStr = "STATE_EXPANDED"
                        // Moves llCenter up by the sheet's distance from the bottom so it stays
                        // above the sheet. For example, a height of 2000 and a top of 1400 give
                        // -600.
                        mBinding.llCenter.translationY =
                            (bottomSheet.top - mBinding.coordinatorLayout.height).toFloat()

                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // The pin is removed only when the hide follows a settling animation, as
                        // when the user dismisses the sheet.
                        if (stateStr == "STATE_SETTLING") {
                            PLog.e("onStateChanged  locationMarker?.remove()")
                            locationMarker?.remove()
                        }
                        stateStr = "STATE_HIDDEN"
                        bottomSheetBehavior.isHideable = true
                        // Zero peek keeps the sheet fully off screen until the next
                        // expandBottomSheet.
                        bottomSheetBehavior.peekHeight = 0
                    }
                    BottomSheetBehavior.STATE_SETTLING -> stateStr = "STATE_SETTLING"
                }
                PLog.e("onStateChanged state= $stateStr")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                PLog.e("BottomSheetDemo", "slideOffset:$slideOffset")
                PLog.e("onSlide state= $state")
                mBinding.llCenter.translationY =
                    (bottomSheet.top - mBinding.coordinatorLayout.height).toFloat()

                // With a height of 1800, a top below 600 gives 0 and a top within 30dp of the
                // bottom gives 1; anything else gives 2.
                if (bottomSheet.top < mBinding.coordinatorLayout.height / 3) {
                    state = 0 // STATE_EXPANDED
                } else if (bottomSheet.top > mBinding.coordinatorLayout.height - resources.getDimension(
                        R.dimen.b_dp_30
                    )
                ) {
                    state = 1 // STATE_HIDDEN
                } else {
                    state = 2 // STATE_HALF_EXPANDED
                }
            }
        })
    }

    private fun initHistoryRecycler() {
        // The history list lives only in memory and is filled only by result picks. The delete
        // icon is always hidden.
        historyAdapter = object : BaseQuickAdapter<ZLocation, BaseViewHolder>(R.layout.z_layout_item_search_seek_spot_history) {
            override fun convert(holder: BaseViewHolder, item: ZLocation) {
                holder.setText(R.id.tv_title, item.title)
                holder.setGone(R.id.iv_delete, true)
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    // Moves the camera to the entry, then closes search through the cancel
                    // button's handler.
                    selectLocation(item, true)
                    mBinding.cannelTv.performClick()
                }
            }
        }
        mBinding.recyclerHistory.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerHistory.adapter = historyAdapter
    }

    private fun initResultRecycler() {
        resultAdapter = object : BaseQuickAdapter<ZLocation, BaseViewHolder>(R.layout.z_layout_item_search_seek_spot) {
            override fun convert(holder: BaseViewHolder, item: ZLocation) {
                holder.setText(R.id.tv_location_name, item.title)
                holder.setText(R.id.tv_location_detail, item.address)
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    selectLocation(item, true)
                    // Inserted at the front with no duplicate check, so picking the same result
                    // twice lists it twice.
                    historyAdapter.addData(0,item)
                    mBinding.cannelTv.performClick()
                }
            }
        }
        mBinding.recyclerResult.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerResult.adapter = resultAdapter
    }

    internal fun requestStorageLocation() {
        // Moves to ZMapSdk's stored location; the call itself does not ask for permission.
        moveCamera(ZMapSdk.getStorageLocation())
    }

    internal fun requestCurrentLocation() {
        // Without permission this returns quietly; it never asks the user.
        if (!PermissionUtil.hasLocationPermission(mContext)) return
        lifecycleScope.launch {
            val location = ZMapSdk.getCurrentLocation(mContext)
            moveCamera(location)
        }
    }


    override fun onBackPressed() {
        // While the search panel is open, back closes it instead of leaving the activity.
        if (mBinding.clSearch.visibility == View.VISIBLE) {
            mBinding.cannelTv.performClick()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Extra key under which the chosen ZLocation is returned to the caller.
         */
        const val INTENT_RESULT_LOCATION = "intent_result_location"
    }
}
