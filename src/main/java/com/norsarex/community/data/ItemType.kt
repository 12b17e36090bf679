/*
 * Maps each item kind to the lowercase string key it carries, and some keys differ from the
 * constant names.
 */
package com.norsarex.community.data

enum class ItemType(val value: String) {
    WORK("creation"),
    ARTICLE("article"),
    DEVICE("device"),
    STAR_SPOT("seekspot"),
    COMMENT("comment"),
    AVATAR("avatar"),
    COVER("cover"),
    REPORT("report"),
    IDEA("idea"),
    QUESTION("question"),
    ANSWER("answer"),
    THOUGHT("thread")
}
