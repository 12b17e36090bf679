/*
 * Holds one splash advertisement from the ad endpoint and turns its raw strings into enums, a
 * language config and local file paths. The language is chosen through
 * ZConstant.isChineseLanguage(), so both the texts and the image path follow the current language
 * setting.
 */
package com.norsarex.ad.data

import android.content.Context
import com.norsarex.community.config.ZConstant
import java.io.File
import java.io.Serializable

data class SplashAdData(
    val id: Int,
    val name: String,
    val description: String,
    val product: List<String>,
    val position: String, // 位置 启动页 start_page
    private val redirectType: String, // 跳转类型
    private val showType: String, // 显示类型
    val showTypeValue: Int, // 搭配展示类型来呈现
    val supportLang: List<String>, // 支持的语言
    val config: AdConfigData, // 广告配置
) : Serializable {

    val zRedirectType: AdRedirectType get() {
        return AdRedirectType.values().find { it.value == redirectType } ?: AdRedirectType.NONE
    }

    val zShowType: AdShowType get() {
        return AdShowType.values().find { it.value == showType } ?: AdShowType.ONCE
    }

    /**
     * 当前支持的语言下，是否有对应的文本配置
     */
    val isLangAvailable: Boolean get() {
        // False when the selected language has no entry, e.g. a map holding only "zh-CN" while the
        // language is not Chinese.
        return zLangConfig != null
    }

    /**
     * Every non-Chinese language uses the "en" entry.
     */
    val zLangConfig: AdConfigLangData? get() {
        return if (ZConstant.isChineseLanguage()) {
            zLangConfigZh
        } else {
            zLangConfigEn
        }
    }

    val zLangConfigZh: AdConfigLangData? get() {
        return config.langConfig["zh-CN"]
    }

    val zLangConfigEn: AdConfigLangData? get() {
        return config.langConfig["en"]
    }

    /**
     * Folder for this advertisement's images, e.g. <Ad dir>/12/ for id 12.
     */
    fun getLocalPhotoParentPath(context: Context): String {
        return getAdDir(context) + id + File.separator
    }

    /**
     * Image file inside that folder, zh.png or en.png depending on the current language.
     */
    fun getLocalPhotoPath(context: Context): String {
        return getAdDir(context) + id + File.separator + if (ZConstant.isChineseLanguage()) "zh.png" else "en.png"
    }


    companion object {

        private fun getAdDir(context: Context): String {
            return "${context.getExternalFilesDir("Ad")?.path}${File.separator}"
        }

        /**
         * ad.json sits directly in the Ad directory, not in any advertisement's id folder.
         */
        fun getLocalJsonPath(context: Context): String {
            return getAdDir(context) + "ad.json"
        }
    }
}
