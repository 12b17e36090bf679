package com.drabenix.kit.ui.common

/**
 * formatblock is private; callers read it only through isH1 and isH2, which compare against exact
 * lowercase tags.
 */
data class JSStateData(
    //当前选中的行样式
    private val formatblock: String? = null,
    //加粗
    val bold: Boolean = false,
    //是否有斜体
    val italic: Boolean = false,
    //是否有blockquote
    val blockquote: Boolean = false,
    //有序列表
    val orderedList: Boolean = false,
    //无序列表
    val unorderedList: Boolean = false,
    //重做按钮是否可用
    val hasRedo: Boolean = false,
    //撤销按钮是否可用
    val hasUndo: Boolean = false
) {
    /**
     * Check if the current block used h1 style.
     */
    fun isH1() = formatblock == "h1"

    /**
     * Check if the current block used h2 style.
     */
    fun isH2() = formatblock == "h2"
}
