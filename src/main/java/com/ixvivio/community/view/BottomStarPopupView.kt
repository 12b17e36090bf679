/*
 * Bottom sheet that lists and searches mark points around a given position, binding a list model
 * and a search model into one inflated layout. createImplLayoutView inflates the binding first.
 * onCreate then hands both models and their paged adapters to the binding, runs initView to store
 * the location and set listeners and the selectText callback, and finally runs initData. The
 * isSearch flag is recomputed on focus changes and on selectText changes, and every recomputation
 * resizes the input row through setLinWidth. onBackPressed and onDestroy rely on that flag and on
 * the callback added in initView.
 */
package com.ixvivio.community.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.amap.api.services.core.LatLonPoint
import com.lxj.xpopup.core.BottomPopupView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.activity.mark.CreateMarkPointActivity
import com.ixvivio.community.databinding.ActivityMarkPointListBinding
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.page.LoadMoreListAdapter
import com.ixvivio.community.view.page.LoadmoreSearchAdapter
import com.ixvivio.community.vm.mark.MarkPointListVm
import com.ixvivio.community.vm.mark.MarkPointSearchVm

/**
 * lat and lon both equal to -1.0 mean no position. provider is shared by both models, while
 * lifecycle and owner go only to the list model.
 */
class BottomStarPopupView constructor(
    val mContext: Activity,
    provider : LifecycleProvider<Lifecycle.Event>,
    lifecycle: LifecycleCoroutineScope,
    private val owner: LifecycleOwner,
    val lat : Double, val lon : Double) : BottomPopupView(mContext) {

    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }
    internal val vm by lazy { MarkPointListVm(mContext, provider, lifecycle, owner) }
    /**
     * Unlike vm, the search model runs on this popup's own lifecycleScope rather than on the scope
     * passed in.
     */
    private val vm2 by lazy { MarkPointSearchVm(mContext, provider, this.lifecycleScope) }
    var binding: ActivityMarkPointListBinding? = null
    override fun getImplLayoutId(): Int {
        return com.ixvivio.community.R.layout.activity_mark_point_list //将这个layout布局添加到BottomPopupView的内部的FrameLayout中
    }

    override fun createImplLayoutView(): View {
        // The view is inflated without attaching it to bottomPopupContainer, and the returned root
        // is what the base popup places. binding is only assigned here, and onCreate depends on it
        // being set.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                implLayoutId, //实现类的布局文件ID
                bottomPopupContainer,
                false,
        )
        return binding!!.root
    }

    /*执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑*/
    override fun onCreate() {
        super.onCreate()
        binding?.let { it ->
            it.vm = vm
            it.vmdata = vm
            it.vm2 = vm2
            it.vmdata2 = vm2
            it.executePendingBindings()
            // rvList shows the search model's paged results and rvList2 the list model's. Each is
            // wrapped with a load-state footer driven by that model.
            it.rvList.adapter = vm2.adapter.withLoadStateFooter(LoadmoreSearchAdapter(vm2))
            it.rvList2.adapter = vm.adapter.withLoadStateFooter(LoadMoreListAdapter(vm))
        }
        // initView must run before initData: both set a refresh listener on swipeRefreshLayout2,
        // and the one set last stays in effect.
        initView()
        initData()
    }

    private fun initData() {
        binding?.let { it ->
            vm2.callSearchChoose={ _ ->//选中列表项回调
                if(KeybordUtil.isSoftShowingtwo(mContext)) {
                    KeybordUtil.hideKeyboard(mContext)
                }
                it.tvSearch.clearFocus()
            }

            // Load-more is switched off on both layouts after initView has already registered a
            // load-more listener on swipeRefreshLayout2.
            it.swipeRefreshLayout2.setEnableLoadMore(false)
            it.swipeRefreshLayout.setEnableLoadMore(false)
            // Pull-to-refresh sets the list model's status to 10 and asks its paged adapter to
            // reload.
            it.swipeRefreshLayout2.setOnRefreshListener {
                vm.status.set(10)
                vm.adapter.refresh()
            }
        }
    }

    private fun initView() {
        // Skipped only when both values are -1.0. Otherwise the search model gets a LatLonPoint
        // and the list model gets a "lon,lat" string; for example, lat 30.5 and lon 120.1 give
        // "120.1,30.5".
        if (lat != -1.0 || lon != -1.0) {
            vm2.myLocation = LatLonPoint(lat, lon)
            vm.location = "$lon,$lat"
        }
        vm.searchTxt.postValue("")
        // The callback is removed again in onDestroy, and the lazy property yields the same
        // instance both times, so the removal matches.
        vm.selectText.addOnPropertyChangedCallback(callback)
        binding?.let { it ->
            if (UiUtils.isDarkMode(context)) {
                it.tvSearch.setTextColor(context.getColor(com.ixvivio.community.R.color.com_text_level_1_night))
            } else {
                it.tvSearch.setTextColor(context.getColor(com.ixvivio.community.R.color.com_text_level_1))
            }
            it.tvHistoryDeleteAll?.setOnClickListener{
                askClearDialog()
            }
            it.tvCreate.setOnClickListener {
                var intent = Intent(mContext, CreateMarkPointActivity::class.java)
                // The position extras are added only when initView stored a location.
                if (vm2.myLocation != null) {
                    intent.putExtra("com_Map_lat", vm2.myLocation!!.latitude)
                    intent.putExtra("com_Map_lon", vm2.myLocation!!.longitude)
                }
                mContext.startActivity(intent)
            }
            // Search mode turns on only when selectText is empty and the field gains focus; any
            // other focus change turns it off.
            it.tvSearch.setOnFocusChangeListener { v, hasFocus ->
                PLog.e("打印焦点事件" + hasFocus)
                if (TextUtils.isEmpty(vm.selectText.get()) && hasFocus) {//若文本框为空 并且 获得焦点
                    vm.isSearch.set(true)
                } else {
                    vm.isSearch.set(false)
                }
                setLinWidth()
            }
            // Hides the keyboard if it is shown and takes focus off tvSearch, so the focus
            // listener leaves search mode. It then empties the query through postValue, which
            // delivers the value asynchronously.
            it.cannelTv.setOnClickListener { _ ->
                if (KeybordUtil.isSoftShowingtwo(mContext)) {
                    KeybordUtil.hideKeyboard(mContext)
                }
                it.cannelTv.requestFocus()//为了收回输入框
                it.tvSearch.clearFocus()
                vm.searchTxt.postValue("")
            }
            it.swipeRefreshLayout2.setOnRefreshListener { vm.firstLoading(false) }
            it.swipeRefreshLayout2.setOnLoadMoreListener { vm.loadingMoreData() }
        }
    }
    /**
     * Runs on each change of selectText. Search mode holds only while the text is empty and
     * tvSearch is both visible and focused, and the row is resized afterwards.
     */
    val callback: Observable.OnPropertyChangedCallback by lazy {
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (TextUtils.isEmpty(vm.selectText.get())) {//若文本框为空 并且输入框可见且有焦点
                    val isVisible = binding?.tvSearch?.visibility == View.VISIBLE
                    if (isVisible && binding?.tvSearch?.isFocused() == true) {
                        vm.isSearch.set(true)
                    } else {
                        vm.isSearch.set(false)
                    }
                } else {
                    vm.isSearch.set(false)
                }
                setLinWidth()
            }
        }
    }


    /**
     * Confirm runs vm2.pageHisMoreData() and cancel does nothing. callRadius rounds the dialog by
     * dp_15 and picks the night or day background from the current mode.
     */
    fun askClearDialog() {
        XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .asConfirm(null, context.getString(com.ixvivio.community.R.string.com_seach_history),
                    context.getString(com.ixvivio.community.R.string.com_cancel), context.getString(com.ixvivio.community.R.string.com_clear), {
                //确认
                vm2.pageHisMoreData()
            }, {
                //取消
            }, false, com.ixvivio.community.R.layout.dialog_common_two_btn)
            .apply {
                callRadius = {
                    val dp_15 = this.resources.getDimension(com.ixvivio.community.R.dimen.dp_15)
                    val context = this.getContext()
                    val nightColor = com.ixvivio.community.R.color.com_main_bg_night
                    val normalColor = com.ixvivio.community.R.color.com_main_bg
                    setRadius(dp_15, (if (UiUtils.isDarkMode(context)) nightColor else normalColor))
                }
            }
            .show()
    }

    /**
     * Sizes linEt as a share of the popup width on a 375-wide scale. Search mode uses 297 for "zh"
     * and 281 otherwise, and idle mode uses 237 and 213. With a 750 px width in search mode and
     * "zh", 750 / 375 * 297 = 594 px. Reassigning layoutParams makes the view lay out again with
     * the new width.
     */
    fun setLinWidth() {
        PLog.e("打印宽度" + getWidth())
        if (vm.isSearch.get()) {
            if (PreferenceHelper.getLANGE() == "zh") {
                binding?.linEt?.layoutParams?.width = (getWidth() / 375f * (297)).toInt()
                binding?.linEt?.layoutParams = binding?.linEt?.layoutParams
            } else {
                binding?.linEt?.layoutParams?.width = (getWidth() / 375f * (281)).toInt()
                binding?.linEt?.layoutParams = binding?.linEt?.layoutParams
            }
        } else {
            if (PreferenceHelper.getLANGE() == "zh") {
                binding?.linEt?.getLayoutParams()?.width = (getWidth() / 375f * (237)).toInt()
                binding?.linEt?.setLayoutParams(binding?.linEt?.getLayoutParams())
            } else {
                binding?.linEt?.getLayoutParams()?.width = (getWidth() / 375f * (213)).toInt()
                binding?.linEt?.setLayoutParams(binding?.linEt?.getLayoutParams())
            }
        }
    }

    /**
     * Acts only in search mode, by replaying the cancel button's click. Otherwise it does nothing,
     * and it never dismisses the popup itself.
     */
    fun onBackPressed() {
        if(vm.isSearch.get() == true){
            binding?.cannelTv?.performClick()
        }
    }

    /**
     * Unregisters the selectText callback before the base teardown, so the model stops calling
     * back into this view.
     */
    override fun onDestroy() {
        vm.selectText.removeOnPropertyChangedCallback(callback)
        super.onDestroy();

    }
}
