/*
 * Dither settings, where each KEY constant's string equals a field name. wait_guide_settle is the
 * one field without a matching constant.
 */
package com.ixvivio.asiair.model.api.entity

/**
 * Dither 配置参数
 */
class DitherConfig {
    companion object {
        const val KEY_ENABLE = "enable"
        const val KEY_RA_ONLY = "ra_only"
        const val KEY_TIMEOUT = "settle_timeout_sec"
        const val KEY_SETTLE_TIME = "settle_time_sec"
        const val KEY_STABILITY = "settle_arcsec"
        const val KEY_TIMEOUT_STOP = "timeout_stop"
        const val KEY_AMOUNT = "amount"
        const val KEY_INTERVAL = "interval"
    }

    var enable: Boolean = false
    var ra_only: Boolean = false
    /**
     * The nullable numbers start as null, so an unset value is distinct from zero, while the
     * Boolean flags default to false.
     */
    var settle_timeout_sec: Int? = null
    var settle_time_sec: Int? = null
    var settle_arcsec: Double? = null
    var timeout_stop: Boolean = false
    var amount: Int? = null
    var interval: Int? = null
    var wait_guide_settle: Boolean = false
}
