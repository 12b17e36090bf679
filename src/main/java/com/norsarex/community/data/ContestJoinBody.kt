/*
 * Request body pairing one activityId with a list of creation ids.
 */
package com.norsarex.community.data

data class ContestJoinBody(
    val activityId:Int,
    val creationId:List<Int>
)
