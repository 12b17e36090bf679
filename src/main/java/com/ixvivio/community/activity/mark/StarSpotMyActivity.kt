/*
 * Shows one user's two mark lists, "went" and "to go", in a ViewPager2 paired with a TabLayout,
 * and styles each tab's label by whether it is selected. The user id comes from the intent or from
 * stored preferences, and both MarkListFragment pages receive it. Tab titles are taken by position
 * from tabNames, which must stay in the same order as fragmentList. The view model is created
 * through a custom factory that passes in the activity and an Rx lifecycle provider, and it is
 * then bound to the layout. initView must attach the TabLayoutMediator before calling addTabView,
 * because the tabs only exist once the mediator has been attached.
 */
package com.ixvivio.community.activity.mark

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityStarSpotMyBinding
import com.ixvivio.community.fragment.mark.MarkListFragment
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.drabenix.astronet.util.DisplayUtils
import com.ixvivio.community.util.bind.contentView
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.view.adapter.SimpleFragmentStateAdapter
import com.ixvivio.community.vm.mark.StarSpotMyVm
import com.ixvivio.seestar.arch.BaseActivity
import java.lang.reflect.Field
import skin.support.widget.SkinCompatTextView

class StarSpotMyActivity : BaseActivity() {

    private val binding by contentView<ActivityStarSpotMyBinding>(R.layout.activity_star_spot_my)

    /**
     * Built lazily on first use and passed to StarSpotMyVm through the factory, so the view model
     * receives a provider bound to this activity's lifecycle events.
     */
    internal val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        this.let {
            AndroidLifecycle.createLifecycleProvider(it)
        }
    }


    /**
     * Called by the TabLayout on later tab changes, and also called directly by addTabView to give
     * each tab its first style.
     */
    private val onTabSelectedListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Only tabs whose custom view was set by addTabView get restyled; a tab with no custom
            // view is skipped.
            tab?.customView?.let {
                (it as SkinCompatTextView).apply {
                    // Both states use the same size, taken in pixels from getDimension, so only
                    // colour and weight mark which tab is selected.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@StarSpotMyActivity.resources.getDimension(R.dimen.sp_17))
                    setTextColorRes(R.color.com_text_level_3)
                    this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let{

                (it as SkinCompatTextView).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@StarSpotMyActivity.resources.getDimension(R.dimen.sp_17))
                    setTextColorRes(R.color.com_text_level_1)
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    PLog.e("textview的宽度" + this.measuredWidth)
                }
            }

            // Whenever NetStatusWatcherCompact reports type 0, the com_net message is toasted on
            // each selection, including the first styling call made from addTabView.
            if (NetStatusWatcherCompact.getNetType() == 0) {
                ToastUtils.show(getString(R.string.com_net))

            }

        }

    }


    val vm : StarSpotMyVm by lazy { ViewModelProvider(this, object :ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only StarSpotMyVm can be built by this factory; any other class throws.
            // ViewModelProvider keeps the instance, so the factory runs once per owner store.
            if (!modelClass.isAssignableFrom(StarSpotMyVm::class.java)) {
                throw IllegalArgumentException(" unKnown ViewModel class ")
            }
            return StarSpotMyVm(this@StarSpotMyActivity, rxLife) as T
        }

    }).get(StarSpotMyVm::class.java) }

    /**
     * Position 0 is newInstance(2, userId), labelled con_spot_went, and position 1 is
     * newInstance(1, userId), labelled con_spot_togo.
     */
    private val fragmentList: ArrayList<BaseLazyLoadFragment> by lazy { arrayListOf( MarkListFragment.newInstance(2,userId),
        MarkListFragment.newInstance(1,userId),
        ) }
    private val tabNames:ArrayList<String> by lazy {arrayListOf<String>(getString(R.string.con_spot_went),getString(R.string.con_spot_togo))}

    /**
     * Falls back to the stored user id when the intent has no "page_user_id" extra.
     */
    val userId :String by lazy { intent.getStringExtra("page_user_id") ?: PreferenceHelper.getUserId() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm

        initView()


        binding.executePendingBindings()
    }

    private fun initView() {
        // The adapter is set before the mediator attaches, so attach() can create one tab per
        // fragment right away.
        binding.viewPage.adapter = SimpleFragmentStateAdapter(this,fragmentList)
        TabLayoutMediator(binding.tabLayout,binding.viewPage){
            tab,position -> tab.text = tabNames[position]
        }.attach()

        // With selectedIndex 0, tab 0 starts bold in com_text_level_1 and tab 1 starts normal in
        // com_text_level_3.
        tabNames.indices.forEach { addTabView(it,0) }

        // The listener is registered only after the initial styling, so TabLayout callbacks handle
        // later changes only.
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    override fun onResume() {
        super.onResume()
        with(binding.tabLayout){
            // Skin is re-applied to each custom tab label on resume, so its colours follow the
            // skin currently in effect.
            for (i in 0..this.tabCount) {
                this.getTabAt(i)?.customView?.let {
                    (it as SkinCompatTextView).apply {
                        this.applySkin()
                    }
                }
            }
        }
    }


    private fun addTabView(index: Int, selectedIndex: Int) {
        val tab = binding.tabLayout.getTabAt(index)
        val textView = SkinCompatTextView(this).apply {
            this.text = tabNames[index]
            this.gravity = Gravity.CENTER
        }
        tab?.customView = textView
        if (index == selectedIndex) {
            onTabSelectedListener.onTabSelected(tab)
        } else {
            onTabSelectedListener.onTabUnselected(tab)
        }
    }



    /**
     * Posted so that it runs after layout. The first child of the TabLayout is the strip of tab
     * views, and each tab's private "textView" field is read by reflection. If that field is
     * missing, the exception ends the loop for every remaining tab.
     */
    fun reflex(tabLayout: TabLayout) {
        tabLayout.post {
            try {
                //拿到tabLayout的mTabStrip属性
                val mTabStrip = tabLayout.getChildAt(0) as LinearLayout
                val dp10= DisplayUtils.dip2px(tabLayout.context,10f)
                for (j in 0 until mTabStrip.childCount) {
                    val tabView: View = mTabStrip.getChildAt(j)
                    //拿到tabView的textView属性
                    val mTextViewField: Field = tabView.javaClass.getDeclaredField("textView")
                    mTextViewField.setAccessible(true)
                    val mTextView: TextView = mTextViewField[tabView] as TextView

                    tabView.setPadding(0, 0, 0, 0)
                    PLog.e("查看textview的padding值"+mTextView.measuredWidth + "\n" + mTextView.paddingEnd)
                    //测量mTextView的宽度
                    var width = 0

                    if (mTextView.width == 0) {
                        // A measure spec of 0 is UNSPECIFIED, so the label reports its natural
                        // width when it has not been laid out yet.
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    } else {
                        width = mTextView.width
                    }
                    //设置tab左右间距
                    val params = tabView.layoutParams as LinearLayout.LayoutParams
                    // The tab width is set to its text width, with dp10 on each side; for example,
                    // 120 px of text and a dp10 of 30 give a 120 px tab with 30 px margins.
                    params.width = width
                    params.leftMargin = dp10
                    params.rightMargin = dp10
                    tabView.layoutParams = params

                    tabView.invalidate()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        checkMainAc()
        super.onDestroy()
    }


}
