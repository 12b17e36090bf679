package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

// 喜欢的活动相关
data class ActivityLikeItem(
    @SerializedName("zh-CN")
    var zh: String?,
    var en: String?,
)
