/*
 * Shows one user's devices as a two-page pager of DeviceMgListFragment instances, with a tab strip
 * whose labels are skinnable text views. The user id comes from the "page_user_id" extra, or from
 * PreferenceHelper if the extra is missing. initView sets the adapter first, then attaches
 * TabLayoutMediator, and only then swaps in custom tab views, because getTabAt returns tabs only
 * after attach. A single listener styles tabs for both the first render and later tab changes.
 * onResume reapplies the skin to every tab label.
 */
package com.ixvivio.community.activity.device

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityStarSpotMyBinding
import com.ixvivio.community.fragment.device.DeviceMgListFragment
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.view.adapter.SimpleFragmentStateAdapter
import com.ixvivio.community.vm.mark.StarSpotMyVm
import com.ixvivio.seestar.arch.BaseActivity
import skin.support.widget.SkinCompatTextView

class DeviceManagerActivity : BaseActivity() {

    /**
     * Delegate-backed binding; the first use in onCreate inflates and sets the content view.
     */
    private val binding : ActivityStarSpotMyBinding by contentView(R.layout.activity_star_spot_my)

    /**
     * Created lazily and passed to the view model when the factory builds it.
     */
    internal val rxLife : LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    /**
     * Casts every custom view to SkinCompatTextView, so custom views must only be set through
     * addTabView. Selected and unselected tabs use the same text size and differ only in weight
     * and colour.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let { v ->
                (v as SkinCompatTextView).run {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sp_17)
                    )
                    setTextColorRes(R.color.com_text_level_1)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
            // Runs even when the tab has no custom view, and also on the manual call for index 0
            // during setup.
            if (NetStatusWatcherCompact.getNetType() == 0) {
                ToastUtils.show(getString(R.string.com_net))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { v ->
                (v as SkinCompatTextView).run {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sp_17)
                    )
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTextColorRes(R.color.com_text_level_3)
                }
            }

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }
    /**
     * The factory builds only StarSpotMyVm, and any other requested class throws.
     * ViewModelProvider keeps the instance for the activity's store.
     */
    val vm: StarSpotMyVm by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(StarSpotMyVm::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return StarSpotMyVm(this@DeviceManagerActivity, rxLife) as T
                } else {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            }
        })[StarSpotMyVm::class.java]
    }

    /**
     * Order must match tabNames: position 0 shows type 2 under the "used" label, and position 1
     * shows type 1 under "all".
     */
    private val fragmentList : ArrayList<BaseLazyLoadFragment> by lazy {
        arrayListOf(
            DeviceMgListFragment.newInstance(2, userId),
            DeviceMgListFragment.newInstance(1, userId))
    }

    private val tabNames :ArrayList<String> by lazy {
        arrayListOf(getString(R.string.com_used),getString(R.string.com_people_nearby_filter_all))
    }
    /**
     * A non-null extra takes priority. The lazy value is first read when fragmentList is built.
     */
    val userId : String by lazy {
        intent.getStringExtra("page_user_id") ?: PreferenceHelper.getUserId()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vm is assigned before the views are set up, and executePendingBindings applies the
        // binding at once rather than on the next frame.
        binding.vm=vm
        initView()
        binding.executePendingBindings()
    }

    private fun initView() {
        binding.apply {
            viewPage.adapter=SimpleFragmentStateAdapter(this@DeviceManagerActivity, fragmentList)

            // attach creates one tab per adapter item and sets its text, but the custom view set
            // afterwards is what gets displayed.
            TabLayoutMediator(tabLayout,viewPage){
                    tab, position ->
                tab.text=tabNames[position]
            }.attach()

            // selectedIndex 0 matches the pager's starting page. The listener is added after this
            // loop, so the initial styling comes only from the manual calls.
            for (i in 0 until tabNames.size){
                addTabView(i,0)
            }
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.tabLayout.run {
            // The range includes tabCount; getTabAt returns null there and the safe calls skip it.
            for (pos in 0..this.tabCount){
                (getTabAt(pos)?.customView as SkinCompatTextView?)?.applySkin()
            }
        }
    }

    /**
     * Example: index 1 with selectedIndex 0 gets "all" in the normal, level-3 style.
     */
    private fun addTabView(index: Int, selectedIndex: Int) {
        val tab = binding.tabLayout.getTabAt(index)
        val  textView = SkinCompatTextView(this@DeviceManagerActivity)
        textView.text = tabNames[index]
        textView.gravity=Gravity.CENTER
        tab?.customView=textView
        if (index == selectedIndex) {
            onTabSelectedListener.onTabSelected(tab)
        } else {
            onTabSelectedListener.onTabUnselected(tab)
        }
    }

    override fun onDestroy() {
        checkMainAc()
        super.onDestroy()
    }
}
