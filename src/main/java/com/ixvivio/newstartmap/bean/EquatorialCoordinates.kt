/*
 * Holds nullable ra and dec plus an optional sky_angle; ra cannot be reassigned.
 */
package com.ixvivio.newstartmap.bean

data class EquatorialCoordinates(val ra: Double?, var dec: Double?,var sky_angle: Double? = null) {
}
