/*
 * Shows one topic's detail screen: a collapsing header with the title, view count and collect
 * button, a three-page pager of work, idea and question lists, and a sort picker. The topic id
 * comes from the launch intent through initArgs. initData requests the detail and the per-category
 * counts, and the observers registered in initEvent fill the header. Sort changes are sent to
 * syncViewModel, and its sortTypeLiveData observer stores the choice and redraws the picker. Each
 * insert reported by topicInsertLiveData resets the sort to newest and switches to the page for
 * that content type.
 */
package com.drabenix.kit.ui.topic

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.TopicNewContentType
import com.norsarex.community.vm.TopicViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityTopicDetailBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.dialog.CreateDialog
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.thought.ThoughtCreateActivity
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.CenteredImageSpan
import com.drabenix.kit.view.ZTabMiddleIndicator
import com.drabenix.kit.vm.ShareViewModel
import com.drabenix.kit.vm.TopicSortType
import com.drabenix.kit.vm.TopicSyncViewModel
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlin.math.abs

class TopicDetailActivity : BaseCommunityActivity<ZActivityTopicDetailBinding>() {

    /**
     * Id of the shown topic. It stays 0 when the intent carries no id, and that 0 is then passed
     * to every request and fragment.
     */
    private var topicId = 0
    /**
     * Latest value from detailLiveData. It is null until the detail arrives, so before then
     * sharing does nothing and the create screens receive a null topic.
     */
    private var topic: TopicData? = null

    private val topicViewModel by viewModels<TopicViewModel>()
    private val syncViewModel by viewModels<TopicSyncViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()

    override fun initArgs() {
        super.initArgs()
        // initData and the pager fragments both read topicId, so they depend on this value being
        // set first.
        topicId = intent.getIntExtra(INTENT_KEY_TOPIC_ID, 0)
    }

    /**
     * Mirrors the last value from sortTypeLiveData. Picker rows compare against it to mark the
     * selected row and to avoid re-sending the current sort.
     */
    private var sortType: TopicSortType = TopicSortType.NEWEST

    override fun initView() {
        super.initView()
        // Fades the compact bar header in as the app bar collapses: alpha is 0 when fully
        // expanded, 1 at or past the full scroll range, and the collapsed fraction in between.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.clBarHeader.alpha = 0f
            } else if (abs(verticalOffset) >= mBinding.appBarLayout.totalScrollRange) {
                mBinding.clBarHeader.alpha = 1f
            } else {
                // Example: with a total scroll range of 300 and an offset of -150, alpha is 150 /
                // 300 = 0.5. This branch runs only when the offset is nonzero and smaller in size
                // than the range, so the range is never 0 here.
                mBinding.clBarHeader.alpha =
                    abs(verticalOffset).toFloat() / mBinding.appBarLayout.totalScrollRange
            }
        })

        // 分类
        val ss = arrayOf(
            getString(R.string.common_image_name),
            getString(R.string.common_thought_name),
            getString(R.string.common_question_name),
        )
        // Tab strip with one title per category. Adjust mode is turned on for the three titles.
        val navigator = CommonNavigator(mContext)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return ss.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicator = ZTabMiddleIndicator(context)
                indicator.mBinding.tvText.text = ss[index]
                // Tapping a title selects the page at the same index, so the order of ss must
                // match the pager adapter's positions 0 to 2.
                indicator.setOnClickListener {
                    mBinding.vp.currentItem = index
                }
                return indicator
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 24dp instead of the
                // title's width.
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context, R.color.com_main_red))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBinding.indicator.navigator = navigator
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)
        // The page order here (work, idea, question) is also used by topicInsertLiveData and
        // initData when they pick a page by index.
        mBinding.vp.adapter = ViewPager2Adapter()

        // 排序
        val list = mutableListOf(TopicSortType.NEWEST, TopicSortType.HOT)
        // Sort picker with two fixed options. Rows are redrawn by the sortTypeLiveData observer,
        // not by the click itself.
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = object : BaseQuickAdapter<TopicSortType, BaseViewHolder>(
            R.layout.z_activity_topic_detail_sort_item, list
        ) {
            override fun convert(holder: BaseViewHolder, item: TopicSortType) {
                // Evaluated on each bind, so notifyDataSetChanged in the observer moves the check
                // mark and highlight to the new row.
                val isSelected = { item == sortType }()
                val text = when (item) {
                    TopicSortType.NEWEST -> getString(R.string.topic_detail_content_new)
                    TopicSortType.HOT -> getString(R.string.topic_detail_content_hot)
                }
                holder.setText(R.id.tv_item, text)
                holder.getView<TextView>(R.id.tv_item).isSelected = isSelected
                holder.setVisible(R.id.tv_checked, isSelected)
                holder.setVisible(R.id.tv_selected_bg, isSelected)
                val tvItem = holder.getView<TextView>(R.id.tv_item)
                // A choice is sent to syncViewModel only when it differs from the current sort.
                // Either way, the panel is closed by simulating a tap on tvSortType if that view
                // is selected.
                tvItem.setOnClickListener {
                    if (item != sortType) {
                        syncViewModel.changeSortType(item)
                    }
                    if (mBinding.tvSortType.isSelected) {
                        mBinding.tvSortType.performClick()
                    }
                }
            }

        }


    }

    override fun initEvent() {
        super.initEvent()
        // This is the only place sortType changes. It updates the header label and redraws the
        // picker so both show the new value.
        observeKt(syncViewModel.sortTypeLiveData) {
            sortType = it
            val text = when (sortType) {
                TopicSortType.NEWEST -> getString(R.string.topic_detail_content_new)
                TopicSortType.HOT -> getString(R.string.topic_detail_content_hot)
            }
            mBinding.tvSortType.text = text
            mBinding.recycler.adapter?.notifyDataSetChanged()
        }
        observeKt(topicViewModel.topicInsertLiveData) {
            // Every insert resets the sort to newest before switching to the page for the inserted
            // type. Other types leave the page as it is.
            syncViewModel.changeSortType(TopicSortType.NEWEST)
            when (it) {
                TopicNewContentType.WORK -> mBinding.vp.currentItem = 0
                TopicNewContentType.IDEA -> mBinding.vp.currentItem = 1
                TopicNewContentType.QUESTION -> mBinding.vp.currentItem = 2
                else -> {}
            }
        }
        observeKt(topicViewModel.detailLiveData) {
            topic = it
            // Example: a title of "abc" is shown as "#abc#".
            mBinding.tvBarTitle.text = "#${it.zTitle}#"
            if (it.isOfficial) {
                // The leading space is the character that the span over indexes 0 to 1 draws as
                // the official badge, so the wrapped title itself is not covered.
                val text = " #${it.zTitle}#"
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    CenteredImageSpan(
                        mContext,
                        R.drawable.z_topic_detail_official,
                        SizeUtils.dp2px(8f)
                    ), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mBinding.tvTitle.text = spannableString
            } else {
                mBinding.tvTitle.text = "#${it.zTitle}#"
            }
            mBinding.tvCount.text = getString(R.string.topic_detail_views, it.viewCount)

            // 官方标签 区分主题底色
            mBinding.tvBg.isVisible = true
            // isSelected passes the official flag to the background and icon views.
            mBinding.tvBg.isSelected = it.isOfficial
            mBinding.tvBgIcon.isVisible = true
            mBinding.tvBgIcon.isSelected = it.isOfficial

            mBinding.tvCollect.isVisible = true
            // tvCollect's selected state also serves as the current collect flag that the click
            // handler reads.
            mBinding.tvCollect.isSelected = it.isCollect
            val collectText = if (it.isCollect)
                getString(R.string.topic_detail_collected) else getString(
                R.string.common_collect_btn)
            mBinding.tvCollect.text = collectText
        }

        // 事件
        mBinding.tvBack.setOnClickListener { finish() }
        mBinding.tvShare.setOnClickListener {
            showShareDialog()
        }
        mBinding.tvCollect.setOnClickListener {
            lifecycleScope.launch {
                // The requested state is the inverse of the button's selected state. The handler
                // only shows a toast and does not change tvCollect, so the button keeps its old
                // state unless detailLiveData posts again.
                val select = !mBinding.tvCollect.isSelected
                when (val result = topicViewModel.collect(topicId, select)) {
                    is HttpResult.Success -> {
                        if (select) {
                            showToast(getString(R.string.topic_detail_collected_successfully))
                        } else {
                            showToast(getString(R.string.topic_detail_cancel_collect))
                        }
                    }
                    else -> {
                        // On any non-success result, the result's message is shown as is.
                        showToast(result.message)
                    }
                }
            }
        }
        mBinding.tvSortType.setOnClickListener {
            // tvSortType's selected state is the open flag for the picker panel. Row clicks and
            // taps on the panel close it by calling performClick on this view.
            mBinding.tvSortType.isSelected = !mBinding.tvSortType.isSelected
            mBinding.clSortDetail.isVisible = mBinding.tvSortType.isSelected
        }
        mBinding.clSortDetail.setOnClickListener {
            // A tap on the panel area closes it through the same toggle.
            mBinding.tvSortType.performClick()
        }
        mBinding.tvCreate.setOnClickListener {
            showCreateDialog()
        }
    }

    override fun initData() {
        super.initData()
        // The detail arrives through detailLiveData. The counts are awaited here in a coroutine.
        topicViewModel.getDetail(topicId)
        lifecycleScope.launch {
            // 默认选中第一个有内容的分类
            when (val result = topicViewModel.getCounts(topicId)) {
                is HttpResult.Success -> {
                    with(result.value) {
                        // Picks the first category with content, in pager order. Example: counts
                        // of 0, 5 and 2 select page 1. If every count is zero or the request
                        // fails, the pager stays on its current page.
                        if (creationCount != 0) {
                            mBinding.vp.currentItem = 0
                        } else if (ideaCount != 0) {
                            mBinding.vp.currentItem = 1
                        } else if (questionCount != 0) {
                            mBinding.vp.currentItem = 2
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun showCreateDialog() {
        // Each publish choice goes through checkUserLogin before launching the matching editor
        // with the current topic, which may still be null.
        XPopuptwo.Builder(this)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(CreateDialog(mContext).apply {
                //这里禁用掉种子了
                disableSeekSpot()
                setPublishClickListener(object : CreateDialog.ClickListener {
                    override fun onPublishClicked(type: CreateDialog.PublishType) {
                        UserHelper.checkUserLogin(mContext) {
                            when (type) {
                                CreateDialog.PublishType.WORK -> {
                                    WorkCreateActivity.launch(
                                        mContext,
                                        limitTopic = topic,
                                    )
                                }
                                CreateDialog.PublishType.IDEA -> {
                                    ThoughtCreateActivity.launch(
                                        mContext,
                                        ThoughtType.IDEA,
                                        topic
                                    )
                                }
                                CreateDialog.PublishType.QUESTION -> {
                                    ThoughtCreateActivity.launch(
                                        mContext,
                                        ThoughtType.QUESTION,
                                        topic
                                    )
                                }
                                else -> {
                                }
                            }
                        }
                        // dismiss is called after checkUserLogin returns and outside its callback.
                        dismiss()
                    }
                })
            }).show()
    }

    private fun showShareDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                MoreShareDialog(
                    mContext,
                    emptyList(),
                    object : MoreShareDialog.ClickListener {
                        override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                            // Without loaded detail, the tap does nothing. Otherwise it runs the
                            // share flow and reports the share, flagging whether the LINK option
                            // was used.
                            topic?.let {
                                shareViewModel.shareTopic(this@TopicDetailActivity, type, it)
                                topicViewModel.share(topicId, type == MoreShareDialog.MorePopShareType.LINK)
                            }
                        }

                        override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {
                        }
                    }
                )
            )
            .show()
    }

    /**
     * ViewPager适配器
     */
    private inner class ViewPager2Adapter : FragmentStateAdapter(this) {

        /**
         * Fixed at three, matching the three titles in ss and the page indexes set elsewhere.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> {
                    TopicDetailFragment.newInstance(
                        TopicDetailFragment.TopicType.WORK,
                        topicId,
                    )
                }
                // Any position other than 0 or 1 yields the question page.
                1 -> TopicDetailFragment.newInstance(TopicDetailFragment.TopicType.IDEA, topicId)
                else -> TopicDetailFragment.newInstance(
                    TopicDetailFragment.TopicType.QUESTION,
                    topicId
                )
            }
        }
    }

    companion object {
        private const val INTENT_KEY_TOPIC_ID = "intent_key_topic_id"
        /**
         * initArgs reads this extra back, falling back to 0 when it is missing.
         */
        fun launch(context: Context, topicId: Int) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_TOPIC_ID, topicId)
            context.startActivity(intent)
        }
    }
}
