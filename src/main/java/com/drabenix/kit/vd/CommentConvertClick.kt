package com.drabenix.kit.vd

import androidx.lifecycle.lifecycleScope

import com.norsarex.community.data.CommentData

import kotlinx.coroutines.launch

/**
 * 点击转换
 */
internal class CommentConvertClick(
    private val delegate: CommentViewDelegate,
    private val comment: CommentData,
    private val absolutePosition: Int,
) : () -> Unit {
    override fun invoke() {
        // praiseComment suspends, so it runs in the delegate's lifecycle scope and is
        // cancelled with it.
        delegate.lifecycleScope.launch {
            praiseComment(delegate, comment, absolutePosition)
        }
    }
}
