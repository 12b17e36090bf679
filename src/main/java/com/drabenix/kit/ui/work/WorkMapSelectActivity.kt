/*
 * Shows a Huawei map on which the user picks a place, then finishes with either a ZLocation under
 * INTENT_RESULT_LOCATION or a SeekSpotData under INTENT_RESULT_SEEK_SPOT. getIntent may carry a
 * preset point, which initArgs reads and onMapReady selects. With no preset, onMapReady moves the
 * camera to the stored location and then to the current location. Every selection goes through
 * selectLocation. It moves the single marker and, in one cancellable coroutine, rebuilds poiList:
 * the reverse-geocoded chosen point first, then nearby places, all shown by mAdapter. A row tap,
 * the user's saved address, a search result or a result from the always-address screen each end
 * the activity through finishActivityWithLocation or finishActivityWithSeekSpot.
 */
package com.drabenix.kit.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.common.util.DistanceCalculator
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import com.norsarex.community.vm.AddressViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.map.ZMapSdk
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityMapWorkSelectBinding
import com.drabenix.astronet.util.yyUtil.CustomEditTextCenterPopup
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.map.AddressSearchPopView
import com.drabenix.kit.ui.map.UserAddressAlwaysActivity
import com.drabenix.kit.util.PermissionUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so the SupportMapFragment found in onCreate can hand the map back
 * through onMapReady.
 */
class WorkMapSelectActivity : BaseCommunityActivity<ZActivityMapWorkSelectBinding>(),
    OnMapReadyCallback {

    /**
     * The private keys carry presets from getIntent to initArgs. The public keys name the result
     * extras, and alwaysAddressLauncher also uses them to read what UserAddressAlwaysActivity
     * returns.
     */
    companion object {
        const val INTENT_RESULT_LOCATION = "intent_result_location"
        const val INTENT_RESULT_SEEK_SPOT = "intent_result_seek_spot"
        private const val INTENT_KEY_LOCATION = "intent_key_location"
        private const val INTENT_KEY_SEEK_SPOT = "intent_key_seek_spot"

        /**
         * 选择地点页面
         *
         * location seekSpotData 预先选中的位置
         *
         */
        fun getIntent(context: Context, location: ZLocation? = null, seekSpotData: SeekSpotData? = null): Intent {
            // Each extra is added only when its argument is non-null, so a missing preset leaves
            // the matching field null after initArgs.
            return Intent(context, WorkMapSelectActivity::class.java).apply {
                location?.let { putExtra(INTENT_KEY_LOCATION, it) }
                seekSpotData?.let { putExtra(INTENT_KEY_SEEK_SPOT, it) }
            }
        }
    }

    /**
     * Holds the one marker for the current selection; selectLocation removes it before adding the
     * next.
     */
    private var locationMarker: Marker? = null
    lateinit var mAdapter:BaseQuickAdapter<LocationUIData, BaseViewHolder>
    private var mSupportMapFragment: SupportMapFragment? = null
    /**
     * Null until onMapReady, so zoom, marker and camera calls made before then do nothing through
     * the safe calls.
     */
    private var map: HuaweiMap? = null
    internal var preLocation: ZLocation? = null
    internal var preSeekSpot: SeekSpotData? = null
    private val seekStarViewModel: SeekSpotViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Tracks the camera centre through the camera-change listener and starts at 0,0 until the
     * first change; clickSearch passes it to the search popup.
     */
    private var mapLocation: ZLocation = ZLocation(0.0, 0.0)
    /**
     * Backing list for mAdapter: index 0 is the selected point (special), and the entries after it
     * are nearby results.
     */
    internal val poiList = mutableListOf<LocationUIData>()
    /**
     * Coroutine of the latest selection; a new selection cancels it so an older lookup cannot
     * overwrite the list.
     */
    private var selectJob: Job? = null
    /**
     * Set on the first map tap and never reset, so after a tap the preset is no longer used for
     * the main row.
     */
    private var userPicked = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportFragmentManager.findFragmentById(R.id.support_map_fragment) as? SupportMapFragment)?.let {
            mSupportMapFragment = it
            it.getMapAsync(this)
        }
    }


    override fun initArgs() {
        super.initArgs()
        intent.getSerializableExtra(INTENT_KEY_LOCATION)?.let { preLocation = it as ZLocation }
        intent.getSerializableExtra(INTENT_KEY_SEEK_SPOT)?.let { preSeekSpot = it as SeekSpotData }
    }

    override fun initView() {
        super.initView()
        // Without location permission the prompt replaces the list; both views are toggled
        // together here and in every handler below.
        if (PermissionUtil.hasLocationPermission(mContext)) {
            mBinding.clNoPermission.visibility = View.GONE
            mBinding.recycler.visibility = View.VISIBLE
        } else {
            mBinding.clNoPermission.visibility = View.VISIBLE
            mBinding.recycler.visibility = View.GONE
        }
        // mAdapter is lateinit and selectLocation's coroutine calls setList on it, so it has to be
        // assigned before any selection fills the list.
        initRecycler()
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Only moves the camera to the stored location; the marker and list stay as they are.
        mBinding.tvCenter.setOnClickListener {
            requestStorageLocation()
        }
        mBinding.tvBigger.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        mBinding.tvSmaller.setOnClickListener {
            map?.animateCamera(CameraUpdateFactory.zoomOut())
        }

        // Dismisses the prompt without granting anything; the list is shown anyway.
        mBinding.ivClose.setOnClickListener {
            mBinding.clNoPermission.visibility = View.GONE
            mBinding.recycler.visibility = View.VISIBLE
        }
        mBinding.llSearch.setOnClickListener {
            clickSearch()
        }

        mBinding.tvPermission.setOnClickListener {
            lifecycleScope.launch {
                // 检查权限
                if (PermissionUtil.checkLocationPermission(mContext)) {
                    requestCurrentLocation()

                    mBinding.clNoPermission.visibility = View.GONE
                    mBinding.recycler.visibility = View.VISIBLE
                    return@launch
                }
            }
        }
        mBinding.clUserAddressList.setOnClickListener {
            alwaysAddressLauncher.launch(UserAddressAlwaysActivity.getIntent(mContext))
        }
    }

    /**
     * Both callbacks end this activity, so a pick in the search popup is returned directly rather
     * than placed on the map.
     */
    private fun clickSearch(){
        val view = AddressSearchPopView(
            this, seekStarViewModel, addressViewModel, mapLocation,
            object : AddressSearchPopView.OnSearchCallback {
                override fun onLocationSelected(location: ZLocation) {
                    finishActivityWithLocation(location)
                }

                override fun onSeekSpotSelected(seekSpot: SeekSpotData) {
                    finishActivityWithSeekSpot(seekSpot)
                }
            })
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                view
            ).show()
    }

    private fun finishActivityWithLocation(location: ZLocation) {
        val intent = Intent()
        // Mutates the passed object, filling each empty field from the other. Example: title ""
        // and address "A St" gives title "A St" and address "A St".
        location.apply {
            //用户未填的位置信息  使用默认的地址
            title =  title.ifEmpty { address }
            address =  address.ifEmpty { title }
        }
        intent.putExtra(INTENT_RESULT_LOCATION, location)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun finishActivityWithSeekSpot(seekSpotData: SeekSpotData) {
        val intent = Intent().apply {
            putExtra(INTENT_RESULT_SEEK_SPOT, seekSpotData)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // 用户地址显示
            val locationEntity = addressViewModel.getUserLocationLimit()
            if (locationEntity != null){
                mBinding.clUserLocation.visibility = View.VISIBLE
                mBinding.ivUserLocation.visibility = if (locationEntity.seekSpot == null) View.GONE else View.VISIBLE
                mBinding.tvUserLocation.text = locationEntity.location
                mBinding.clUserLocation.setOnClickListener {
                    locationEntity.seekSpot?.apply {
                        finishActivityWithSeekSpot(this)
                        return@setOnClickListener
                    }

                    finishActivityWithLocation(locationEntity.zLocation)
                }
            }else{
                mBinding.clUserLocation.visibility = View.GONE
            }
        }
    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        map = huaweiMap
        huaweiMap.run {
            // Only records the camera centre for the search popup; moving the camera never changes
            // the selection.
            setOnCameraChangeListener {
                ZLog.log("OnCameraChange: $it")
                mapLocation = ZLocation(it.target.latitude, it.target.longitude)
            }
            setOnMapClickListener {
                userPicked = true
                selectLocation(ZLocation(it.latitude, it.longitude))
            }
            // If both presets exist, the second selectLocation cancels the first one's job and
            // replaces its marker.
            preLocation?.let {
                selectLocation(it,true)
            }
            preSeekSpot?.let {
                selectLocation(
                    ZLocation(it.latitude, it.longitude)
                    ,true)
            }

            // Moves to the stored location first. requestCurrentLocation then returns at once
            // without permission, so in that case nothing is selected and the list stays empty.
            if (preLocation == null && preSeekSpot == null){
                requestStorageLocation()
                requestCurrentLocation()
            }
            if (themeViewModel.isDarkMode()){
                setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        this@WorkMapSelectActivity,
                        R.raw.mapstyle_night_hms
                    )
                )
            }
            // The map language uses the language code of the app language.
            setLanguage(LanguageUtils.getAppContextLanguage().language)


        }

    }

    /**
     * The marker and the optional camera move happen at once. Geocoding and the nearby search run
     * in selectJob, and after each of those suspending calls ensureActive stops a superseded job
     * before it touches poiList.
     */
    private fun selectLocation(location: ZLocation, autoMove:Boolean = false){
        locationMarker?.remove()
        locationMarker = map?.addMarker(
            MarkerOptions().anchor(0.5f, 0.5f)
                .position(LatLng(location.lat, location.lng))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location))
        )


        selectJob?.cancel()
        selectJob = lifecycleScope.launch {
            val reverseLocation = ZMapSdk.reverseGeocode(location)
            ensureActive()

            // poiList is empty only until the first selection has filled it, so only the first
            // selection with a preset location or seek spot, before any map tap, keeps that
            // preset. For a preset location, the reverse-geocoded address is written into
            // preLocation itself.
            val mainItem = if (!userPicked && poiList.isEmpty() && (preLocation != null || preSeekSpot != null)){
                // 预先选定的点使用逆编码得到的地址
                LocationUIData(
                    preLocation?.apply { address = reverseLocation.address },
                    preSeekSpot,
                    special = true,
                    aliasEnable = true
                )
            } else{
                // Clearing the title makes the row fall back to the com_location_now string in
                // convert, with the geocoded address as its detail.
                reverseLocation.title = ""
                LocationUIData(location = reverseLocation, special = true, aliasEnable = true)
            }
            // The list is set once with only the main row, so the chosen point appears before the
            // nearby search returns.
            poiList.clear()

            poiList.add(mainItem)
            mAdapter.setList(poiList)

            // 推荐列表
            val list = ZMapSdk.searchNearby(
                mContext,
                ZLocation(mainItem.getLat(), mainItem.getLng())
            ).toMutableList()
            ensureActive()

            // 原选中与邻近有重复删除
            list.removeIf {
                 mainItem.location?.title == it.title
            }
            // Nearby rows are not special and get no alias button, so tapping one returns its
            // location as it is.
            poiList.addAll(list.map { LocationUIData(it, seekSpotData = null, special = false, aliasEnable = false) })

            mAdapter.setList(poiList)

        }

        // moveCamera animates only when the target is more than 200 m from the current camera
        // centre.
        if (autoMove) moveCamera(location)

    }


    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts. A location result is handled first; if a seek spot is also present, it
     * sets the result again before the finish takes effect.
     */
    private val alwaysAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        val resultCode = result.resultCode
        val data = result.data

        if (resultCode == RESULT_OK && data != null) {
            val location = data.getSerializableExtra(INTENT_RESULT_LOCATION) as? ZLocation
            // Handle the selected location
            location?.also { finishActivityWithLocation(it) }

            val seekSpotData = data.getSerializableExtra(INTENT_RESULT_SEEK_SPOT) as? SeekSpotData
            seekSpotData?.also { finishActivityWithSeekSpot(it) }

        }

    }




    /**
     * Only moves the camera and never selects; moveCamera skips the move when the stored point is
     * within 200 m.
     */
    private fun requestStorageLocation() {
        ZMapSdk.getStorageLocation().apply {
            moveCamera(this)
        }
    }

    /**
     * Returns quietly without permission. Otherwise the fetched location becomes the selection and
     * the camera follows it.
     */
    internal fun requestCurrentLocation() {
        if (!PermissionUtil.hasLocationPermission(mContext)) return

        lifecycleScope.launch {
            ZMapSdk.getCurrentLocation(mContext).also {
                selectLocation(it, true)
            }
        }
    }

    /**
     * 地图相机移动到指定位置
     */
    private fun moveCamera(zLocation: ZLocation) {
        // The camera target falls back to 0,0 when map is null. Example: a target 150 m away
        // leaves the camera and zoom unchanged, while one 5 km away animates to it at zoom 14.
        val lat = map?.cameraPosition?.target?.latitude ?: 0.0
        val lng = map?.cameraPosition?.target?.longitude ?: 0.0
        val from = LatLng(lat, lng)
        val to = LatLng(zLocation.lat, zLocation.lng)

        val dis = DistanceCalculator.computeDistanceBetween(from, to)
        if (dis > 200) {

            CameraUpdateFactory.newLatLngZoom(
                LatLng(zLocation.lat, zLocation.lng),
                14f
            )
                ?.also {
                    map?.animateCamera(it)
                }
        }
    }

    /**
     * One list row. It may hold a location, a seek spot or both. special marks the selected point,
     * and alias is the user's custom title, changed in place by showAliasDialog.
     */
    data class LocationUIData(
        val location: ZLocation? = null,
        val seekSpotData: SeekSpotData? = null,
        // 是否是选中点的条目
        val special: Boolean = false,
        val aliasEnable: Boolean,
        var alias: String = ""
    ){
        /**
         * Falls back from the location to the seek spot, and to 0.0 when both are null.
         */
        fun getLat(): Double {
            return location?.lat ?: seekSpotData?.latitude ?: 0.0
        }

        fun getLng(): Double {
            return location?.lng ?: seekSpotData?.longitude ?: 0.0
        }

    }


    private fun initRecycler(){
        mAdapter = object :
            BaseQuickAdapter<LocationUIData, BaseViewHolder>(R.layout.z_layout_item_map_poi_select) {

            // Title order is alias, then location title, then seek-spot name, then the
            // com_location_now string. Each step applies only when the previous one is empty.
            override fun convert(holder: BaseViewHolder, item: LocationUIData) {
                // 标题
                val title =
                    item.alias.ifEmpty { item.location?.title ?: "" }
                    .ifEmpty { item.seekSpotData?.name ?: "" }
                    .ifEmpty { getString(R.string.com_location_now) }
                holder.setText(
                    R.id.tv_location_name,
                    title
                )


                // 地址
                val address = item.location?.address
                    ?: item.seekSpotData?.location?.ifEmpty { null }
                    ?: getString(R.string.com_location_empty)

                holder.setText(
                    R.id.tv_location_detail,
                    address
                )


                // The customize button appears only on rows with aliasEnable, which in this code
                // is the main row.
                holder.setGone(
                    R.id.tv_customize,
                    !item.aliasEnable
                )

                // 背景
                if (item.special){
                    holder.setBackgroundResource(
                        R.id.cl_item,
                        R.color.bg_user_color_start_95
                    )
                }else{
                    holder.setBackgroundResource(
                        R.id.cl_item,
                        R.color.transparent
                    )
                }

                // 图标
                if(item.seekSpotData != null){
                    val rsg = if (isDarkSkin()) {
                        R.drawable.com_ic_strargazing_night
                    } else {
                        R.drawable.com_ic_strargazing
                    }
                    holder.setImageResource(R.id.image_view, rsg)

                } else{
                    holder.setImageResource(R.id.image_view, R.drawable.ic_loaction_pick)
                }


                // Listeners are set again on every bind so they capture the item currently bound
                // to this holder.
                val tvCustomize = holder.getView<TextView>(R.id.tv_customize)
                tvCustomize.setOnClickListener {
                    showAliasDialog(
                        item
                    )
                }

                val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
                clItem.setOnClickListener {
                    // Nearby rows return their location directly, ignoring any alias.
                    if (!item.special){
                        item.location?.also { finishActivityWithLocation(it) }
                        return@setOnClickListener
                    }

                    // On the main row a seek spot takes precedence over the location.
                    item.seekSpotData?.also {
                        finishActivityWithSeekSpot(it)
                        return@setOnClickListener
                    }

                    item.location?.also {
                        //用户未填的位置信息  使用默认的地址
                        it.title =  item.alias.ifEmpty { it.title }.ifEmpty { it.address }
                        it.address =  it.address.ifEmpty { it.title }
                        if (it.title.isEmpty() && it.address.isEmpty()) return@setOnClickListener
                        finishActivityWithLocation(it)
                    }
                }
            }
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mAdapter
    }


    /**
     * 弹出编辑框
     */
    private fun showAliasDialog(
        locationUIData: LocationUIData
    ) {
        val popup = CustomEditTextCenterPopup(
            this,
            getString(R.string.com_publish_location_pick_customize_title),
            getString(R.string.com_publish_location_pick_customize_hint),
            "adress"
        )
        popup.setSubmitListener(object : CustomEditTextCenterPopup.OnSubmitListener {
            override fun onSubmit(value: String?) {

                // A null value clears the alias. Resetting the list rebinds every row, so the
                // title falls back again when the alias is empty.
                locationUIData.apply { alias = value ?: "" }

                mAdapter.setList(poiList)
            }

            override fun onCancel() {}

        })
        XPopuptwo.Builder(this)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoCloseSoftInput(true)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .asCustom(
                popup
            ).show()

    }



}
