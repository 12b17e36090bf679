/*
 * Holds a nullable, mutable alt and a nullable, read-only az.
 */
package com.ixvivio.newstartmap.bean

data class HorizonCoordinates(
    var alt: Double?,
    val az: Double?
)
