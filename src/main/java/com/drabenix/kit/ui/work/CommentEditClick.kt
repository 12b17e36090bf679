/*
 * Function object that, when invoked, tells the fragment's comment view to start editing.
 */
package com.drabenix.kit.ui.work

/**
 * 描述 : 触发评论编辑
 */
internal class CommentEditClick(private val fragment: WorkDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.commentVD.clickEdit()
    }
}
