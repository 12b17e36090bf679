/*
 * Shows a list of users near the device, with pull-to-refresh, paged load-more, a sex filter popup
 * and a dialog that hides the user's own location. initData puts a consent dialog in front of
 * everything. It then picks a location, publishes it through UserViewModel.showNearbyLocation and
 * requests the first page. Pages come back through listInfoLiveData, whose observer builds the
 * adapter on first use and then either replaces the list or diffs it. Every list request reads the
 * shared currentLocation and filterSex fields, so these must be set before getUserList runs.
 */
package com.drabenix.kit.ui.map

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDiffCallBack
import com.norsarex.community.data.UserListType
import com.norsarex.community.data.ZLocation
import com.norsarex.community.vm.UserViewModel
import com.norsarex.map.ZMapSdk
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityNearbyUserBinding
import com.drabenix.astronet.util.yyUtil.CustomPartShadowPopupView
import com.drabenix.astronet.util.yyUtil.CustomPartShadowPopupView.SelectorBean
import com.drabenix.astronet.util.yyUtil.EnergyDialog
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.ZEmptyView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class NearbyUsersActivity : BaseCommunityActivity<ZActivityNearbyUserBinding>() {
    private val userViewModel by viewModels<UserViewModel>()

    private val listType = UserListType.NEARBY

    private var currentLocation: ZLocation? = null
    /**
     * null means no filter. 1 means male and 0 means female, as set by updateFilter from the
     * popup's pick listener. The value is passed unchanged to every getUserList call.
     */
    private var filterSex: Int? = null

    /**
     * Assigned only by initAdapter on the first listInfoLiveData emission, not in initView, so
     * nothing may touch it before the first page arrives.
     */
    private lateinit var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>

    /**
     * Holds three entries in the order all, male, female, built lazily because getString needs the
     * activity's resources. updateFilter rewrites their isSelected flags.
     */
    private val filterList by lazy {
        val list = arrayListOf<SelectorBean>()
        list.add(SelectorBean(getString(R.string.com_people_nearby_filter_all)))
        list.add(SelectorBean(getString(R.string.com_people_nearby_filter_male)))
        list.add(SelectorBean(getString(R.string.com_people_nearby_filter_female)))
        list
    }

    companion object {

        /**
         * Lives in the companion object, so it outlives this activity instance. It turns true only
         * when the consent dialog is confirmed and goes back to false after hiding the location
         * succeeds, so the next launch asks again.
         */
        var HAS_GIVE_PERMISSION = false

        fun launch(context: Context) {
            val intent = Intent(context, NearbyUsersActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        
        mBinding.refresh.run {
            setRefreshHeader(ClassicsHeader(getMContext()))
            setEnableRefresh(true)
            // Load-more on the refresh layout is off because paging is driven by the adapter's
            // LoadMoreModule. finishRefresh closes the header right after the request is issued,
            // without waiting for data.
            setEnableLoadMore(false)
            setOnRefreshListener {
                getUserList(true)
                mBinding.refresh.finishRefresh()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        
        // Each emission first calls initAdapter, which does work only once. isFirst replaces the
        // data with setList; otherwise setDiffNewData compares against the current items using
        // UserDiffCallBack. isEnd stops further load-more, and anything else re-arms it.
        userViewModel.listInfoLiveData.observeKt {
            initAdapter()
            
            val list = arrayListOf<GeneralUserData>().apply {
                addAll(it.list)
            }
            
            if (it.isFirst) {
                mAdapter.setList(list)
            } else {
                mAdapter.setDiffNewData(list)
            }
            
            if (it.isEnd) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        
        mBinding.clFilter.setOnClickListener {
            showFilterDialog()
        }
        
        mBinding.ivClear.setOnClickListener {
            showClearDialog()
        }
    }

    private fun initAdapter() {
        // Guard that lets the observer call this on every emission.
        if (::mAdapter.isInitialized) return
        
        mAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_layout_item_user_distance), LoadMoreModule {
            // The payload overload delegates to the full bind, so partial updates coming from the
            // diff still rebind every field.
            override fun convert(holder: BaseViewHolder, item: GeneralUserData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item)
                UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item)
                UserHelper.bindLevel(holder.getView(R.id.iv_level), item)
                UserHelper.bindAddress(holder.getView(R.id.tv_address), item)
                UserHelper.bindDistance(holder.getView(R.id.tv_distance), item)
            }
        }.apply {
            setEmptyView(ZEmptyView(getMContext()))
            setDiffCallback(UserDiffCallBack())
            loadMoreModule.setOnLoadMoreListener {
                getUserList(false)
            }
        }
        
        mBinding.recycler.run {
            layoutManager = LinearLayoutManager(getMContext())
            adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()
        
        lifecycleScope.launch {
            // The filter and clear controls stay hidden until showByLocation has a location to
            // show.
            mBinding.ivClear.visibility = View.GONE
            mBinding.clFilter.visibility = View.GONE
            
            if (!HAS_GIVE_PERMISSION) {
                // Suspends until a dialog button is pressed. On refusal finish() is called, but
                // the coroutine keeps running, so the flag is checked again below to stop before
                // any location work.
                val isGive = showPermissionDialog()
                if (!isGive) finish()
            }
            
            if (!HAS_GIVE_PERMISSION) return@launch
            
            val targetLocation = ZMapSdk.getStorageLocation()
            targetLocation.run {
                if (!isDefaultLocation) {
                    // Show the stored location first, then update it from the device
                    currentLocation = this
                    showByLocation()
                    // This fresh fix is only stored. The list is not reloaded, so the fix takes
                    // effect on the next refresh, filter change or load-more.
                    currentLocation = ZMapSdk.getCurrentLocation(getMContext())
                } else {
                    // With only the default location stored, the device fix is awaited before the
                    // first request.
                    currentLocation = ZMapSdk.getCurrentLocation(getMContext())
                    showByLocation()
                }
            }
        }
    }

    private suspend fun showByLocation() {
        // If currentLocation is null, nothing is published, but the controls are still shown and
        // the list is requested with a null location. updateFilter() with no argument resets the
        // filter to all before the first page.
        currentLocation?.let { userViewModel.showNearbyLocation(it) }
        mBinding.ivClear.visibility = View.VISIBLE
        mBinding.clFilter.visibility = View.VISIBLE
        updateFilter()
        getUserList(true)
    }

    private fun getUserList(isRefresh: Boolean) {
        userViewModel.getUserList(
            listType = listType,
            location = currentLocation,
            filterSex = filterSex,
            refresh = isRefresh
        )
    }

    /**
     * Maps 0 to the female label, 1 to the male label, and any other value, null included, to all.
     * The filterList entry whose value equals the new label is then marked selected; for example,
     * updateFilter(1) sets filterSex to 1 and selects only the male entry.
     */
    private fun updateFilter(sex: Int? = null) {
        filterSex = sex
        
        when (sex) {
            0 -> mBinding.tvFilter.text = getString(R.string.com_people_nearby_filter_female)
            1 -> mBinding.tvFilter.text = getString(R.string.com_people_nearby_filter_male)
            else -> mBinding.tvFilter.text = getString(R.string.com_people_nearby_filter_all)
        }
        
        filterList.forEach {
            it.isSelected = it.value == mBinding.tvFilter.text
        }
    }

    /**
     * The continuation is resumed by one of the two buttons. Neither an outside touch nor the back
     * key dismisses the dialog, so the caller waits for a choice.
     */
    private suspend fun showPermissionDialog() = suspendCoroutine<Boolean> { continuation ->
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                getString(R.string.com_hint), getString(R.string.com_people_nearby_dilog),
                getString(R.string.com_back),
                getString(R.string.com_confirm),
                {
                    HAS_GIVE_PERMISSION = true
                    continuation.resume(true)
                },
                {
                    continuation.resume(false)
                }, false, R.layout.z_dialog_common_two_btn
            )
            .show()
    }

    private fun showFilterDialog() {
        // The arrow and label are highlighted while the popup is open, and the dismiss listener
        // restores them.
        mBinding.ivFilter.setImageResource(R.drawable.com_svg_down_selected)
        mBinding.tvFilter.setTextColor(ContextCompat.getColor(getMContext(), R.color.com_gradient_red_start))
        
        CustomPartShadowPopupView(this).apply {
            setData(filterList)
            // The pick is matched by label text, not position. The filter is then updated and the
            // first page requested again.
            setMySelectorPickListener { position, bean ->
                when (bean.value) {
                    getString(R.string.com_people_nearby_filter_male) -> updateFilter(1)
                    getString(R.string.com_people_nearby_filter_female) -> updateFilter(0)
                    getString(R.string.com_people_nearby_filter_all) -> updateFilter()
                }
                getUserList(true)
            }
            setOnDissmissListener {
                // When the listener reports false, the arrow and label go back to their idle look,
                // using the night color when isDarkSkin() is true.
                if (!it) {
                    mBinding.ivFilter.setImageResource(R.drawable.com_svg_down)
                    mBinding.tvFilter.setTextColor(ContextCompat.getColor(getMContext(), if (isDarkSkin()) {R.color.com_text_level_3_night} else {R.color.com_text_level_3}))
                }
            }
            XPopuptwo.Builder(getMContext())
                .isViewMode(false)
                .atView(mBinding.clFilter)
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show()
        }
    }

    private fun showClearDialog() {
        val ddialog = EnergyDialog(getMContext())
        ddialog.setContentView(R.layout.z_dialog_clear_location)
        val sure = ddialog.findViewById<TextView>(R.id.clea_location)
        val cannel = ddialog.findViewById<TextView>(R.id.cannel)
        // Both views are looked up in the inflated layout and dereferenced with !!, so the layout
        // must contain both ids.
        sure!!.setOnClickListener {
            lifecycleScope.launch {
                val result = userViewModel.hideNearbyLocation()
                // Success clears the consent flag and closes the screen. ApiError shows its
                // message and leaves the dialog open, and any other result is ignored.
                when(result) {
                    is HttpResult.Success -> {
                        //无位置初始化状态
                        HAS_GIVE_PERMISSION = false
                        finish()
                    }
                    is HttpResult.ApiError -> {
                        showToast(result.message)
                    }
                    else -> {}
                }
            }
        }
        cannel!!.setOnClickListener { ddialog.dismiss() }
        ddialog.setCanceledOnTouchOutside(true)
        ddialog.show()
    }
}
