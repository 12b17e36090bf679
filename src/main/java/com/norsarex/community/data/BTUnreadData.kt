/*
 * Wraps an optional issue-notification count, and that count defaults to 0.
 */
package com.norsarex.community.data

data class BTUnreadData(
    val issueNotifications: BTUnreadCount? = null
) {
    data class BTUnreadCount(
        val count: Int = 0
    )
}
