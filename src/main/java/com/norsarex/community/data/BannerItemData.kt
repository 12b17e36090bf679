/*
 * Describes one banner and maps the JSON keys filesize and filemime through Gson. It derives an
 * image URL and a web-jump flag from its fields.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class BannerItemData(
    var id: Int,
    val product: String,
    val position: Int,
    val redirectMode: Int,
    val content: String,
    val weight: Int,
    val fileDomain: String,
    val filePath: String,
    @SerializedName("filesize")val fileSize: Int,
    @SerializedName("filemime")val fileMime: String,
    val strategyType: String,
    val bannerUrl: String,
    val statisticsUrl: String,
    val status: Int,
    val startTime: Long,
    val endTime: Long,
    val createAdminId: Int,
    val createName: String,
    val createTime: Long,
    val updateTime: Long
) {

    /**
     * Joins fileDomain and filePath with one slash, so domain "d" and path "p/x.png" give
     * "d/p/x.png".
     */
    val imageUrl: String get() {
        return "$fileDomain/$filePath"
    }

    /**
     * True only when redirectMode is exactly 3, and false for any other mode.
     */
    val jumpWeb: Boolean get() {
        return this.redirectMode == 3
    }
}
