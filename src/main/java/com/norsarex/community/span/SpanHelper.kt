/*
 * Builds styled, clickable post text from mention and topic ranges, and converts between those
 * ranges and inline <user id="tag||id">text</user> markup. getTextCharSequence adds click and
 * color spans for each range, then image spans for emoji tokens. adapterOriginText wraps ranges in
 * markup, and adapterTranslateText parses the markup back into plain text with recomputed ranges,
 * so the two round-trip when ranges are sorted and do not overlap.
 */
package com.norsarex.community.span

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.TopicRangeData
import com.norsarex.community.data.UserRangeData
import java.util.regex.Pattern

object SpanHelper {

    /**
     * Matches ":zf" followed by two or three word characters or CJK ideographs, then a closing
     * ":".
     */
    private var emojiPattern = Pattern.compile("\\:zf([\u4e00-\u9fa5\\w]){2,3}\\:")

    fun getTextCharSequence(
        context: Context,
        text: String,
        userList: List<UserRangeData>? = null,
        topicList: List<TopicRangeData>? = null,
        spanClickListener: SpanClickListener? = null
    ): SpannableStringBuilder {
        // Each range gets two spans over the same clamped interval: a ZClickSpan that forwards the
        // id to the listener, and a ForegroundColorSpan in the configured highlight color.
        val builder = SpannableStringBuilder(text)
        val textColor = ZConstant.globalConfig.textHighLightColor
        userList?.forEach { user ->
            if (user.start < builder.length) {
                builder.setSpan(object : ZClickSpan() {
                    override fun onClick(widget: View) {
                        spanClickListener?.onMentionClicked(user.userId)
                    }
                }, user.start, user.end.coerceAtMost(builder.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    ForegroundColorSpan(textColor),
                    user.start,
                    user.end.coerceAtMost(builder.length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        topicList?.forEach { topic ->
            if (topic.start < builder.length) {
                builder.setSpan(object : ZClickSpan() {
                    override fun onClick(widget: View) {
                        spanClickListener?.onTopicClicked(topic.topicId)
                    }
                }, topic.start, topic.end.coerceAtMost(builder.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    ForegroundColorSpan(textColor),
                    topic.start,
                    topic.end.coerceAtMost(builder.length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Offsets found in the original text stay valid in the builder because setSpan does not
        // change its characters.
        var matcher = emojiPattern.matcher(text)
        while (matcher.find()) {
            val emoji = matcher.group()
            val resId = Emotions.getDrawableResByName(emoji)
            // -1 marks an unknown token, which is left as plain text; a known token gets a 20dp
            // square image span over the whole token.
            if (resId != -1) {
                val start = matcher.start()
                val drawable = ContextCompat.getDrawable(context, resId)?.apply {
                    setBounds(0, 0, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f))
                }
                builder.setSpan(
                    ZCenterImageSpan(drawable),
                    start,
                    start + emoji.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The zero-width space is added after all spans, so it lies outside every span; the result
        // is one character longer than text.
        builder.append("\u200B")
        return builder
    }

    // Wraps each mention/topic range as <user id="tag||id">text</user>
    fun adapterOriginText(originText: String, userList: List<UserRangeData>?, topicList: List<TopicRangeData>?): String {
        // Ranges must not overlap, and each start must lie within originText, or substring throws.
        // Example: "hi @bob ok" with user 42 at 3..7 gives hi <user id="user||42">@bob</user> ok.
        val rangeList = mutableListOf<CombineRangeData>()
        rangeList.addAll(userList?.map { CombineRangeData(it, null) } ?: emptyList())
        rangeList.addAll(topicList?.map { CombineRangeData(null, it) } ?: emptyList())
        if (rangeList.size > 1) rangeList.sortWith { o1, o2 -> o1.start.compareTo(o2.start) }
        val resultList = mutableListOf<String>()
        var index = 0
        rangeList.forEach { data ->
            val notOriginText = originText.substring(index, data.start)
            resultList.add(notOriginText)
            index = data.end.coerceAtMost(originText.length)
            val text = originText.substring(data.start, index)
            resultList.add("<user id=\"${data.tag.value}||${data.id}\">${text}</user>")
        }
        val last = originText.substring(index, originText.length)
        resultList.add(last)
        return resultList.joinToString("")
    }

    // Strips the <user id="tag||id">text</user> markers and rebuilds the mention/topic ranges
    fun adapterTranslateText(translateText: String): Triple<String, List<UserRangeData>, List<TopicRangeData>> {
        var text = translateText
        val resultList = mutableListOf<String>()
        val resultUserList = mutableListOf<UserRangeData>()
        val resultTopicList = mutableListOf<TopicRangeData>()
        // Each pass uses the first occurrence of each marker, emits the plain text before it and
        // the inner name, then drops everything through "</user>"; 10 and 7 are the lengths of the
        // opening prefix and "</user>".
        while (text.contains("<user id=\"") && text.contains("\">") && text.contains("</user>")) {
            val segIndex = text.indexOf("<user id=\"")
            val segLastIndex = text.indexOf("\">")
            val endIndex = text.indexOf("</user>")
            val originText = text.substring(0, segIndex)
            resultList.add(originText)
            val idSeg = text.substring(segIndex + 10, segLastIndex)
            val nameText = text.substring(segLastIndex + 2, endIndex)
            // The start is the length of plain text emitted so far; for the example above, "hi "
            // gives 3..7.
            val start = resultList.joinToString("").length
            // A segment without "||" or with an unknown tag keeps its name text but yields no
            // range; topic ids must parse as Int.
            idSeg.split("||").let {
                if (it.size >= 2) {
                    if (it[0] == CombineTag.USER.value) {
                        resultUserList.add(UserRangeData(it[1], start, start + nameText.length))
                    } else if (it[0] == CombineTag.TOPIC.value) {
                        resultTopicList.add(TopicRangeData(it[1].toInt(), start, start + nameText.length))
                    }
                }
            }
            resultList.add(nameText)
            text = text.substring(endIndex + 7, text.length)
        }
        resultList.add(text)
        return Triple(resultList.joinToString(""), resultUserList, resultTopicList)
    }

    enum class CombineTag(val value: String) {
        USER("user"),
        TOPIC("topic")
    }

    /**
     * The id falls back to "" and the offsets to 0 when both are null; tag is TOPIC only when
     * topic is set.
     */
    data class CombineRangeData(var user: UserRangeData? = null, var topic: TopicRangeData? = null) {
        val id = user?.userId ?: topic?.topicId?.toString() ?: ""
        val start = user?.start ?: topic?.start ?: 0
        val end = user?.end ?: topic?.end ?: 0
        val tag = if (topic != null) CombineTag.TOPIC else CombineTag.USER
    }
}
