/*
 * Sets a thread entity's comment count to the view model's own comment total, used after replying
 * to a comment.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

class SyncVmCountToThread(private val viewModel: TodayHighlightNewVM) :
    (ThreadTypeEntity) -> Unit {
    override fun invoke(threadEntry: ThreadTypeEntity) {
        threadEntry.commentCount.set(viewModel.commentCount.get())
    }
}
