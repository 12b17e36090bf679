/*
 * Carries a list of AirPlanBean plans, together with code, id, jsonrpc and method values.
 */
package com.ixvivio.newstartmap.bean

data class AirPlanResponseBean(
    val code: Int,
    val id: Int,
    val jsonrpc: String,
    val method: String,
    val result: List<AirPlanBean>
)
