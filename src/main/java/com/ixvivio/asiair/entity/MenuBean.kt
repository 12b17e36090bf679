/*
 * Describes one menu entry by page index, tag and selected state. The index constants name pages 0
 * to 6 and 9, and the tag defaults to the lookup in getTagByIndex.
 */
package com.ixvivio.asiair.entity

class MenuBean(
    /**
     * 菜单编号
     */
    var index: Int,
    /**
     * 菜单对应tag
     */
    var tag: String = getTagByIndex(index),
    /**
     * 是否选中
     */
    var checked: Boolean = false
) {
    companion object {
        const val PAGE_PREVIEW = 0
        const val PAGE_FOCUS = 1
        const val PAGE_AUTORUN = 2
        const val PAGE_PA = 3
        const val PAGE_LIVE = 4
        const val PAGE_VIDEO = 5
        const val PAGE_PLAN = 6
        const val PAGE_GUIDE = 9

        const val PAGE_PREVIEW_TAG = "preview"
        const val PAGE_FOCUS_TAG = "focus"
        const val PAGE_AUTORUN_TAG = "autosave"
        const val PAGE_PA_TAG = "pa"
        const val PAGE_LIVE_TAG = "stack"
        const val PAGE_VIDEO_TAG = "rtmp"
        const val PAGE_PLAN_TAG = "plan"
    }
}

/**
 * Each index from PAGE_PREVIEW to PAGE_PLAN maps to its tag constant. PAGE_GUIDE (9) and any other
 * index fall to the else branch, so they get an empty string.
 */
private fun getTagByIndex(index: Int): String {
    val s = when (index) {
        MenuBean.PAGE_PREVIEW -> MenuBean.PAGE_PREVIEW_TAG
        MenuBean.PAGE_FOCUS -> MenuBean.PAGE_FOCUS_TAG
        MenuBean.PAGE_AUTORUN -> MenuBean.PAGE_AUTORUN_TAG
        MenuBean.PAGE_PA -> MenuBean.PAGE_PA_TAG
        MenuBean.PAGE_LIVE -> MenuBean.PAGE_LIVE_TAG
        MenuBean.PAGE_VIDEO -> MenuBean.PAGE_VIDEO_TAG
        MenuBean.PAGE_PLAN -> MenuBean.PAGE_PLAN_TAG
        else -> ""
    }
    return s
}
