/*
 * Turns a chosen more-menu action into its effect on the work shown in the fragment. Hide and
 * recommend call the view model inside the fragment's lifecycle scope, so the request is cancelled
 * if the fragment's lifecycle ends. Edit and report open other screens by work id, while delete
 * only shows a confirmation dialog. For either network call, any result that is neither success
 * nor an API error is silently ignored.
 */
package com.drabenix.kit.ui.work

import androidx.lifecycle.lifecycleScope
import com.norsarex.community.api.retrofit.HttpResult
import com.drabenix.kit.ui.common.ReportActivity
import com.drabenix.kit.ui.dialog.MoreShareDialog
import kotlinx.coroutines.launch

/**
 * 描述 : 处理更多菜单中选中的操作
 */
internal class MoreActionClick(private val type: MoreShareDialog.MorePopActionType, private val fragment: WorkDetailFragment) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            MoreShareDialog.MorePopActionType.HIDE -> {
                fragment.lifecycleScope.launch {
                    // On success the hosting activity is closed; because the activity is
                    // null-checked, a detached fragment simply skips the finish.
                    when (val result = fragment.workViewModel.denyWork(fragment.workId)) {
                        is HttpResult.Success -> {
                            fragment.activity?.finish()
                        }
                        is HttpResult.ApiError -> {
                            fragment.showToast(result.message)
                        }
                        else -> {
                        }
                    }
                }
            }
            MoreShareDialog.MorePopActionType.RECOMMEND -> {
                fragment.lifecycleScope.launch {
                    // A successful recommend changes nothing on screen; only an API error shows a
                    // toast with the server message.
                    when (val result = fragment.workViewModel.recommendWork(fragment.workId)) {
                        is HttpResult.Success -> {
                        }
                        is HttpResult.ApiError -> {
                            fragment.showToast(result.message)
                        }
                        else -> {
                        }
                    }
                }
            }
            MoreShareDialog.MorePopActionType.EDIT -> {
                WorkCreateActivity.launchEdit(fragment.mContext, fragment.workId)
            }
            MoreShareDialog.MorePopActionType.DELETE -> {
                // Nothing is deleted here; the confirmation dialog decides whether deletion goes
                // ahead.
                fragment.showDeleteConfirmDialog()
            }
            MoreShareDialog.MorePopActionType.REPORT -> {
                ReportActivity.launchWorkReport(fragment.mContext, fragment.workId)
            }
            else -> {}
        }
    }
}
