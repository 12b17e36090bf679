/*
 * Gson fills this wrapper from the {"list":[...]} text that SeekSpotData builds.
 */
package com.norsarex.community.data

data class SeekSpotImageData (
    val list: List<String>
)
