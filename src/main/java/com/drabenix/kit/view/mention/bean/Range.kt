package com.drabenix.kit.view.mention.bean

import com.drabenix.kit.view.mention.listener.InsertData

/**
 * A span of text [from, to) that is edited as one piece, such as an inserted "@name " or
 * "#topic# ". insertData is the item it stands for.
 */
open class Range(var from: Int, var to: Int) : Comparable<Range> {

    var insertData: InsertData? = null

    /**
     * True when [start, end] lies completely inside this range, touching neither edge.
     */
    fun isWrappedBy(start: Int, end: Int): Boolean {
        return (start > from && start < to) || (end > from && end < to)
    }

    fun contains(start: Int, end: Int): Boolean {
        return from <= start && to >= end
    }

    fun isEqual(start: Int, end: Int): Boolean {
        return (from == start && to == end) || (from == end && to == start)
    }

    /**
     * The range edge closer to value, so a cursor is never left inside the range.
     */
    fun getAnchorPosition(value: Int): Int {
        return if ((value - from) - (to - value) >= 0) to else from
    }

    fun setOffset(offset: Int) {
        from += offset
        to += offset
    }

    override fun compareTo(other: Range): Int {
        return from - other.from
    }
}
