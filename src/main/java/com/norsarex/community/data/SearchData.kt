/*
 * Holds an id, a name and an integer search count per entry.
 */
package com.norsarex.community.data

data class SearchData(
    val id: Int,
    val name: String,
    val searchCount: Int
)
