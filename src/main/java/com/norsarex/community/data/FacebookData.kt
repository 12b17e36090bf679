/*
 * Serializable pair of an id and a nickname; only id can be reassigned.
 */
package com.norsarex.community.data

import java.io.Serializable

data class FacebookData(

    var  id: String,
    val  nickname: String,

):Serializable
