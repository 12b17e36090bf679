/*
 * Pairs a name and address with coordinates; as a plain class, two items are equal only if they
 * are the same object.
 */
package com.norsarex.community.data

class SearchPoiItem(
    // 名称
    val name: String,

    // 格式化地址
    val formatAddress: String,

    // poi的坐标点
    val location: SearchPoiLocation
)
