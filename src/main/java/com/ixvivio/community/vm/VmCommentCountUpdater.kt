/*
 * Copies the captured view model's commentCount into another given view model, skipping the
 * captured one itself.
 */
package com.ixvivio.community.vm

class VmCommentCountUpdater(private val vm: TodayHighlightNewVM) : Function1<TodayHighlightNewVM, Unit> {
    override fun invoke(it: TodayHighlightNewVM) {
        if (it != vm) {
            it.commentCount.set(vm.commentCount.get())
        }
    }
}
