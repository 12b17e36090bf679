/*
 * Groups cover, astro info and users, each nullable, with a separate user count.
 */
package com.norsarex.community.data

data class StarData(
    val cover:StarCoverData?,
    val astro:StarInfoData?,
    val users:List<GeneralUserData>?,
    val userCount:Int
)
