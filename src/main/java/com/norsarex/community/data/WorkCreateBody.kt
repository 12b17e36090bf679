package com.norsarex.community.data

/**
 * Only title, categoryId and userDevices must be given; every other field defaults to null, so
 * callers name just what they set.
 */
data class WorkCreateBody(
    val title: String,                          // 作品标题
    val longitude: Double? = null,    // 经度
    val latitude: Double? = null,    // 纬度
    val location: String? = null,             // 作品位置
    val categoryId: Int,    // 作品分类id
    val attachments: List<Int>? = null,  // 附件id列表
    val extra: String? = null,                // 扩展字段
    val userDevices: List<Int>,               // 设备id列表
    val moreInfo: String? = null,             // 更多信息
    val source: String? = null,               // 来源
    val seekSpotId: Int? = null,    // 寻天体id
    val topicId: List<Int>? = null, // 话题id
)
