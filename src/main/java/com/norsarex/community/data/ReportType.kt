/*
 * Maps five report categories to lowercase strings; WORK sends "creation" and CHAT sends "dialog".
 */
package com.norsarex.community.data

enum class ReportType(val value: String) {
    WORK("creation"),
    CHAT("dialog"),
    USER("user"),
    IDEA("idea"),
    QUESTION("question")
}
