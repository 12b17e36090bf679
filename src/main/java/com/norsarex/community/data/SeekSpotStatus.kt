package com.norsarex.community.data

/**
 * Each value starts at 1, so value is always ordinal plus one.
 */
enum class SeekSpotStatus(val value: Int) {
    REVIEW(1),//审核
    OK(2),//通过
    REJECT(3),//被删
}
