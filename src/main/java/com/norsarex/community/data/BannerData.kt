/*
 * Wraps a nullable list of banner items with current, pageSize and total fields.
 */
package com.norsarex.community.data

data class BannerData(
    val list: List<BannerItemData>?,
    val current: String,
    val pageSize: Int,
    val total: Int
)
