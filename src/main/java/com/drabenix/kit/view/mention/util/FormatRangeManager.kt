/*
 * Turns the ranges tracked by RangeManager into a FormatResult. The ranges are sorted first, and
 * each FormatRange is then classified by its inserted item as a user or a topic. Its converter's
 * result then receives the range's offset and length.
 */
package com.drabenix.kit.view.mention.util

import com.drabenix.kit.view.mention.bean.FormatItemResult
import com.drabenix.kit.view.mention.bean.FormatRange
import com.drabenix.kit.view.mention.bean.FormatResult
import com.drabenix.kit.view.mention.bean.MentionTopic
import com.drabenix.kit.view.mention.bean.MentionUser

class FormatRangeManager : RangeManager() {

    fun getFormatResult(text: String): FormatResult {
        return FormatResult().apply {
            this.text = text
            // With no ranges, only text is set; userList and topicList remain null rather than
            // empty.
            if (isEmpty()) return this
            get().let { list ->
                list.sort()
                // These lists are filled after sorting, so each one follows range order within the
                // text.
                val userFormatList = mutableListOf<FormatItemResult>()
                val topicFormatList = mutableListOf<FormatItemResult>()
                list.forEach { range ->
                    if (range is FormatRange) {
                        val formatItem: FormatItemResult

                        // Ranges whose inserted item is neither a user nor a topic add nothing to
                        // either list.
                        range.convert.let() { convert ->
                            if (range.insertData is MentionUser) {
                                formatItem = convert.formatResult().apply {
                                    // Example: a range from 3 to 10 gives fromIndex 3, length 7
                                    // and end 10.
                                    fromIndex = range.from
                                    length = range.to - range.from
                                }
                                userFormatList.add(formatItem)
                            } else if (range.insertData is MentionTopic) {
                                formatItem = convert.formatResult().apply {
                                    fromIndex = range.from
                                    length = range.to - range.from
                                }
                                topicFormatList.add(formatItem)
                            }
                        }
                    }
                }
                userList = userFormatList
                topicList = topicFormatList
                // This non-local return leaves getFormatResult with the filled result from inside
                // let.
                return this
            }
        }
    }


}
