/*
 * Pairs each message category with the string key held in value.
 */
package com.norsarex.community.data

enum class MessageType(val value: String) {
    SYSTEM("systemmsg"),
    LIKE("like"),
    MENTION("atme"),
    COMMENT("comment"),
    FOLLOW("follow"),
    QA("qa"),
    QA_INVITE("qa_invite"),
    UNKNOWN("unknown")
}
