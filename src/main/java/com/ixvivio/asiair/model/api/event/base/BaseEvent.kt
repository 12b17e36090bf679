/*
 * Base type for events read by Gson, with the JSON keys "Event" and "Timestamp" filling its two
 * mutable fields. It is open, so other event types can extend it.
 */
package com.ixvivio.asiair.model.api.event.base

import com.google.gson.annotations.SerializedName

open class BaseEvent {
    companion object {
        const val PAGE_PA = "pa"
        const val TAG_AC = "AutoGoto"
        const val TAG_AF = "AutoFocus"
        const val TAG_AMF = "MeridianFlip"

        /**
         * Step names such as start, complete, fail and percent are kept as plain lowercase
         * strings.
         */
        const val ES_START = "start"
        const val ES_COMPLETE = "complete"
        const val ES_CANCEL = "cancel"
        const val ES_FRAME_COMPLETE = "frame_complete"
        const val ES_FAIL = "fail"
        const val ES_PERCENT = "percent"

        const val ES_WORKING = "working"
        const val ES_DOWNLOADING = "downloading"
        const val ES_MOVING = "moving"
        const val ES_SOLVING = "solving"
        const val ES_BUILDING = "building"
        const val ES_STACKING = "stacking"
    }

    @SerializedName("Event")
    var event: String? = null

    /**
     * This stays 0.0 when the JSON has no Timestamp key, because the field default is kept.
     */
    @SerializedName("Timestamp")
    var timeStamp: Double = 0.0
}
