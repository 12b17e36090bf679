/*
 * Pairs a GeneralUserData user with an integer type; equality compares both fields.
 */
package com.norsarex.community.data

data class WorkPraisedUserData(val user: GeneralUserData, val type: Int)
