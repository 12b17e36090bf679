/*
 * Pushes the captured view model's view count onto another view model, skipping any instance equal
 * to it.
 */
package com.ixvivio.community.vm

private class ViewCountSyncOthers(
    private val vm: TodayHighlightNewVM
) : (TodayHighlightNewVM) -> Unit {
    override fun invoke(data: TodayHighlightNewVM) {
        if (data != vm) {
            data.viewCount.set(vm.viewCount.get())
        }
    }
}
