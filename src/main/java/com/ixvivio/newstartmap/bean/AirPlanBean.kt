/*
 * Holds one plan's settings as read-only values: its name and ids, a start and end time, a list of
 * targets, and several boolean flags.
 */
package com.ixvivio.newstartmap.bean

/**
 * Being a data class, it gets equals, hashCode, copy and toString over all fourteen constructor
 * properties.
 */
data class AirPlanBean(
    val close_cooler: Boolean,
    val cur_id: Int,
    val enable: Boolean,
    val end_time: EndTime,
    val focuser_go_home: Boolean,
    val id: Int,
    val merid_flip: Boolean,
    val mount_go_home: Boolean,
    val plan_name: String,
    val shutdown_pi: Boolean,
    val start_guide: Boolean,
    val start_time: StartTime,
    val targets: List<AirTargetBean>,
    val wait_cooling: Boolean
)
