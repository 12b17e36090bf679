/*
 * Maps sex constants to Int codes from -1 to 2, matching UserUpdateRequest.sex's type.
 */
package com.norsarex.community.data

enum class UserSex(val value: Int) {
    UNKNOWN(-1),
    FEMALE(0),
    MALE(1),
    SECRET(2)
}
