/*
 * Holds up to three title and content pairs as observable fields for data binding and answers
 * lookups by position: positions 1 to 3 read guide1 to guide3, while any other position or an
 * unset pair gives an empty string, or GONE for visibility.
 */
package com.ixvivio.asiair.vm.entity

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableField

class ItemAmfGuideEntity(
    pair: Pair<String, String>? = null,
    pair2: Pair<String, String>? = null,
    pair3: Pair<String, String>? = null
) {
    val guide1 by lazy { ObservableField<Pair<String, String>>(pair) }
    val guide2 by lazy { ObservableField<Pair<String, String>>(pair2) }
    val guide3 by lazy { ObservableField<Pair<String, String>>(pair3) }

    fun getTitleByPos(pos: Int): String {
        val curGuide = when (pos) {
            1 -> guide1.get()
            2 -> guide2.get()
            3 -> guide3.get()
            else -> return ""
        } ?: return ""
        return curGuide.first ?: ""
    }

    fun getContentByPos(pos: Int): String {
        val curGuide = when (pos) {
            1 -> guide1.get()
            2 -> guide2.get()
            3 -> guide3.get()
            else -> return ""
        } ?: return ""
        return curGuide.second ?: ""
    }
    /**
     * A slot is visible only when its pair has non-empty content, so position 2 holding a title
     * with empty content returns GONE even though its title is set.
     */
    fun getVisibilityByPos(pos: Int): Int {
        val curGuide = when (pos) {
            1 -> guide1.get()
            2 -> guide2.get()
            3 -> guide3.get()
            else -> return GONE
        } ?: return GONE
        val content = curGuide.second ?: return GONE
        if (content.isNotEmpty()) {
            return VISIBLE
        }
        return GONE
    }
}
