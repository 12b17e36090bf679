/*
 * Immutable record of five Int fields; equals and copy cover all five.
 */
package com.drabenix.baselibrary.bean

data class TypeUnreadNotifications(
    val followed: Int,
    val liked: Int,
    val related: Int,
    val replied: Int,
    val system: Int
)
