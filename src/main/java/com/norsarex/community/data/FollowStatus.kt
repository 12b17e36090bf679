/*
 * Enumerates three follow states: UNFOLLOW, FOLLOWED and FOLLOW_EACH.
 */
package com.norsarex.community.data

enum class FollowStatus {
    UNFOLLOW,
    FOLLOWED,
    FOLLOW_EACH;
}
