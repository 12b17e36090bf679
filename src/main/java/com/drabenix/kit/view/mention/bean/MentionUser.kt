/*
 * User mention inserted as @name plus a space and colored by skin mode like topics. It is exported
 * via an inner converter carrying only the user id, and FormatRangeManager fills in the offsets
 * later. Two users are equal only when both id and name match.
 */
package com.drabenix.kit.view.mention.bean

import android.graphics.Color
import com.drabenix.kit.helper.SkinHelper
import com.drabenix.kit.view.mention.listener.InsertData
import java.io.Serializable

class MentionUser(
    val userId: CharSequence,
    val userName: CharSequence
) : InsertData, Serializable {

    override fun charSequence(): CharSequence {
        return "@$userName ";
    }

    override fun formatData(): FormatRange.FormatData {
        return UserConvert(this)
    }

    override fun color(): Int {
        return if (SkinHelper.isDarkSkin()) Color.rgb(10, 132, 255) else Color.rgb(0, 122, 255);
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        if (userId != (other as MentionUser).userId) return false
        if (userName != other.userName) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the id and then the name with factor 31, consistent with equals.
        var result = userId.hashCode()
        result = 31 * result + userName.hashCode()
        return result
    }

    private inner class UserConvert(private val user: MentionUser) : FormatRange.FormatData {
        override fun formatResult(): FormatItemResult {
            // Only the id is set; fromIndex and length are assigned by the manager.
            return FormatItemResult(user.userId.toString())
        }
    }
}
