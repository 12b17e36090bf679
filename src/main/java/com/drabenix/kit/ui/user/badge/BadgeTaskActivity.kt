/*
 * Shows a badge task's web page and lets the user share that task. launch puts the task id into
 * the intent, and initArgs reads it back. initView and initData both use that id, so it must be
 * set first: initView builds the page link from it, and initData fetches the task detail. The
 * fetched detail is kept in taskDetail, which the share dialog's callback reads, so sharing does
 * nothing until that fetch succeeds.
 */
package com.drabenix.kit.ui.user.badge

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.BadgeTaskData
import com.norsarex.community.vm.BadgeViewModel
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.WebViewHelper
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.vm.ShareViewModel
import com.drabenix.astronet.databinding.ZActivityBadgeTaskBinding
import kotlinx.coroutines.launch

class BadgeTaskActivity : BaseCommunityActivity<ZActivityBadgeTaskBinding>() {

    companion object {
        private const val INTENT_KEY_TASK_ID = "intent_key_task_id"

        fun launch(context: Context, taskId: Int) {
            val intent = Intent(context, BadgeTaskActivity::class.java)
            intent.putExtra(INTENT_KEY_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when the extra is missing, and that 0 then feeds both the page link and the
     * detail request.
     */
    private var taskId: Int = 0
    /**
     * Stays null until getTaskDetail returns HttpResult.Success, and a failed request leaves it
     * null.
     */
    var taskDetail: BadgeTaskData? = null

    private val shareViewModel: ShareViewModel by viewModels()
    private val badgeViewModel: BadgeViewModel by viewModels()

    override fun initArgs() {
        super.initArgs()
        taskId = intent.getIntExtra(INTENT_KEY_TASK_ID, 0)
    }

    override fun initView() {
        super.initView()
        // The link built from taskId goes through getLinkWithSuffix before it loads into a web
        // view created inside clWeb.
        WebViewHelper.createWebView(mBinding.clWeb, true)
            .loadUrl(LinkHelper.getLinkWithSuffix(LinkHelper.getBadgeTaskLink(taskId)))
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.tvBack.setOnClickListener { finish() }

        mBinding.tvShare.setOnClickListener {
            // The dialog gets an empty actionList with sharing enabled, and the popup is destroyed
            // when dismissed.
            XPopuptwo.Builder(mContext)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoCloseSoftInput(true)
                .autoFocusEditText(true)
                .moveUpToKeyboard(false)
                .asCustom(
                    MoreShareDialog(
                        context = mContext,
                        actionList = emptyList(),
                        listener = object : MoreShareDialog.ClickListener {
                            override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                                // Ignores share taps that arrive before the detail has loaded or
                                // after the request failed.
                                taskDetail?.let {
                                    shareViewModel.shareTaskDetail(this@BadgeTaskActivity, type, it)
                                }
                            }

                            override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {

                            }

                        },
                        enableShare = true,
                    )
                )
                .show()
        }
    }

    override fun initData() {
        super.initData()
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            val result = badgeViewModel.getTaskDetail(taskId)
            if (result is HttpResult.Success) {
                taskDetail = result.value
            }
        }
    }
}
