/*
 * Holds one plate solve notice built on BaseEvent; any solve output sits in the nested Result,
 * beside state, error, the file name and the paState and paStateCode fields.
 */
package com.ixvivio.asiair.model.api.event

import com.google.gson.annotations.SerializedName
import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 星图解析（Plate Solve）事件
 */
class PlateSolveEvent : BaseEvent() {
    var code: Int? = null
    var state: String? = null
    var tag: String? = null
    var func: String? = null

    var error: String? = null
    var result: Result? = null
    var filename: String? = null
    var page: String? = null

    @SerializedName("pa_state")
    var paState: String? = null

    @SerializedName("pa_state_code")
    var paStateCode: Int? = null

    /**
     * Separate from Result.starNumber; each comes from its own JSON level, so either can be null
     * without the other.
     */
    @SerializedName("star_number")
    var starNumber: Int? = null

    /**
     * Plate Solve 结果
     */
    class Result {
        var angle: Double? = null

        @SerializedName("focal_len")
        var focalLen: Double? = null
        /**
         * The length of these lists is not fixed here, so check the size before indexing.
         */
        var fov: List<Double>? = null

        @SerializedName("ra_dec")
        var raDec: List<Double>? = null

        @SerializedName("star_number")
        var starNumber: Int? = null

        @SerializedName("target_ra_dec")
        var targetRaDec: List<Double>? = null

        @SerializedName("duration_ms")
        var durationMs: Int? = null
    }
}
