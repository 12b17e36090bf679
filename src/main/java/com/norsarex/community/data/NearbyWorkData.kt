/*
 * Describes a nearby item with coordinates, a name and an image, where postId, count and centerId
 * default to zero.
 */
package com.norsarex.community.data

data class NearbyWorkData(
        val id: Int,
        val localName: String,
        val longitude: Double,
        val latitude: Double,
        val postId: Int = 0,
        val count: Int = 0,
        val centerId: Int = 0,
        val image: String
) {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore it.
     */
    var seekSpotData: SeekSpotData? = null
}
