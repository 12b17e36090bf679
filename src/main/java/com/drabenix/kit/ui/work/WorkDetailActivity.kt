/*
 * Shows a vertical pager with one WorkDetailFragment per work id. launch packs the starting id, an
 * optional id list, a comment-focus flag and an attachment target into the intent. initArgs
 * unpacks these and makes sure the starting id is in workIdList, which initView then needs in
 * order to build the adapter and jump to that id's page. Pages change only from code, through the
 * next button and PagerSyncViewModel's turn-last signal. The recommend button acts on the id at
 * the current page and shows the state that the shared view model publishes.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZActivityWorkDetailBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.vm.AttachmentSyncData
import com.drabenix.kit.vm.PagerSyncViewModel
import kotlinx.coroutines.launch

class WorkDetailActivity : BaseCommunityActivity<ZActivityWorkDetailBinding>() {

    companion object {
        private const val INTENT_KEY_WORK_ID = "intent_key_work_id"
        private const val INTENT_KEY_WORK_IDS = "intent_key_work_ids"
        private const val INTENT_KEY_TARGET_COMMENT = "intent_key_target_comment"
        private const val INTENT_KEY_TARGET_ATTACHMENT = "intent_key_target_attachment"
        fun launch(
            context: Context,
            workId: Int,
            workIds: List<Int>? = null,
            targetComment: Boolean = false,
            targetAttachment: AttachmentSyncData = AttachmentSyncData()
        ) {
            val intent =
                Intent(context, WorkDetailActivity::class.java).apply {
                    putExtra(INTENT_KEY_WORK_ID, workId)
                    // A null list is sent as an empty ArrayList, so initArgs then builds a
                    // one-item list holding just workId.
                    putIntegerArrayListExtra(INTENT_KEY_WORK_IDS, ArrayList(workIds ?: emptyList()))
                    putExtra(INTENT_KEY_TARGET_COMMENT, targetComment)
                    putExtra(INTENT_KEY_TARGET_ATTACHMENT, targetAttachment)
                }
            context.startActivity(intent)
        }
    }

    private var workId = 0
    private var targetComment = false
    private lateinit var targetAttachment: AttachmentSyncData
    private val pagerSyncViewModel: PagerSyncViewModel by viewModels()
    internal lateinit var workIdList: MutableList<Int>

    internal val workViewModel: WorkViewModel by viewModels()
    override fun initArgs() {
        super.initArgs()
        workId = intent.getIntExtra(INTENT_KEY_WORK_ID, 0)
        targetComment = intent.getBooleanExtra(INTENT_KEY_TARGET_COMMENT, false)
        // Copied into a mutable list so the starting id can be appended below.
        workIdList = intent.getIntegerArrayListExtra(INTENT_KEY_WORK_IDS)?.toMutableList() ?: mutableListOf()
        workIdList.let {
            for (int in it) {
                // If workId is already in the list, the list keeps its order and the early return
                // skips the append; e.g. ids [3,7] with workId 7 stay [3,7] and open on page 1,
                // while workId 9 gives [3,7,9] and opens on page 2.
                if (int == workId) {
                    //说明 集合中已经有这个workId
                    targetAttachment =
                        intent.getSerializableExtra(INTENT_KEY_TARGET_ATTACHMENT) as AttachmentSyncData
                    return
                }
            }
        }
        workIdList.add(workId)//集合中没有这个workId（包括集合为null的情况）时补上
        targetAttachment = intent.getSerializableExtra(INTENT_KEY_TARGET_ATTACHMENT) as AttachmentSyncData
    }

    override fun initView() {
        super.initView()
        // Swiping is off, so setCurrentItem calls in initEvent are the only way to change page.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBinding.vp.adapter = ViewPager2Adapter(workIdList)
        // indexOf returns the first match, and initArgs has ensured workId is present.
        mBinding.vp.setCurrentItem(workIdList.indexOf(workId), false)
        mBinding.clRecommend.visibility = View.GONE
        UserHelper.getUser()?.let {
            if (it.isJudge) {
                mBinding.clRecommend.visibility = View.VISIBLE
            }
        }

        // With a single work there is no other page, so the next button is hidden.
        mBinding.clNext.visibility = if (workIdList.size > 1) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        super.initEvent()
        pagerSyncViewModel.turnLastLiveData.observeKt {
            // Steps back one page; on page 0 ViewPager2 clamps the index, so the page stays.
            mBinding.vp.setCurrentItem(mBinding.vp.currentItem - 1)
        }
        pagerSyncViewModel.currentWorkLiveData.observeKt {
            mBinding.tvRecommend.isSelected = it.isRecommend
            mBinding.tvRecommendCount.text = it.recommendCount.toString()
            // A zero count is hidden instead of shown as 0.
            mBinding.tvRecommendCount.visibility = if (it.recommendCount == 0L) View.GONE else View.VISIBLE
        }
        mBinding.clRecommend.setOnClickListener {
            lifecycleScope.launch {
                // The id comes from the current page; an index outside the list falls back to 0.
                // Only ApiError results are reported here.
                val result = workViewModel.recommendWork(workIdList.getOrNull(mBinding.vp.currentItem) ?: 0)
                if (result is HttpResult.ApiError){
                    showToast(result.message)
                }
            }
        }
        mBinding.clNext.setOnClickListener {
            mBinding.vp.setCurrentItem(mBinding.vp.currentItem + 1)
        }
    }

    private inner class ViewPager2Adapter(private val workIds: List<Int>) :
        FragmentStateAdapter(this@WorkDetailActivity) {
        override fun getItemCount(): Int {
            return workIds.size
        }

        /**
         * The comment flag and target attachment go only to pages whose id equals the starting
         * workId; every other page gets false and a default AttachmentSyncData.
         */
        override fun createFragment(position: Int): Fragment {
            return WorkDetailFragment.newInstance(
                workIds[position],
                targetComment && workIds[position] == workId,
                if (workIds[position] == workId) targetAttachment else AttachmentSyncData()
            )
        }
    }

}
