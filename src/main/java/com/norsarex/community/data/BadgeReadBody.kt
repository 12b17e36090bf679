/*
 * Wraps a list of medal ids as a single-field body.
 */
package com.norsarex.community.data

data class BadgeReadBody(val medalIdList: List<Int>)
