/*
 * Shows one contest's detail screen. It reads a contest id and a prize flag from the launching
 * intent, loads the contest through ContestViewModel once the screen is resumed, and then binds
 * the header views and builds a tabbed pager whose tabs depend on the contest status. The loaded
 * ContestData is kept in a field that the action button and the share dialog read later, and both
 * do nothing until loading succeeds. Uploading existing works returns through selectLauncher,
 * which switches tabs and asks ContestSyncViewModel to refresh the work list.
 */
package com.drabenix.kit.ui.contest

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestStatus
import com.norsarex.community.vm.ContestViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityContestDetailBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.ContestHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.contest.fragment.ContestIntroduceFragment
import com.drabenix.kit.ui.contest.fragment.ContestPrizeFragment
import com.drabenix.kit.ui.contest.fragment.ContestWorksFragment
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.ui.work.WorkSelectActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.util.ZPopUtil
import com.drabenix.kit.view.ZTabMiddleIndicator
import com.drabenix.kit.vm.ContestSyncViewModel
import com.drabenix.kit.vm.ShareViewModel
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ContestDetailActivity : BaseCommunityActivity<ZActivityContestDetailBinding>() {
    companion object {
        private const val INTENT_KEY_CONTEST_ID = "intent_key_contest_id"
        private const val INTENT_KEY_SHOW_PRIZE = "intent_key_show_prize"

        /**
         * Both values travel as intent extras. showPrize only has an effect when the loaded
         * contest has already ended, because only then does a prize tab exist to open.
         */
        fun launch(context: Context, contestId: Int, showPrize: Boolean = false) {
            context.startActivity(Intent(context, ContestDetailActivity::class.java).apply {
                putExtra(INTENT_KEY_CONTEST_ID, contestId)
                putExtra(INTENT_KEY_SHOW_PRIZE, showPrize)
            })
        }
    }

    private val contestViewModel by viewModels<ContestViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()
    private val contestSyncViewModel by viewModels<ContestSyncViewModel>()
    /**
     * Stays 0 when the extra is missing, and that 0 is passed unchanged to the detail request and
     * to the prize and works fragments.
     */
    private var contestId: Int = 0
    private var showPrize = false
    /**
     * Null until the request in initData returns a Success result.
     */
    var contestData: ContestData? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. On RESULT_OK it jumps to page 1. This launcher is
     * only reached for an underway contest, whose tabs are intro and all entries, so page 1 is the
     * works list.
     */
    val selectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            mBinding.vp.currentItem = 1
            contestSyncViewModel.refreshWorkList()
        }
    }

    override fun initArgs() {
        super.initArgs()
        contestId = intent.getIntExtra(INTENT_KEY_CONTEST_ID, 0)
        showPrize = intent.getBooleanExtra(INTENT_KEY_SHOW_PRIZE, false)
    }

    override fun initView() {
        super.initView()
        // Fades the collapsed title in as the app bar scrolls away. An offset of 0 gives alpha 0,
        // and an offset at or beyond totalScrollRange gives 1. Anything between is proportional:
        // -150 with a range of 300 gives 0.5. The division is only reached when 0 < |offset| <
        // range, so the range cannot be 0 there.
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.tvTitle.alpha = 0f
            } else if (abs(verticalOffset) >= mBinding.appBarLayout.totalScrollRange) {
                mBinding.tvTitle.alpha = 1f
            } else {
                mBinding.tvTitle.alpha = abs(verticalOffset).toFloat() / mBinding.appBarLayout.totalScrollRange
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivShare.setOnClickListener {
            showShareDialog()
        }
        mBinding.tvMine.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                ContestSelfWorkActivity.launch(mContext, contestId)
            }
        }
        // The button only responds while the contest is underway. The login check runs after an
        // option is picked, not before the list opens. Index 0 creates a new work tied to this
        // contest, and index 1 picks existing works through selectLauncher.
        mBinding.tvAction.setOnClickListener {
            if (contestData?.zStatus == ContestStatus.UNDERWAY) {
                val list = mutableListOf(
                    getString(R.string.contest_detail_page_upload_images_btn),
                    getString(R.string.contest_detail_page_upload_exist_images_btn)
                )
                ZPopUtil.showBottomListPop(mContext, null, list, { index, data ->
                    UserHelper.checkUserLogin(mContext) {
                        when (index) {
                            0 -> {
                                WorkCreateActivity.launch(mContext, limitContestId = contestData?.id)
                            }
                            1 -> {
                                selectLauncher.launch(
                                    WorkSelectActivity.getContestIntent(mContext, contestData)
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
        super.initData()
        // The block starts only once the activity is resumed and suspends while it is below that
        // state. Any result other than Success leaves contestData null and the views unbound, with
        // no handling here.
        lifecycleScope.launchWhenResumed {
            val result = contestViewModel.getContestDetail(contestId)
            if (result is HttpResult.Success) {
                contestData = result.value
                contestData?.let { initContest(it) }
            }
        }
    }

    private fun initContest(contestData: ContestData) {
        ContestHelper.bindTitle(mBinding.tvTitle, contestData)
        ContestHelper.bindTitle(mBinding.tvTitleDetail, contestData)
        ContestHelper.bindCover(mBinding.ivCover, contestData)
        ContestHelper.bindJoin(mBinding.tvStatus, contestData)
        ContestHelper.bindTime(mBinding.tvTime, contestData)
        ContestHelper.bindHot(mBinding.tvHot, contestData, true)
        ContestHelper.bindDetailAction(mBinding.tvAction, contestData)
        // Before the contest starts, the whole action area is hidden.
        mBinding.clAction.isVisible = contestData.zStatus != ContestStatus.INCOMING
        initViewpager(contestData)
    }

    /**
     * The tab list is built from the status. Intro is always first. END adds prize entries and
     * then all entries, for 3 tabs. INCOMING keeps intro alone, for 1 tab. Any other status gives
     * intro plus all entries, for 2 tabs.
     */
    private fun initViewpager(contestData: ContestData) {
        val list = mutableListOf<String>()
        list.add(getString(R.string.contest_detail_page_intro))
        if (contestData.zStatus == ContestStatus.END) {
            list.add(getString(R.string.contest_detail_page_prize_entries))
        }
        if (contestData.zStatus != ContestStatus.INCOMING) {
            list.add(getString(R.string.contest_detail_page_all_entries))
        }
        // The adapter receives only the count, so the fragment for each page is inferred from
        // count and position. The title order here must stay in step with createFragment.
        mBinding.vp.adapter = ViewPager2Adapter(contestData, list.size)
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tab = ZTabMiddleIndicator(context)
                tab.mBinding.tvText.text = list[index]
                // Tapping a title only moves the pager. The pager then drives the indicator's
                // selected state through the binding below.
                tab.setOnClickListener { mBinding.vp.setCurrentItem(index) }
                return tab
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.com_main_red))
                // MODE_EXACTLY draws a line of the fixed 24dp lineWidth under the selected title
                // instead of matching the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = commonNavigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
        // Index 1 is the prize tab only in the 3-tab layout of an ended contest. For any other
        // status, the flag is ignored so the pager does not open all entries or a page that does
        // not exist.
        if (contestData.zStatus == ContestStatus.END && showPrize) {
            mBinding.vp.setCurrentItem(1)
        }
    }

    /**
     * Maps page positions to fragments. With 3 pages, position 1 is prizes and position 2 is
     * works. With 2 pages, position 1 is works. With 1 page, only the intro is created, from the
     * contest's description link.
     */
    private inner class ViewPager2Adapter(val data: ContestData, val count: Int) : FragmentStateAdapter(this@ContestDetailActivity) {
        override fun createFragment(position: Int): Fragment {
            return when {
                position == 0 -> {
                    ContestIntroduceFragment.newInstance(data.descriptionLink)
                }
                // Only a finished contest has three tabs, the second one being the prize entries
                count == 3 && position == 1 -> {
                    ContestPrizeFragment.newInstance(contestId)
                }
                else -> {
                    ContestWorksFragment.newInstance(contestId)
                }
            }
        }

        override fun getItemCount() = count
    }

    /**
     * Opens the share sheet with an empty action list. A share click before the contest has loaded
     * is ignored.
     */
    private fun showShareDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(MoreShareDialog(mContext, listOf(), object : MoreShareDialog.ClickListener {
                override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                    contestData?.let {
                        // The share itself is done through ShareViewModel, and then the contest
                        // view model is told about it. Its flag is true only for the LINK share
                        // type.
                        shareViewModel.shareContestDetail(this@ContestDetailActivity, type, it)
                        contestViewModel.share(it, type == MoreShareDialog.MorePopShareType.LINK)
                    }
                }

                override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {
                }
            }))
            .show()
    }
}
