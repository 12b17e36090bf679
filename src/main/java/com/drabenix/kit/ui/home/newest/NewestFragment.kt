/*
 * Builds a tabbed list of newest works. After the base data setup, it fetches the category list
 * and, on success, builds two parallel lists: one of titles and one of ids, each starting with an
 * entry titled by R.string.com_total that has a null id. The titles feed a MagicIndicator
 * navigator whose tabs switch the ViewPager2 page. The ids feed a pager adapter that makes one
 * NewestListFragment per id.
 */
package com.drabenix.kit.ui.home.newest

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkNewestBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.WorkPagerTitleView
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NewestFragment : BaseCommunityFragment<ZFragmentWorkNewestBinding>() {

    companion object {
        fun newInstance() = NewestFragment()
    }

    /**
     * viewModels scopes this WorkViewModel to this fragment, so it outlives configuration changes
     * but not the fragment.
     */
    private val workViewModel by viewModels<WorkViewModel>()

    override fun initData() {
        super.initData()
        // The coroutine runs in the fragment's lifecycleScope and is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            val result = workViewModel.getCategoryList()
            if (result is HttpResult.Success) {
                val originList = result.value.originList

                //标题
                val titleList = mutableListOf<String>()
                //类型
                val typeList = mutableListOf<Int?>()

                titleList.add(getString(R.string.com_total))
                // Both lists are kept the same length and order, so tab i and page i share one id;
                // for example, two categories give three tabs and three pages, with page 0 getting
                // null.
                typeList.add(null)

                originList.forEach {
                    titleList.add(it.title)
                    typeList.add(it.id)
                }

                mBinding.indicator.navigator = CommonNavigator(mContext).apply {
                    adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int = titleList.size

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val colorTitleView = WorkPagerTitleView(context).apply {
                                mBinding.tvText.text = titleList[index]
                                setOnClickListener {
                                    // Qualified so the click targets the fragment's pager rather
                                    // than the title view's receiver inside apply.
                                    this@NewestFragment.mBinding.vp.currentItem = index
                                }
                            }
                            return colorTitleView
                        }

                        // Returning null means no indicator is drawn under the tabs.
                        override fun getIndicator(context: Context): IPagerIndicator? = null
                    }
                    isReselectWhenLayout = false

                }
                ViewPager2Helper.bind(mBinding.indicator,mBinding.vp)

                mBinding.vp.adapter = ViewPager2Adapter(typeList)
            } else if (result is HttpResult.ApiError) {
                // Any other result type leaves the indicator and pager without adapters.
                showToast(result.message)
            }

        }

    }

    private inner class ViewPager2Adapter(private val typeList: List<Int?>) : FragmentStateAdapter(this@NewestFragment) {
        override fun createFragment(position: Int): Fragment {
            // Position 0 receives the null id of the leading tab.
            return NewestListFragment.newInstance(typeList[position])
        }

        override fun getItemCount(): Int = typeList.size
    }
}
