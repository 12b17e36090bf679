/*
 * Pairs each of the two blocking kinds with its integer code.
 */
package com.norsarex.community.data

/**
 * 屏蔽用户的类型：1：屏蔽用户（包含用户的动态和聊天记录）  2：屏蔽聊天
 */
enum class DenyType(val value: Int) {
    USER(1),
    CHAT(2),
}
