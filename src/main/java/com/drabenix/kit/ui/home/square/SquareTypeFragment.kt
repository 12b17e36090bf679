package com.drabenix.kit.ui.home.square

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.vm.ThoughtViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentSquareTypeBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.ZTabListIndicator
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Shows a tab strip and a pager of category lists once the category request succeeds. Every page
 * uses the list type passed in through the arguments and is filtered by one category.
 */
class SquareTypeFragment : BaseCommunityFragment<ZFragmentSquareTypeBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than shared with the
     * host activity.
     */
    private val thoughtViewModel: ThoughtViewModel by viewModels()

    companion object {
        private const val BUNDLE_LIST_TYPE = "bundle_list_type"
        // Stores the list type as a Serializable in the arguments bundle, so it survives fragment
        // recreation; initArgs reads it back under the same key.
        fun newInstance(listType: ThoughtListType): SquareTypeFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_LIST_TYPE, listType)
            val fragment = SquareTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds NEWEST until initArgs replaces it with the argument value; pager pages read it at
     * creation time.
     */
    private var listType = ThoughtListType.NEWEST

    override fun initArgs() {
        super.initArgs()
        listType = arguments?.getSerializable(BUNDLE_LIST_TYPE) as ThoughtListType
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            thoughtViewModel.getCategoryList()
        }

        lifecycleScope.launch {
            // Only a Success result builds the tabs and pager, an ApiError shows a toast, and any
            // other result leaves both empty.
            val result = thoughtViewModel.getCategoryList()
            when(result) {
                is HttpResult.Success -> {
                    val data = result.value
                    val tabList = data.originList
                    val titleList = mutableListOf<String>()
                    val typeList = mutableListOf<Int?>()
                    // Index 0 is a "total" tab paired with a null category id, which keeps
                    // titleList and typeList aligned by index. For example, two categories give
                    // three tabs whose ids are null, a and b.
                    titleList.add(getString(R.string.com_total))
                    typeList.add(null)
                    tabList.forEach {
                        titleList.add(it.title)
                        typeList.add(it.id)
                    }

                    val commonNavigator = CommonNavigator(mContext)
                    commonNavigator.isReselectWhenLayout = false
                    commonNavigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return titleList.size
                        }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val commonPagerTitleView = ZTabListIndicator(context)
                            commonPagerTitleView.mBinding.tvText.text = titleList[index]
                            val firstPadding = SizeUtils.dp2px(22f)
                            val otherPadding = SizeUtils.dp2px(15f)
                            // The first tab gets a wider left padding (22dp) than the others
                            // (15dp); every tab has 15dp on the right.
                            commonPagerTitleView.mBinding.tvText.setPadding(if (index == 0) firstPadding else otherPadding, 0, otherPadding, 0)
                            // Tapping a title moves the pager to the page with the same index as
                            // that title.
                            commonPagerTitleView.setOnClickListener{ mBinding.vp.currentItem = index }
                            return commonPagerTitleView
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            val indicator = LinePagerIndicator(context)
                            indicator.setColors(ContextCompat.getColor(context, R.color.com_main_red))
                            // MODE_EXACTLY draws the underline at the fixed 24dp lineWidth instead
                            // of sizing it to the title text.
                            indicator.mode = LinePagerIndicator.MODE_EXACTLY
                            indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                            indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                            indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                            return indicator
                        }
                    }

                    mBinding.indicator.setNavigator(commonNavigator)
                    ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
                    // The pager receives the same typeList that was built in step with titleList,
                    // so page i always matches tab i.
                    mBinding.vp.adapter = ViewPager2Adapter(typeList)
                }
                is HttpResult.ApiError -> {
                    showToast(result.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Declared inner so that createFragment can read the outer fragment's listType; the adapter is
     * hosted by this fragment.
     */
    private inner class ViewPager2Adapter(private val typeList: MutableList<Int?>) : FragmentStateAdapter(
        this@SquareTypeFragment
    ) {
        override fun createFragment(position: Int): Fragment {
            // Each page lists items of the outer listType filtered by the category id at that
            // position; position 0 passes null for the total tab.
            return SquareListFragment.newInstance(listType, typeList[position])
        }

        override fun getItemCount(): Int {
            // The page count equals the tab count because typeList and titleList grow together in
            // initData.
            return typeList.size
        }
    }
}
