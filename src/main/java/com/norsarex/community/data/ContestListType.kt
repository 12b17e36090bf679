package com.norsarex.community.data

/**
 * Two list kinds with no stored data: TOTAL and JOINED.
 */
enum class ContestListType {
    TOTAL,JOINED
}
