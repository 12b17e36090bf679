/*
 * Gson fills noticeTitle from JSON notice_title; @JvmField exposes it as a Java field.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

data class LikeInfoData(
    var id: Int,
    var title: ActivityLikeItem,
    @SerializedName("notice_title")
    @JvmField
    var noticeTitle: ActivityLikeItem
){

}
