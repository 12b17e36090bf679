/*
 * Copies the view model's current viewCount into the given ThreadTypeEntity's viewCount
 * observable.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

private class ThreadViewCountCopier(
    private val vm: TodayHighlightNewDetailsVM
) : (ThreadTypeEntity) -> Unit {
    override fun invoke(it: ThreadTypeEntity) {
        it.viewCount.set(vm.viewCount.get())
    }
}
