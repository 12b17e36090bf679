/*
 * Enum whose only constant, COLLECT, names one topic list kind.
 */
package com.norsarex.community.data

enum class TopicListType {
    COLLECT
}
