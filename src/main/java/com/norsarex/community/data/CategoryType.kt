/*
 * Gives each category kind the exact key string that CategoryData compares against.
 */
package com.norsarex.community.data

enum class CategoryType(val value: String) {
    DEEP_SKY("Deep Sky"),
    PLANET("Planetary"),
    SUN("solar"),
    MOON("Lunar"),
    COMET("Comet"),
    OTHER("Others")
}
