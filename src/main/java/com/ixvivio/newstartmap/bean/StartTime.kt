package com.ixvivio.newstartmap.bean

/**
 * The plan's start time as sent by the device, e.g. {"type":"date","hour":21.5}.
 */
data class StartTime(
    val hour: Double,
    val type: String
)
