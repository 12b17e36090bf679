package com.norsarex.community.data

import java.io.Serializable

/**
 * Serializable, so it can be put in a Bundle; positions and radius are in image pixels.
 */
data class AttachmentAnnotation(
    val names: List<String>,
    val pixelx: Double, // 图像像素坐标 X
    val pixely: Double, // 图像像素坐标 Y
    val radius: Double, // 图像像素半径
    val type: String
) : Serializable
