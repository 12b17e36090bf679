package com.norsarex.community.data

/**
 * 聊天室记录
 */
data class GeneralChatData(
    val id: Int,
    val user: GeneralUserData,
    var lastMessage: ChatData?,
    val createTime: Long,
    val updateTime: Long,
    var unRead: Boolean   //是否有未读信息
)
