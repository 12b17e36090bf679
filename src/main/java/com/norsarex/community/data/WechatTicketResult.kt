/*
 * Holds an access token and a ticket as two non-null strings.
 */
package com.norsarex.community.data

data class WechatTicketResult(
        val accessToken : String,
        val ticket : String
)
