/*
 * One capture sequence entry: exposure, bin, gain, repeat count, type, filter and options.
 * AutoRunBean holds a list of these in its slots field.
 */
package com.ixvivio.asiair.model.api.entity

class SeqBean {

    companion object {

        /**
         * type is a plain nullable String, so it is not limited to these four values.
         */
        const val EXP_TYPE_BIAS = "bias"
        const val EXP_TYPE_DARK = "dark"
        const val EXP_TYPE_FLAT = "flat"
        const val EXP_TYPE_LIGHT = "light"
    }

    // frame
    var exp: Double? = null
    var bin = 1
    var gain = -10000
    var lapsed = 0
    var repeat = 0
    var type: String? = null

    // target
    var filter: Int? = null

    //options
    var autoexp = false
    var capture_index = 0
    var enable = false
    var suffix: String? = null
    var id = 0
}
