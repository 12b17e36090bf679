/*
 * Holds a user id with start and end ints; Gson reads JSON key "id" into userId.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class UserRangeData(
        @SerializedName("id")
        val userId: String,
        val start:Int,
        val end : Int
)
