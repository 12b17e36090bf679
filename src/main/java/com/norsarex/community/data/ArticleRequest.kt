/*
 * Fields for creating or editing an article; id is set only when editing.
 */
package com.norsarex.community.data

data class ArticleRequest(
    val columnId: Int,
    val title: String,
    val content: String,
    val userMention: String = "",
    val cover: Int,
    val isDraft: Int, // 0-not 1-is
    val onlyEdit: Int,
    val id: Int?, // 编辑时传
)
