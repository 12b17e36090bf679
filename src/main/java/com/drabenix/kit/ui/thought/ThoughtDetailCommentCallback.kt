/*
 * Scrolls the detail page to the list once comment data has loaded, but only if a top comment id
 * is set.
 */
package com.drabenix.kit.ui.thought

import com.drabenix.kit.vd.CommentViewDelegate

/**
 * 评论区域回调
 */
class ThoughtDetailCommentCallback(
    private val activity: ThoughtDetailActivity,
) : CommentViewDelegate.CommentVDCallback {

    override fun onDataInit() {
        super.onDataInit()
        // Only the presence of the id matters, since its value is not used.
        activity.topCommentId?.let {
            activity.scrollToList()
        }
    }
}
