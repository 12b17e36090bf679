/*
 * Names the kinds of user list, such as followers, fans and denied users.
 */
package com.norsarex.community.data

enum class UserListType {
    FOLLOW, FANS, SEARCH, STAR, MENTION, WORK_PRAISED,
    DENY_CHAT, DENY_USER, NEARBY
}
