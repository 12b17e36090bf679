/*
 * Copies the view model's current view count into the given thread entity's observable view count.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

private class LoadHeaderDataViewCountCopier(
    private val vm: TodayHighlightNewVM
) : (ThreadTypeEntity) -> Unit {
    override fun invoke(it: ThreadTypeEntity) {
        it.viewCount.set(vm.viewCount.get())
    }
}
