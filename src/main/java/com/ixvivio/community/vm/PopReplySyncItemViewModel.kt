/*
 * Copies the post item's reply count into each other TodayHighlightNewVM it is given, skipping the
 * view model that made the reply.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity

class PopReplySyncItemViewModel(
    private val viewModel: TodayHighlightNewVM,
    private val item: PostTypeEntity
) : (TodayHighlightNewVM) -> Unit {
    override fun invoke(other: TodayHighlightNewVM) {
        if (other != viewModel) {
            other.commentCount.set(item.replyCount.get())
        }
    }
}
