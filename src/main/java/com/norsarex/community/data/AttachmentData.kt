/*
 * Holds one attachment's remote URLs, dimensions, timestamps, tags and media type as set by the
 * constructor, plus local state (file path, progress, status) kept in body properties. Getters
 * derive the display size, URL and media kind from these.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

data class AttachmentData(
    var id: Int = 0,
    var url: String = "",
    var thumbUrl: String = "",
    var detailUrl: String = "",
    var highQualityUrl: String = "",
    @SerializedName("width")
    private var originWidth: Int = 0,
    @SerializedName("height")
    private var originHeight: Int = 0,
    var size: Long = 0L,
    var createTime: Long = 0L,
    var updateTime: Long = 0L,
    @SerializedName("astroTags")
    var starTags: List<StarTagData>? = null,
    var type: Int = 1,
    var videoUrl: String = ""
) : Serializable {

    // Fallback size when no dimensions are known
    val width: Int get() = if (originWidth == 0) 334 else originWidth
    val height: Int get() = if (originHeight == 0) 223 else originHeight
    /**
     * Multiplying by 1.0 forces floating division; with no dimensions known, 334/223 gives about
     * 1.498.
     */
    val ratio: Double get() = (width * 1.0) / height

    var duration: Long = 0L

    var filePath: String? = null

    var progress: Float = 0f

    /**
     * It is drawn anew for each instance, so copy() gets a different id, and equals ignores it.
     */
    val uniqueId: String = UUID.randomUUID().toString()

    var status: AttachmentStatus = AttachmentStatus.OK

    val isInsert: Boolean get() = status == AttachmentStatus.INSERT

    val validUrl: String get() {
        return filePath ?: url
    }

    /**
     * Strips any query string: "a.jpg?x=1" becomes "a.jpg"; without "?" the whole URL is returned.
     */
    val pureHighQualityUrl: String get() {
        return highQualityUrl.split("?")[0]
    }

    val isPhoto get() = type == 1
    val isVideo get() = type == 2
}
