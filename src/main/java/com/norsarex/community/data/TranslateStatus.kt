/*
 * Five translation states: initial, loading, success, not needed and failed.
 */
package com.norsarex.community.data

enum class TranslateStatus {
    INIT,
    LOADING,
    SUCCESS,
    UN_NEED,
    FAIL
}
