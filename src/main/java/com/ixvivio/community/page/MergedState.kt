/*
 * Names the merged loading phase: idle, remote or source loading, or failed.
 */
package com.ixvivio.community.page

/**
 * 当前LoadStates的实质状态
 */
enum class MergedState {
    NOT_LOADING,

    REMOTE_STARTED,

    REMOTE_ERROR,

    SOURCE_LOADING,

    SOURCE_ERROR
}
