/*
 * Holds a user profile read from JSON by Gson, where medalCount and wearingMedal map onto
 * badgeCount and badgeWear, and derives display values from the raw fields. These include deny
 * flags from numeric codes in denyStatus, a login account that prefers mobile over email, a
 * display name that prefers nickname over name, and enum values for sex and follow state.
 * addUserDeny and removeUserDeny change denyStatus in place, so isUserDeny reflects them straight
 * away.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfoData(val id: String,
                        private val name: String,
                        private val nickname: String,
                        private val sex: Int,
                        val email: String,
                        val mobile: String,
                        val avatar: String,
                        val signature: String,
                        val followingCount: Int,
                        val fansCount: Int,
                        val gotStarCount: Int,
                        val agreeCount: Int,
                        val creationCount: Int,
                        val language: String,
                        val transLanguage: String,
                        var following: Boolean,
                        var isMutual: Boolean,
                        var denyStatus: MutableList<Int>?,
                        val beDeny: Boolean,
                        var hasPwd: Boolean,
                        val canChangePwd: Boolean,
                        val cover: String,
                        val country: CountryData?,
                        val facebook: FacebookData?,
                        val wechat: WechatData?,
                        val createTime: Long,
                        val isJudge: Boolean,
                        val registerDay: Int,
                        val seekspotWantCount: Int,
                        val seekspotWentCount: Int,
                        val userDeviceTotal: Int,
                        val usedDeviceTotal: Int,
                        var level: Int,
                        var points: Int,
                        @SerializedName("medalCount") var badgeCount: Int,
                        @SerializedName("wearingMedal") var badgeWear: BadgeItemData? = null): Serializable {
    // Code 1 in denyStatus marks a user-level deny, and a null list counts as not denied.
    public val isUserDeny: Boolean get() {
        return denyStatus?.contains(1) ?: false
    }

    // Code 2 marks a chat deny and is read the same way as code 1.
    public val isChatDeny: Boolean get() {
        return denyStatus?.contains(2) ?: false
    }

    // Creates the list when it is null, then adds 1 only if it is absent, so repeated calls leave
    // a single entry.
    fun addUserDeny() {
        if (denyStatus == null) denyStatus = mutableListOf()
        if (!(denyStatus?.contains(1) ?: false)) denyStatus?.add(1)
    }

    fun removeUserDeny() {
        // Removes one occurrence of 1, and does nothing when the list is null.
        denyStatus?.remove(1)
    }

    val account: String get() {
        // An empty mobile falls back to email even if email is also empty.
        return if (mobile.isNotEmpty()) {
            mobile
        } else {
            email
        }
    }

    // Masks the middle digits of the mobile number
    val encryptAccount: String get() {
        // replaceRange(3, 7) replaces characters at indexes 3 to 6, so 0123456789 becomes
        // 012****789.
        return if (mobile.isNotEmpty()) mobile.replaceRange(3, 7, "****") else email
    }

    public val userName: String get() {
        // A nickname of only whitespace falls back to the trimmed name.
        return if (nickname.trim().isNotEmpty()) nickname.trim() else name.trim()
    }

    public val userSex: UserSex get() {
        // A sex code that matches no UserSex value yields UNKNOWN.
        return UserSex.values().firstOrNull { item -> item.value == this.sex } ?: UserSex.UNKNOWN
    }

    public val followStatus: FollowStatus get() {
        // isMutual is checked only when following is true, so not following gives UNFOLLOW
        // whatever isMutual holds.
        return if (!this.following) FollowStatus.UNFOLLOW else if (!this.isMutual) FollowStatus.FOLLOWED else FollowStatus.FOLLOW_EACH
    }

    public val enableTranslate: Boolean get() {
        return this.transLanguage.isNotEmpty()
    }
}
