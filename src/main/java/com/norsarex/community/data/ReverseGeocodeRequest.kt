package com.norsarex.community.data

/**
 * 逆地址编码请求
 */
data class ReverseGeocodeRequest(

    // 坐标点位置
    val location: SearchPoiLocation? = null,

    // 语言
    val language: String,

    // 搜索半径
    val radius: Int = 20
)
