/*
 * Holds one news entry: its text, cover and view count, four Long timestamps, an isNew flag and a
 * hots count.
 */
package com.norsarex.community.data

data class NewsData(
    val id: Int,
    val title: String,
    val description: String,
    val descriptionLink: String,
    val cover: String,
    val viewCount: Int,
    val createTime: Long,
    val updateTime: Long,
    val publishTime: Long,
    val userUpdateTime: Long,
    val isNew: Boolean,
    val hots: Int
)
