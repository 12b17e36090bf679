/*
 * Shows the user's own approved works in a three-column grid, lets them pick up to nine, and
 * submits the picked ids to a contest, a task, or both. initData requests the first page from
 * WorkViewModel, and each page arrives through listInfoLiveData. The observer builds the adapter
 * when the first emission arrives and then hands it each new list. Load-more calls the same
 * getList with refresh false. The picked ids live only in selectedIds, which the row bindings and
 * the commit button both read, so every toggle redraws its row and relabels the button.
 */
package com.drabenix.kit.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityWorkSelectBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.view.ZEmptyView
import kotlinx.coroutines.launch

class WorkSelectActivity : BaseCommunityActivity<ZActivityWorkSelectBinding>() {

    companion object {
        private const val INTENT_KEY_CONTEST = "intent_key_contest"
        private const val INTENT_KEY_TASK_ID = "intent_key_task_id"

        /**
         * Starts the picker for a task without waiting for a result; initArgs turns a missing task
         * id back into null through its -1 default.
         */
        fun launchTask(context: Context, taskId: Int? = null) {
            context.startActivity(
                Intent(context, WorkSelectActivity::class.java)
                    .putExtra(INTENT_KEY_TASK_ID, taskId)
            )
        }

        /**
         * Returns an Intent so the caller can start it for a result, because RESULT_OK is set only
         * after a successful submit.
         */
        fun getContestIntent(context: Context, contest: ContestData? = null): Intent {
            return Intent(context, WorkSelectActivity::class.java)
                .putExtra(INTENT_KEY_CONTEST, contest)
        }
    }


    private var mAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>? = null
    private val workViewModel by viewModels<WorkViewModel>()
    private var contestData: ContestData? = null
    private var taskId: Int? = null
    private val selectedIds = arrayListOf<Int>()
    /**
     * The cap is checked before the link and contest rules, so a new pick beyond nine is refused
     * first.
     */
    private val maxSelectCount = 9

    override fun initArgs() {
        super.initArgs()
        // A missing contest stays null, and with it every contest rule in the click handler is
        // skipped.
        contestData = intent.getSerializableExtra(INTENT_KEY_CONTEST) as ContestData?
        taskId = intent.getIntExtra(INTENT_KEY_TASK_ID, -1).let { if (it == -1) null else it }
    }

    override fun initEvent() {
        super.initEvent()
        // setDiffNewData swaps the adapter's data for it.list and diffs the two with
        // WorkDiffCallBack, so each emission must carry the whole list shown so far.
        observeKt(workViewModel.listInfoLiveData) {
            initAdapter()
            if (it.isFirst) {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
            mAdapter?.setDiffNewData(it.list)
            // loadMoreEnd(true) stops further paging and hides the end footer instead of showing
            // it.
            if (it.isEnd) {
                mAdapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }

        mBinding.tvBack.setOnClickListener {
            finish()
        }

        mBinding.tvCommit.setOnClickListener {
            // With nothing picked the tap does nothing, which matches the button being drawn at
            // half alpha.
            if (selectedIds.isEmpty()) return@setOnClickListener
            lifecycleScope.launch {
                // 比赛和任务依次提交，以最后一次的结果为准
                var result: Any? = null
                // If both a contest and a task are set, both requests run in order and only the
                // task result decides the outcome; with neither set, result stays null and the
                // failure toast shows.
                contestData?.let {
                    result = workViewModel.joinContest(it.id, selectedIds)
                }
                taskId?.let {
                    result = workViewModel.joinTask(it, selectedIds)
                }
                if (result is HttpResult.Success<*>) {
                    showToast(R.string.contest_detail_page_upload_images_submit_success_tip)
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                } else {
                    showToast(R.string.contest_detail_page_upload_images_submit_failed_tip)
                }
            }
        }
    }

    /**
     * Starts the first page with refresh true, so paging begins from the start.
     */
    override fun initData() {
        super.initData()
        getList(true)
    }

    private fun getList(refresh: Boolean) {
        // Requests only works the user created that are approved.
        workViewModel.getWorkList(
            WorkListType.CREATE, WorkListRequest(
                onlyShowApproved = true
            ), refresh
        )
    }

    private fun initAdapter() {
        // Runs on every emission, but builds the adapter only once, so the diff callback, empty
        // view and load-more listener are attached a single time.
        if (mAdapter != null) return
        mAdapter = object : BaseQuickAdapter<WorkData, BaseViewHolder>(
            R.layout.z_activity_work_select_item
        ), LoadMoreModule {

            // A toggle notifies with a non-null payload, so this partial bind runs and redraws
            // only the check mark, leaving the photo and the listener alone.
            override fun convert(
                holder: BaseViewHolder,
                item: WorkData,
                payloads: List<Any>
            ) {
                holder.getView<View>(R.id.iv_select).isSelected =
                    selectedIds.contains(item.id)
            }

            override fun convert(holder: BaseViewHolder, item: WorkData) {
                WorkHelper.bindPhoto(holder.getView(R.id.iv), item)
                WorkHelper.bindVideo(holder.getView(R.id.tv_video), item)
                WorkHelper.bindMore(holder.getView(R.id.tv_more), item)

                holder.getView<View>(R.id.iv_select).isSelected =
                    selectedIds.contains(item.id)

                // The checks run in order, and the first rule that fails shows its toast and
                // leaves the selection unchanged. A picked item passes the cap check because it is
                // already in the list, so it can still be unpicked.
                holder.getView<View>(R.id.iv).setOnClickListener {
                    //最多9张
                    if (selectedIds.size >= maxSelectCount && !selectedIds.contains(item.id)) {
                        showToast(getString(R.string.contest_detail_page_upload_images_max_tip, maxSelectCount))
                        return@setOnClickListener
                    }
                    //已关联比赛或拍摄任务
                    if (item.contest != null || item.filmingTask != null) {
                        showToast(getString(R.string.contest_detail_page_upload_images_topic_tip))
                        return@setOnClickListener
                    }

                    // The media type, count and size limits apply only when picking for a contest;
                    // in task mode only the cap and link rules hold.
                    contestData?.run {
                        //不支持照片
                        if (item.hasPhoto && !supportPhoto) {
                            showToast(getString(R.string.square_alert_event_upload_image_unsupport_tip))
                            return@setOnClickListener
                        }
                        //不支持视频
                        if (item.hasVideo && !supportVideo) {
                            showToast(getString(R.string.square_alert_event_upload_video_unsupport_tip))
                            return@setOnClickListener
                        }
                        //照片数量超
                        if (item.photoCount > zPhotoMaxCount) {
                            showToast(
                                getString(
                                    R.string.square_alert_event_upload_image_single_tip,
                                    zPhotoMaxCount
                                )
                            )
                            return@setOnClickListener
                        }
                        //视频数量超
                        if (item.videoCount > zVideoMaxCount) {
                            showToast(
                                getString(
                                    R.string.z_attachment_limit_count_video,
                                    zVideoMaxCount
                                )
                            )
                            return@setOnClickListener
                        }
                        //照片大小超
                        if (item.maxPhotoSize > zPhotoMaxUploadSize * 1024 * 1024) {
                            showToast(getString(R.string.com_file_size_limmit, zPhotoMaxUploadSize))
                            return@setOnClickListener
                        }
                        //视频大小超
                        if (item.maxVideoSize > zVideoMaxUploadSize * 1024 * 1024) {
                            showToast(getString(R.string.z_attachment_limit_size, zVideoMaxUploadSize))
                            return@setOnClickListener
                        }
                    }

                    if (selectedIds.contains(item.id)) {
                        selectedIds.remove(item.id)
                    } else {
                        selectedIds.add(item.id)
                    }
                    // Uses the holder's current position, so the right row updates even if rows
                    // above it have moved.
                    notifyItemChanged(holder.absoluteAdapterPosition, emptyList<Unit>())
                    val selectSize = selectedIds.size
                    // With three picked, the label is the submit text followed by " 3"; with none,
                    // the bare text shows and the button dims.
                    mBinding.tvCommit.text = getString(R.string.contest_detail_page_upload_images_submit_btn) + (if (selectSize == 0) "" else " $selectSize")
                    mBinding.tvCommit.alpha = if (selectSize == 0) .5f else 1f
                }
            }
        }
        mAdapter?.setDiffCallback(WorkDiffCallBack())
        mAdapter?.setEmptyView(
            ZEmptyView(getMContext(this)).apply {
                updateEmptyType(EmptyType.WORK_SELECT)
            }
        )
        // Reaching the end of the list asks for the next page without a refresh.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            getList(false)
        }
        // Three columns per row.
        mBinding.recycler.layoutManager = GridLayoutManager(getMContext(this), 3)
        mBinding.recycler.adapter = mAdapter
    }
}
