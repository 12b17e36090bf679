/*
 * Names three news list modes: search, time list and hot list.
 */
package com.norsarex.community.data

enum class NewsListType {
    SEARCH, LIST_TIME, LIST_HOT
}
