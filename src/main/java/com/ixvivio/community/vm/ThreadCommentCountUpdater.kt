/*
 * Copies the view model's current commentCount onto a given ThreadTypeEntity, overwriting the
 * count it held.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

class ThreadCommentCountUpdater(private val vm: TodayHighlightNewVM) : Function1<ThreadTypeEntity, Unit> {
    override fun invoke(data: ThreadTypeEntity) {
        data.commentCount.set(vm.commentCount.get())
    }
}
