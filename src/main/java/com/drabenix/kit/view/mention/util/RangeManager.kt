package com.drabenix.kit.view.mention.util

import com.drabenix.kit.view.mention.bean.Range

/**
 * Keeps the ranges of an edit text, for finding the one under or next to the cursor.
 */
open class RangeManager {

    private val ranges: MutableList<Range> = mutableListOf()

    fun add(range: Range) {
        ranges.add(range)
    }

    fun remove(range: Range) {
        ranges.remove(range)
    }

    fun get(): MutableList<Range> = ranges

    fun isEmpty(): Boolean = ranges.isEmpty()

    fun clear() {
        ranges.clear()
    }

    /**
     * The range that [selStart, selEnd] falls inside, if any.
     */
    fun getRangeOfClosestMentionString(selStart: Int, selEnd: Int): Range? {
        return ranges.firstOrNull { it.isWrappedBy(selStart, selEnd) }
    }

    /**
     * The range that [selStart, selEnd] touches or lies in, if any.
     */
    fun getRangeOfNearbyMentionString(selStart: Int, selEnd: Int): Range? {
        return ranges.firstOrNull { it.contains(selStart, selEnd) }
    }
}
