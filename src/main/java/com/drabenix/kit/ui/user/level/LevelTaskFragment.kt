/*
 * Shows the level tasks of one category as a horizontal strip of subcategory tabs above a vertical
 * task list. Task lists arrive from the activity-scoped LevelSyncViewModel. Each update is
 * filtered into originTasks and regrouped by subcategory, and the selected group fills the task
 * list. Tapping a tab changes currSubcategory and reruns the same grouping. Tapping an unfinished
 * task's status button routes by its redirect type to a link, a WeChat mini program or an in-app
 * screen. Because the adapters are reached through safe calls, updates that come before initView
 * creates them are dropped.
 */
package com.drabenix.kit.ui.user.level

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.norsarex.community.data.LevelTaskData
import com.norsarex.community.data.LevelTaskData.TaskRedirectType
import com.norsarex.community.data.LevelTaskData.TaskRedirectValue
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentLevelTaskBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.ui.HomeActivity
import com.drabenix.kit.ui.SchemeType
import com.drabenix.kit.ui.seek.SeekSpotCreateActivity
import com.drabenix.kit.ui.user.info.UserInfoActivity
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.vm.LevelSyncViewModel
import com.drabenix.kit.vm.WechatViewModel

class LevelTaskFragment : BaseCommunityFragment<ZFragmentLevelTaskBinding>() {

    private var mAdapter: BaseQuickAdapter<LevelTaskData, BaseViewHolder>? = null
    private var mSubcategoryAdapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>? = null
    private val levelSyncViewModel: LevelSyncViewModel by activityViewModels()
    private val wechatViewModel: WechatViewModel by viewModels()

    /**
     * Holds only this fragment's category and is replaced wholesale on every update, so tab
     * switches can regroup without waiting for new data.
     */
    private val originTasks = arrayListOf<LevelTaskData>()

    private var category = ""
    /**
     * An empty key means nothing is selected yet, which makes the first group the one shown.
     */
    private var currSubcategory = ""

    override fun initArgs() {
        super.initArgs()
        // Without arguments the category stays empty, so only tasks whose zCategory is empty would
        // pass the filter.
        category = arguments?.getString(BUNDLE_TASK_CATEGORY) ?: ""
    }

    override fun initEvent() {
        super.initEvent()
        levelSyncViewModel.tasksLiveData.observeKt {
            originTasks.clear()
            // Every emission clears the list before refilling it, so tasks removed upstream also
            // disappear here.
            originTasks.addAll(it.filter { it.zCategory == category })

            handleSubcategoryTasks()
        }
    }

    private fun handleSubcategoryTasks() {
        // groupBy keeps the order in which subcategories first appear. Tasks keyed a, b, a give
        // tabs a then b, with both a tasks in the first group.
        val groups = originTasks.groupBy { it.zSubcategory }
        val groupsList = groups.toList()

        // A tab's title comes from the first task of its group. A group is never empty, so first()
        // cannot throw.
        val subcategories = groupsList.map { Pair(it.first, it.second.first().zSubcategoryTitle) }
        // When tasks carry no subcategory they form one group keyed by a blank string, and the
        // strip is hidden.
        mBinding.recyclerSubcategory.isGone = subcategories.firstOrNull()?.first.isNullOrBlank()
        mSubcategoryAdapter?.setList(subcategories)

        // If the selected key is missing from new data, nothing matches. showGroup is then null,
        // and the task list keeps its previous rows while currSubcategory stays unchanged.
        val showGroup =
            groupsList.firstOrNull { it.first == currSubcategory || currSubcategory.isEmpty() }
        showGroup?.let {
            currSubcategory = it.first
            mAdapter?.setList(it.second)
        }
    }

    override fun initView() {
        super.initView()

        mSubcategoryAdapter = object :
            BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.z_fragment_level_task_subcategory) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.setText(R.id.tv_subcategory, item.second)

                // The highlighted background marks the tab whose key equals currSubcategory, so it
                // must be rebound whenever the selection changes.
                holder.setBackgroundResource(
                    R.id.tv_subcategory,
                    if (currSubcategory == item.first) R.drawable.z_shape_task_bg_subcategory_s else R.drawable.z_shape_task_bg_subcategory_n
                )
                holder.getView<TextView>(R.id.tv_subcategory).setOnClickListener {
                    // Tapping the already selected tab does nothing, which avoids a needless
                    // regroup.
                    if (currSubcategory != item.first) {
                        currSubcategory = item.first
                        handleSubcategoryTasks()
                        // Re-submitting the tab list's own data rebinds every tab, so the old
                        // highlight is cleared and the new one drawn.
                        mSubcategoryAdapter?.run {
                            setList(data)
                        }
                    }
                }
            }
        }
        mBinding.recyclerSubcategory.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerSubcategory.adapter = mSubcategoryAdapter

        mAdapter = object :
            BaseQuickAdapter<LevelTaskData, BaseViewHolder>(R.layout.z_fragment_level_task_item) {
            override fun convert(holder: BaseViewHolder, item: LevelTaskData) {
                Glide.with(requireContext()).load(item.logo)
                    .into(holder.getView<ImageView>(R.id.tv_logo))

                // Tasks in the special category show the bare title. Others append a counter, such
                // as a title followed by （2/5） for two of five done.
                val special = item.zCategory == "special"
                if (special) {
                    holder.setText(R.id.tv_title, item.zTitle)
                } else {
                    holder.setText(
                        R.id.tv_title,
                        item.zTitle + "（" + item.currentCount + "/" + item.maxCount + "）"
                    )
                }

                holder.setText(R.id.tv_desc, item.zDesc)

                // The background shows finish state alone, while the text below also depends on
                // the redirect type.
                holder.setBackgroundResource(
                    R.id.tv_finish,
                    if (item.isFinish) R.drawable.z_shape_task_bg_done else R.drawable.z_shape_task_bg_undo
                )
                // Tasks without a redirect use the accomplished or unaccomplished labels, and
                // tasks with one use completed or incomplete.
                if (item.zRedirectType == TaskRedirectType.NONE) {
                    holder.setText(
                        R.id.tv_finish,
                        if (item.isFinish) getString(R.string.growth_level_task_acommpolished) else getString(
                            R.string.growth_level_task_unacommpolished
                        )
                    )
                } else {
                    holder.setText(
                        R.id.tv_finish,
                        if (item.isFinish) getString(R.string.growth_level_task_completed) else getString(
                            R.string.growth_level_task_incomplete
                        )
                    )
                }

                holder.getView<TextView>(R.id.tv_finish).setOnClickListener {
                    //已完成不可点
                    if (item.isFinish) return@setOnClickListener

                    when (item.zRedirectType) {
                        TaskRedirectType.LINK -> {
                            LinkHelper.handleLink(mContext, item.zRedirectUrl)
                        }

                        // A redirect type this build does not recognise shows a notice to update
                        // instead of navigating.
                        TaskRedirectType.UNKNOWN -> {
                            ToastUtils.show(R.string.notice_common_update)
                        }

                        // The mini program target is taken from zRedirectUrl, the same field the
                        // link case uses.
                        TaskRedirectType.MINI_PROGRAM -> {
                            wechatViewModel.jumpMiniProgram(
                                requireContext(),
                                item.zRedirectUrl
                            )
                        }

                        TaskRedirectType.APP -> {
                            // For APP redirects, zRedirectValue picks the screen. Values not
                            // listed fall through and the tap does nothing.
                            when (item.zRedirectValue) {
                                TaskRedirectValue.PAGE_NEWEST -> {
                                    HomeActivity.launch(mContext, SchemeType.CUSTOM_NEWEST)
                                }

                                TaskRedirectValue.WORK_CREATE -> {
                                    WorkCreateActivity.launch(mContext)
                                }

                                TaskRedirectValue.SEEKSPOT_CREATE -> {
                                    SeekSpotCreateActivity.launch(mContext)
                                }

                                TaskRedirectValue.USER_INFO -> {
                                    UserInfoActivity.launch(mContext)
                                }

                                else -> {
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

        }
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mAdapter
    }

    companion object {
        /**
         * This key is shared by newInstance, which writes it, and initArgs, which reads it back.
         */
        private const val BUNDLE_TASK_CATEGORY = "bundle_task_category"

        /**
         * This is the expected way to create the fragment. The category put into the arguments
         * decides which tasks initEvent keeps.
         */
        fun newInstance(category: String): LevelTaskFragment {
            val args = Bundle().apply {
                putString(BUNDLE_TASK_CATEGORY, category)
            }
            return LevelTaskFragment().apply {
                arguments = args
            }
        }
    }
}
