/*
 * Request body that names, by id, the user to follow.
 */
package com.norsarex.community.data

data class FollowRequest(
    val userId: String
)
