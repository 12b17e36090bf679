/*
 * Bundles a Retrofit response with an optional error text, numeric code and string code.
 */
package com.ixvivio.community.model.api.entity

import retrofit2.Response

data class SetDataRes<T>(
    var err:String?,
    val res:Response<T>,
    val code:Int,
    val strCode:String?
)
