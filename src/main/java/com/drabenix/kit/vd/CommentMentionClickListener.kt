/*
 * Opens the home page of the user whose mention span was tapped, started from the comment node
 * provider's context.
 */
package com.drabenix.kit.vd

import com.norsarex.community.span.SpanClickListener
import com.drabenix.kit.ui.user.UserHomeActivity

/**
 * 用于处理@用户点击，负责跳转逻辑
 */
class CommentMentionClickListener internal constructor(
    private val provider: CommentViewDelegate.CommentNodeProvider
) : SpanClickListener {
    override fun onMentionClicked(userId: String) {
        UserHomeActivity.launch(
            context = provider.context,
            userId = userId
        )
    }
}
