package com.norsarex.community.data

/**
 * 周边搜索请求
 */
data class SearchNearlyRequest(
    // 坐标点位置
    val location: SearchPoiLocation,

    // 地点类型
    val hwPoiType: String,

    // 语言
    val language: String,

    // 每页条目数
    val pageSize: Int = 20,

    // 搜索半径
    val radius: Int? = null
)
