/*
 * Tells DiffUtil whether two articles are the same list entry and whether that entry's row must be
 * redrawn.
 */
package com.norsarex.community.data

import androidx.recyclerview.widget.DiffUtil

class ArticleDiffCallBack : DiffUtil.ItemCallback<ArticleData>() {
    override fun areItemsTheSame(
        oldItem: ArticleData,
        newItem: ArticleData
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ArticleData,
        newItem: ArticleData
    ): Boolean {
        // Only like, collect and view fields are compared, so an edited title or content alone is
        // not treated as changed.
        return oldItem.praiseCount == newItem.praiseCount &&
               oldItem.isPraised == newItem.isPraised &&
               oldItem.collectCount == newItem.collectCount &&
               oldItem.isCollect == newItem.isCollect &&
               oldItem.viewCount == newItem.viewCount
    }
}
