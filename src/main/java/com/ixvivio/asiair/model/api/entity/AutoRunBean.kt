/*
 * Mutable holder for an automated run: group settings, remaining size and time, sequence options,
 * a list of SeqBean slots and target coordinates. The nullable Boolean flags stay null until set,
 * so an unset flag is distinct from false.
 */
package com.ixvivio.asiair.model.api.entity

class AutoRunBean {
    var group_name: String = ""
    var group_by_slot = false

    // extra
    var left_size_m = 0.0
    var left_time_sec = 0

    //seq
    var delay_first = 0
    var delay_between_frame = 0
    var close_cooler: Boolean? = null
    var merid_flip: Boolean? = null
    var shutdown_pi: Boolean? = null
    var park_mount: Boolean? = null
    var focuser_go_home: Boolean? = null

    var slots: MutableList<SeqBean>? = null

    var target_coord: List<Double>? = null
}
