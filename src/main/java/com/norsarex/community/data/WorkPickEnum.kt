package com.norsarex.community.data

/**
 * value starts at 0 here, so WEEK is 1 while WorkHotEnum.WEEK is 2.
 */
enum class WorkPickEnum(val value: Int) {
    DAY(0),               // 本日
    WEEK(1),              // 本周
    MONTH(2),             // 本月
    QUARTER(3),           // 本季
}
