/*
 * Copies this view model's comment count into another view model, skipping the source itself.
 */
package com.ixvivio.community.vm

internal class CopyCommentCountToOthers(private val vm: TodayHighlightNewDetailsVM) : Function1<TodayHighlightNewDetailsVM, Unit> {
    override fun invoke(it: TodayHighlightNewDetailsVM) {
        if (it != vm) it.commentCount.set(vm.commentCount.get())
    }
}
