/*
 * Hosts four picked-work lists (day, week, month, quarter) in a ViewPager2 with a tab strip above
 * it. initView builds a CommonNavigator whose title views take their labels from ss, and a tap on
 * a title moves the pager to that page. It then attaches the navigator to the indicator, links the
 * indicator to the pager through ViewPager2Helper, and fills the page list before setting the
 * adapter. The labels in ss must stay in the same order as the fragments added to list, because a
 * tab index and its page index are the same number.
 */
package com.drabenix.kit.ui.judge

import android.content.Context
import androidx.fragment.app.Fragment
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.WorkPickEnum
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentJudgePickedBinding
import com.drabenix.kit.base.BaseViewPagerFragmentAdapter
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.WorkPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class JudgePickedFragment :BaseViewBindingFragment<ZFragmentJudgePickedBinding>() {
    companion object{
        fun newInstance():JudgePickedFragment{
            return JudgePickedFragment()
        }
    }

    /**
     * Cleared before refilling, so running initView again keeps exactly four pages instead of
     * appending more.
     */
    private val list = mutableListOf<Fragment>()
    override fun initView() {
        super.initView()
        // Positions 0 to 3 are the tab labels and line up with the DAY, WEEK, MONTH and QUARTER
        // pages added below.
        val ss = arrayOf(
            getString(R.string.com_hight_search_day),
            getString(R.string.com_hight_search_week),
            getString(R.string.com_hight_search_mouth),
            getString(R.string.com_hight_search_quarter),
        )

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return ss.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val view = WorkPagerTitleView(context).apply {
                    mBinding.tvText.text = ss[index]
                    setOnClickListener {
                        // The qualified receiver targets the fragment's pager; for example,
                        // tapping index 2 shows the MONTH list.
                        this@JudgePickedFragment.mBinding.vp.currentItem = index
                    }
                }
                return view
            }

            // Returning null draws no indicator under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mBinding.indicator.setNavigator(commonNavigator)
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)

        list.clear()
        list.add(JudgePickedListFragment.newInstance(WorkPickEnum.DAY))
        list.add(JudgePickedListFragment.newInstance(WorkPickEnum.WEEK))
        list.add(JudgePickedListFragment.newInstance(WorkPickEnum.MONTH))
        list.add(JudgePickedListFragment.newInstance(WorkPickEnum.QUARTER))
        mBinding.vp.adapter = BaseViewPagerFragmentAdapter(this, list) // adapter配置

    }
}
