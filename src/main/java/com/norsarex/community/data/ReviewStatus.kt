package com.norsarex.community.data

/**
 * Codes are fixed by value, so reordering the constants leaves 0 to 2 unchanged.
 */
enum class ReviewStatus(val value: Int) {
    APPROVED(0), // 审核通过
    REVIEW(1), // 审核中
    REJECT(2)//违规
}
