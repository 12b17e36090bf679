package com.drabenix.kit.ui.common

/**
 * Each value string equals its constant's name, but renaming a constant does not change value, so
 * keep both in step.
 */
enum class SimpleType(val value: String) {
    /**
     * h1 样式切换。
     */
    H1("H1"),

    /**
     * h2 样式切换。
     */
    H2("H2"),

    /**
     * 加粗样式切换。
     */
    Bold("Bold"),

    /**
     * 斜体样式切换。
     */
    Italic("Italic"),

    /**
     * 引用
     */
    InsertBlockQuote("InsertBlockQuote"),

    /**
     * 插入分割线
     */
    InsertHorizontalRule("InsertHorizontalRule"),

    /**
     * 有序列表
     */
    InsertOrderedList("InsertOrderedList"),

    /**
     * 无序列表
     */
    InsertUnorderedList("InsertUnorderedList"),

    /**
     * 撤销
     */
    Undo("Undo"),

    /**
     * 还原
     */
    Redo("Redo")
}
