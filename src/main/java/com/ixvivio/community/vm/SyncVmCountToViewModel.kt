/*
 * Copies this view model's comment total into each other TodayHighlightNewVM it is given, skipping
 * itself.
 */
package com.ixvivio.community.vm

class SyncVmCountToViewModel(private val viewModel: TodayHighlightNewVM) : (TodayHighlightNewVM) -> Unit {
    override fun invoke(other: TodayHighlightNewVM) {
        if (other != viewModel) {
            other.commentCount.set(viewModel.commentCount.get())
        }
    }
}
