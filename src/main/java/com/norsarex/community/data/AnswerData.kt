/*
 * Models an answer with its counts and the viewer's agree flag. It builds its display text through
 * SpanHelper, showing a stored successful translation instead of the original content.
 */
package com.norsarex.community.data

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.norsarex.community.span.SpanClickListener
import com.norsarex.community.span.SpanHelper

data class AnswerData(
    val id: Int,
    val content: String,
    var commentCount: Int,
    var agreeCount: Int,
    @SerializedName("myAgree")
    var isAgree: Boolean,
    val author: GeneralUserData,
    val createTime: Long,
    val userUpdateTime: Long,
    val extra: ExtraData?
) {
    // 翻译存的数据
    var translateStatus: TranslateStatus? = null
    var translateText: String? = null

    fun getContentCharSequence(context: Context, spanClickListener: SpanClickListener? = null): CharSequence {
        return if(translateStatus == TranslateStatus.SUCCESS) {
            // Translated text carries its own mentions and topics, so they are taken from it
            // rather than from extra; a null translation becomes an empty string.
            val (text, userMention, topics) = SpanHelper.adapterTranslateText(translateText ?: "")
            SpanHelper.getTextCharSequence(
                context,
                text,
                userMention,
                topics,
                spanClickListener,
            )
        } else {
            SpanHelper.getTextCharSequence(
                context,
                content,
                extra?.userMention,
                extra?.topics,
                spanClickListener,
            )
        }
    }
}
