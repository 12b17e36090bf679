/*
 * Picks the zh or en entry of a localized map for the current language.
 */
package com.norsarex.community.data

import com.norsarex.community.config.ZConstant

/**
 * zh为中文,en为其他语言
 */
fun HashMap<String,String>.getLanguageValue(): String {
    // Each language falls back to the other one, then to "". For example, {"en":"Hi"} gives "Hi"
    // even in Chinese.
    val zh = get("zh") ?: get("en") ?: ""
    val en = get("en") ?: get("zh") ?: ""
    return if (ZConstant.isChineseLanguage()){
        zh
    }else{
        en
    }
}
