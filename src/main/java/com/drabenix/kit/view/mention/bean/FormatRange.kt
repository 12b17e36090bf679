/*
 * A Range whose convert object yields the export item for its span.
 */
package com.drabenix.kit.view.mention.bean

class FormatRange(from: Int, to: Int, val convert: FormatData, val rangeCharSequence: CharSequence) : Range(from, to) {


    interface FormatData {
        fun formatResult():FormatItemResult
    }
}
