/*
 * Exported text with user and topic spans; lists stay null when nothing was marked.
 */
package com.drabenix.kit.view.mention.bean

import java.io.Serializable

class FormatResult : Serializable {
    var text: String = ""
    var userList: List<FormatItemResult>? = null
    var topicList: List<FormatItemResult>? = null
}
