/*
 * Both fields default to null, so an instance can be built with no arguments.
 */
package com.ixvivio.asiair.model.api.jsonbean

class SolveAngle(
    var update_timestamp: Long? = null,
    var current_angle: Double? = null
)
