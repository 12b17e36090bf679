/*
 * Holds an id and a nickname; Serializable allows Java serialization, and only id is reassignable.
 */
package com.norsarex.community.data

import java.io.Serializable

data class WechatData(
    var id:String,
    val nickname: String
):Serializable
