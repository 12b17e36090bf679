/*
 * Records whether one user is denied, and under which deny type.
 */
package com.norsarex.community.data

data class UserDenyInfo(
    val userId: String,
    val denyType: DenyType,
    val isDeny: Boolean
)
