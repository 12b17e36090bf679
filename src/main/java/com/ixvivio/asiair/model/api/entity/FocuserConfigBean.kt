/*
 * Focuser settings and status: step sizes, backlash, motor direction, beep and the autofocus
 * triggers, plus read-back values such as position, serial, firmware and temperature. The KEY
 * constants hold the snake_case names of the configurable fields.
 */
package com.ixvivio.asiair.model.api.entity

/**
 * Focuser 配置参数
 */
class FocuserConfigBean {
    companion object {

        const val KEY_FINE_STEP = "fine_step"
        const val KEY_COARSE_STEP = "coarse_step"
        const val KEY_MAX_STEP = "max_step"
        const val KEY_BEEP = "beep"
        const val KEY_BACKLASH = "backlash"
        const val KEY_MOTOR_REVERSE = "motor_reverse"
        const val KEY_RESET_STEP = "reset_step"
        /**
         * The constant name says TEMP, but its string is af_time_span_hour, which is the
         * hour-based field below.
         */
        const val KEY_AF_TEMP_SPAN_HOUR = "af_time_span_hour"
        const val KEY_AF_INIT_STEP = "af_init_step"
        const val KEY_AF_TIME_CHANGE_ON = "af_time_change_on"
        const val KEY_AF_WHEEL_CHANGE = "af_wheel_change"
        const val KEY_AF_ONLY_ONE = "af_only_one"
        const val KEY_AF_TEMP_CHANGE_ON = "af_temp_change_on"
        const val KEY_AF_TEMP_SPAN = "af_temp_span"
        const val KEY_AF_EXP_SEC = "af_exp_sec"
        const val KEY_AF_BEFORE_CAPTURE = "af_before_capture"
        const val KEY_AF_MERID_FLIP = "af_merid_flip"
        const val KEY_AF_BIN = "af_bin"
    }

    /**
     * Configurable values are nullable, so an unset value stays distinct from zero or false.
     */
    var fine_step: Int? = null
    var coarse_step: Int? = null
    var af_exp_sec: Double? = null
    var af_bin: Int? = null
    var af_temp_span: Int? = null
    var af_init_step: Int? = null
    /**
     * Typed as Number? so it accepts either a whole or a fractional hour count.
     */
    var af_time_span_hour: Number? = null
    var af_temp_change_on: Boolean? = null
    var af_time_change_on: Boolean? = null
    var af_wheel_change: Boolean? = null
    var af_before_capture: Boolean? = null
    var af_merid_flip: Boolean? = null
    /**
     * af_track_on, position, sn, is_has_sn, firmware_version and temperature have no KEY constant.
     */
    var af_track_on: Boolean? = null
    var position: Int = 0
    var sn: String? = null
    var is_has_sn: Boolean? = null
    var firmware_version = ""
    var temperature: Double? = null
    var motor_reverse: Boolean? = null
    var max_step: Int? = null
    var backlash: Int? = null
    var beep: Boolean? = null
    var af_only_one: Boolean? = null
}
