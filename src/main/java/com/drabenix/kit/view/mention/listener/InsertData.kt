/*
 * Contract for insertable items: display text, color, and an optional span converter.
 */
package com.drabenix.kit.view.mention.listener

import com.drabenix.kit.view.mention.bean.FormatRange

interface InsertData {

    fun charSequence(): CharSequence

    fun formatData(): FormatRange.FormatData?

    fun color(): Int
}
