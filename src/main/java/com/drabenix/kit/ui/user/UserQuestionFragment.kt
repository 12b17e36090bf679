/*
 * Shows a user's questions as two swipeable pages, "asked" and "answered", each a
 * UserThoughtFragment built with the same userId and a different ThoughtListType. initView builds
 * the page list and a tab bar of custom Indicator title views, then links the bar to the
 * ViewPager2. The visibility of that bar and whether the pager can be swiped both depend on
 * whether the profile belongs to the current user. An event from the activity-scoped
 * HomeSyncViewModel can send the pager back to the first page.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.ThoughtListType
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserIndicatorBinding
import com.drabenix.astronet.databinding.ZFragmentUserQuestionBinding
import com.drabenix.kit.base.BaseViewPagerFragmentAdapter
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.vm.HomeSyncViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 个人提问
 */
class UserQuestionFragment : BaseViewBindingFragment<ZFragmentUserQuestionBinding>() {

    companion object {

        private const val BUNDLE_KEY_USER_ID = "bundle_user_id"

        /**
         * A null userId is stored as a null extra, so initArgs reads it back as null, which
         * initView treats as the current user's own profile.
         */
        fun newInstance(userId: String? = null): UserQuestionFragment {
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_USER_ID, userId)
            return UserQuestionFragment().apply {
                arguments = bundle
            }
        }
    }

    private var userId: String? = null

    private val homeSyncViewModel by activityViewModels<HomeSyncViewModel>()

    private val fragmentList = mutableListOf<Fragment>()

    override fun initArgs() {
        super.initArgs()
        userId = arguments?.getString(BUNDLE_KEY_USER_ID)
    }

    override fun initView() {
        super.initView()
        // The tab bar shows only when userId is null or matches the logged-in user's id. For
        // anyone else the bar is hidden and swiping is turned off on the next line, so the pager
        // stays on page 0 ("asked"), since title clicks are then the only way to change page.
        mBinding.indicator.visibility =
            if (userId == null || UserHelper.getUser()?.id == userId) View.VISIBLE else View.GONE
        mBinding.vp.isUserInputEnabled = userId == null || UserHelper.getUser()?.id == userId
        // Title order must match fragmentList order: index 0 is CREATE_QUESTION, index 1 is
        // ANSWERED.
        val ss = arrayOf(
            getString(R.string.personal_me_home_page_asked),
            getString(R.string.personal_me_home_page_answered),
        )

        // Clearing first keeps the list at two pages if initView runs again.
        fragmentList.clear()
        fragmentList.add(UserThoughtFragment.newInstance(ThoughtListType.CREATE_QUESTION, userId))
        fragmentList.add(UserThoughtFragment.newInstance(ThoughtListType.ANSWERED, userId))
        mBinding.vp.adapter = BaseViewPagerFragmentAdapter(this@UserQuestionFragment, fragmentList)
        val navigator = CommonNavigator(mContext)
        // With adjust mode off, each title keeps its own width instead of splitting the bar
        // evenly.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = ss.size
            override fun getIndicator(context: Context): IPagerIndicator? {
                // No line indicator is drawn. Selection is shown only by the title's selected
                // state in Indicator.
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicator = Indicator(context)
                indicator.mBinding.tvText.text = ss[index]
                indicator.setOnClickListener { mBinding.vp.setCurrentItem(index) }
                return indicator
            }

        }
        mBinding.indicator.navigator = navigator
        // Binding happens after the navigator is assigned, so the indicator already has its titles
        // when it is tied to the pager.
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
    }

    override fun initEvent() {
        super.initEvent()
        homeSyncViewModel.turnMineQuestionLiveData.observeKt {
            // Each emission jumps straight to the "asked" page without animation.
            mBinding.vp.setCurrentItem(0, false)
        }
    }

    /**
     * A title view that toggles its text's selected state on select and deselect. Leave and enter
     * are no-ops, so nothing changes while a swipe is in progress.
     */
    inner class Indicator : ConstraintLayout, IPagerTitleView {

        lateinit var mBinding: ZFragmentUserIndicatorBinding

        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // attachToParent is true, so the inflated layout becomes this view's child.
            mBinding =
                ZFragmentUserIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            mBinding.tvText.isSelected = true
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            mBinding.tvText.isSelected = false
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

        }

    }

}
