package com.norsarex.community.data

//代表 定位使用的是 华为定位还是高德定位
enum class LocationSource {
    //huawei
    //GaoDe
    HW,
    /**
     * Declaration order sets the ordinals, HW 0 and GD 1, so reordering changes them.
     */
    GD
}
