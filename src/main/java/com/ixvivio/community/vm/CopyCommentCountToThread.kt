/*
 * Copies the view model's current comment count into the given thread entity's observable comment
 * count.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

internal class CopyCommentCountToThread(private val vm: TodayHighlightNewDetailsVM) : Function1<ThreadTypeEntity, Unit> {
    override fun invoke(data: ThreadTypeEntity) {
        data.commentCount.set(vm.commentCount.get())
    }
}
