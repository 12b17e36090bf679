/*
 * Request body that names, by id, the user to invite.
 */
package com.norsarex.community.data

data class ThoughtInviteBody(
    val userId: String
)
