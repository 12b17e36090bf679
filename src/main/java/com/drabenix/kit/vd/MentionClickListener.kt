/*
 * Opens the home screen of a mentioned user when a mention span in the given TextView is tapped,
 * using that view's context.
 */
package com.drabenix.kit.vd

import android.widget.TextView

import com.norsarex.community.span.SpanClickListener
import com.drabenix.kit.ui.user.UserHomeActivity

/**
 * 用户名点击事件
 */
class MentionClickListener(private val v: TextView) : SpanClickListener {

    override fun onMentionClicked(userId: String) {
        UserHomeActivity.launch(v.context, userId)
    }
}
