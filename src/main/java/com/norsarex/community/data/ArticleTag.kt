/*
 * A tag's id and name, as held in an article's tagList.
 */
package com.norsarex.community.data

data class ArticleTag(
    val id: Int,
    val name: String
)
