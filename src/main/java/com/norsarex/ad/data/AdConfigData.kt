/*
 * Serializable display settings for one advertisement, with texts keyed by language tag.
 */
package com.norsarex.ad.data

import java.io.Serializable

data class AdConfigData(
    val supportSkip: Boolean, // 是否支持跳过
    val countdownSeconds: Int, // 倒计时秒数
    val langConfig: Map<String, AdConfigLangData> // key为语言标识
) : Serializable
