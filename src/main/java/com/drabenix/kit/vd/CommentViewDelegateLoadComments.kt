package com.drabenix.kit.vd

import com.drabenix.kit.view.comment.data.CommentNode

/**
 * 加载评论列表（扩展方法）
 *
 * 说明：作为 [CommentViewDelegate] 的内部实现扩展，用于加载更多评论数据并合并到适配器。
 * 加载逻辑：
 * - 从 ViewModel 请求下一页数据
 * - 过滤掉已在“置顶评论”中的项
 * - 转为 [CommentNode] 并添加到适配器
 * - 根据返回情况更新分页状态
 */
internal suspend fun CommentViewDelegate.loadComments() {
    val commentList =
        commentViewModel.getCommentList(
            itemType,
            itemId,
            this.commentPageIndex + 1,
        )
    val finalList =
        commentList
            .filter {
                // Comments already shown as pinned are dropped, so they never appear twice in the
                // list.
                !topIds.contains(it.id)
            }.map {
                CommentNode(it)
            }
    mCommentAdapter.run {
        // The page index moves on whenever the server page has items, even if all were pinned.
        // Only an empty server page ends paging.
        if (commentList.isNotEmpty()) {
            this@loadComments.commentPageIndex++
            loadMoreModule.loadMoreComplete()
        } else {
            loadMoreModule.loadMoreEnd(false)
        }
        addData(finalList)
    }
}
