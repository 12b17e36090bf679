/*
 * Holds one target record as an immutable data class, so equals, hashCode, copy and toString all
 * follow its constructor fields; only target_angle is nullable, and seqs is an untyped List<Any>.
 */
package com.ixvivio.newstartmap.bean

data class AirTargetBean(
    val capture_index: Int,
    val code: Int,
    val cur_id: Int,
    val delay_between_frame: Int,
    val delay_first: Int,
    val enable: Boolean,
    val error: String,
    val extra_sec_per_target: Double,
    val group_by_slot: Boolean,
    val id: Int,
    val left_size_m: Double,
    val left_time_sec: Int,
    val obj_type: String,
    val real_end_date: String,
    val real_start_date: String,
    val seqs: List<Any>,
    val target_coord: List<Double>,
    val target_name: String,
    val target_original_img: String,
    val target_original_name: String,
    val target_angle: Double?
)
