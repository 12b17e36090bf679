package com.ixvivio.asiair.entity

import android.graphics.Rect

/**
 * 边框信息
 */
class CropBeanDetail(
    var cropBean: Rect, val matix: FloatArray?, val width: Int = 1, val height: Int = 1,
    val mirror: Boolean = false, val angle: Float = 0f, val roate90:Boolean = false, var lastBin :Int = 1
)
