/*
 * Names five spot list kinds as a plain enum with no values.
 */
package com.norsarex.community.data

enum class SpotListType {
    PICKED, FOLLOW, SEARCH, WENT, WANT
}
