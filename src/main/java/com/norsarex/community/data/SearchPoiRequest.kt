/*
 * Carries a POI search query, optional location, language and page size (default 20).
 */
package com.norsarex.community.data

data class SearchPoiRequest(
    val query: String,
    val location: SearchPoiLocation? = null,
    val language: String,
    val pageSize: Int = 20
)
