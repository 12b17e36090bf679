package com.norsarex.community.data

/**
 * value starts at 1 here, whereas WorkPickEnum starts at 0.
 */
enum class WorkHotEnum(val value: Int) {
    NEW(1),               // 最新
    WEEK(2),              // 本周
    MONTH(3),             // 月
    QUARTER(4),           // 季度
}
