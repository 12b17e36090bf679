/*
 * Serializable texts, redirect target and image URL for one language.
 */
package com.norsarex.ad.data

import java.io.Serializable

data class AdConfigLangData(
    val buttonText: String,
    val skipButtonText: String,
    val redirectValue: String, // 跳转链接或首页桌面标识等
    val imageUrl: String // 跟随语言的图片
) : Serializable
