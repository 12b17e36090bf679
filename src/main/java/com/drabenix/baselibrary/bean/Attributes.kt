/*
 * Declares one immutable Kotlin data class that bundles strings, flags, counts and nested City,
 * Country, SetAttach and TypeUnreadNotifications values, with no logic of its own.
 */
package com.drabenix.baselibrary.bean

/**
 * No parameter is nullable or has a default, so callers must supply every value. Generated equals,
 * hashCode and copy cover all properties. Date-like fields stay raw Strings, and sex and status
 * stay unchecked Ints.
 */
data class Attributes(
    val avatarUrl: String,
    val banReason: String,
    val birthday: String,
    val canBeAsked: Boolean,
    val canDelete: Boolean,
    val canEdit: Boolean,
    val canEditUsername: Boolean,
    val city: City,
    val country: Country,
    val coverUrl: String,
    val createdAt: String,
    val denyTypes: List<Any>,
    val dialogUnReadCount: Int,
    val email: String,
    val fansCount: Int,
    val followCount: Int,
    val hasPassword: Boolean,
    val id: Int,
    val isReal: Boolean,
    val joinedAt: String,
    val language: String,
    val lastLoginType: String,
    val likedCount: Int,
    val loginAt: String,
    val mobile: String,
    val mobileArea: String,
    val nickname: String,
    val originalEmail: String,
    val originalMobile: String,
    val profession: String,
    val questionCount: Int,
    val registerReason: String,
    val setAttach: SetAttach,
    val sex: Int,
    val showGroups: Boolean,
    val signature: String,
    val stargazingSpotsWantCount: Int,
    val stargazingSpotsWentCount: Int,
    val status: Int,
    val threadCount: Int,
    val typeUnreadNotifications: TypeUnreadNotifications,
    val unreadNotifications: Int,
    val updatedAt: String,
    val username: String,
    val usernameBout: Int
)
