/*
 * Carries the recipient id and text of a chat message to send.
 */
package com.norsarex.community.data

data class ChatRequest(val toUserId: String, val messageText: String)
