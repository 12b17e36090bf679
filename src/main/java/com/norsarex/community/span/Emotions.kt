package com.norsarex.community.span

import com.norsarex.community.config.ZConstant

/**
 * Maps an emoji token such as ":zf01:" to the mipmap of the same name ("zf01").
 */
object Emotions {

    /**
     * Returns the mipmap resource id, or -1 for an empty or unknown name.
     */
    fun getDrawableResByName(name: String?): Int {
        if (name.isNullOrEmpty()) return -1
        val app = ZConstant.globalConfig.application
        val resId = app.resources.getIdentifier(name.trim(':'), "mipmap", app.packageName)
        return if (resId == 0) -1 else resId
    }
}
