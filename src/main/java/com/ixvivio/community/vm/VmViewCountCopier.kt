/*
 * Copies viewCount from the captured view model onto each other view model, skipping itself.
 */
package com.ixvivio.community.vm

private class VmViewCountCopier(
    private val vm: TodayHighlightNewDetailsVM
) : (TodayHighlightNewDetailsVM) -> Unit {
    override fun invoke(it: TodayHighlightNewDetailsVM) {
        if (it != vm) {
            it.viewCount.set(vm.viewCount.get())
        }
    }
}
