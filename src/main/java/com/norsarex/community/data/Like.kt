/*
 * Holds optional like entries and an optional src string; both default to null.
 */
package com.norsarex.community.data

data class Like (
    var info : List <LikeInfoData>? = null,
    var src : String? = null
)
