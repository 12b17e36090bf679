/*
 * Holds the fields of one exposure notice built on BaseEvent; each field is nullable and starts as
 * null.
 */
package com.ixvivio.asiair.model.api.event

import com.google.gson.annotations.SerializedName
import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 曝光事件
 */
class ExposureEvent : BaseEvent() {
    var code: Int? = null
    var state: String? = null
    var error: String? = null

    /**
     * Typed as Number so the JSON value may be whole or fractional; convert explicitly before
     * doing arithmetic.
     */
    @SerializedName("exp_us")
    var expUs: Number? = null

    @SerializedName("lapse_ms")
    var lapseMs: Int? = null

    @SerializedName("ac_count")
    var acCount: Int? = null

    var tag: String? = null

    var page: String? = null

    @SerializedName("pa_state")
    var paState: String? = null

    @SerializedName("pa_state_code")
    var paStateCode: Int? = null

    var gain: Int? = null
}
