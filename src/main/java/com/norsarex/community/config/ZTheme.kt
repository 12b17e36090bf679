package com.norsarex.community.config

//主题
enum class ZTheme {
    /**
     * LIGHT is the default theme, and DARK switches textHighLightColor.
     */
    LIGHT,  //浅色主题
    DARK    //深色主题
}
