/*
 * Pairs a level number and points total with their list of level tasks.
 */
package com.norsarex.community.data

data class LevelTaskResult(
    val level: Int,
    val points: Int,
    val items: List<LevelTaskData>,
)
