package com.norsarex.community.config

//语言
enum class ZLanguage {
    /**
     * Only CN makes isChineseLanguage true, and every other value gets English content.
     */
    EN,             //英文版
    CN              //中文版
}
