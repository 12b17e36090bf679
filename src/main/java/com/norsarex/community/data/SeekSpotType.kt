package com.norsarex.community.data

/**
 * Values run 1 to 6, one above each constant's ordinal.
 */
enum class SeekSpotType(val value: Int) {
    COMMON(1),//普通
    PERSON(2),//个人
    GROUP(3),//天团
    SCHOOL(4),//学校
    COMPANY(5),//公司
    COUNTRY(6),//国家
}
