/*
 * Holds one chat message with display flags that are set after creation; getContent passes the raw
 * text to SpanHelper.
 */
package com.norsarex.community.data

import android.content.Context
import com.norsarex.community.span.SpanHelper

data class ChatData(
    var id: Int, val dialogId: Int,
    val user: GeneralUserData,
    val messageText: String,
    val createTime: Long
) {
    /**
     * These flags are outside the constructor, so the data class's equals, hashCode and toString
     * ignore them.
     */
    var toUserId: String? = null
    var isHandled = false
    var isSelf = false
    var isShowTime = false
    var isSendFail = false
    var isSendReject = false
    fun getContent(context: Context): CharSequence {
        return SpanHelper.getTextCharSequence(context, messageText)
    }
}
