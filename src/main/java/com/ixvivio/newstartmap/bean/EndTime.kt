package com.ixvivio.newstartmap.bean

/**
 * The plan's end time as sent by the device, e.g. {"type":"date","hour":21.5}.
 */
data class EndTime(
    val hour: Double,
    val type: String
)
