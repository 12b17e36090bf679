/*
 * Topic mention inserted as #name# followed by a space and colored by skin mode. It is exported
 * through an inner converter that yields only its id, and FormatRangeManager fills in the span
 * offsets later. Equality and hashing use both id and name.
 */
package com.drabenix.kit.view.mention.bean

import android.graphics.Color
import com.drabenix.kit.helper.SkinHelper
import com.drabenix.kit.view.mention.listener.InsertData
import java.io.Serializable

class MentionTopic(
    val topicId: CharSequence,
    val topicName: CharSequence
) : InsertData, Serializable {


    override fun charSequence(): CharSequence {
        return "#$topicName# ";
    }

    override fun formatData(): FormatRange.FormatData {
        return TopicConvert(this)
    }

    override fun color(): Int {
        // Dark skin uses a slightly lighter blue than light skin.
        return if (SkinHelper.isDarkSkin()) Color.rgb(10, 132, 255) else Color.rgb(0, 122, 255);
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (topicName != (other as MentionTopic).topicName) return false
        if (topicId != other.topicId) return false

        return topicId == other.topicId
    }


    override fun hashCode(): Int {
        // Combines the name and then the id with factor 31, matching the fields that equals
        // compares.
        var result = topicName.hashCode()
        result = 31 * result + topicId.hashCode()
        return result
    }

    private inner class TopicConvert(private val tag: MentionTopic) :
        FormatRange.FormatData {
        override fun formatResult(): FormatItemResult {
            // Offsets stay 0 here; the manager sets fromIndex and length afterwards.
            return FormatItemResult(tag.topicId.toString())
        }
    }
}
