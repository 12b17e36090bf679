package com.ixvivio.community.model.api.entity.model

import com.squareup.moshi.Json

/**
 * One entry of a thread's device_list: the id and the name of a device the work was taken with.
 */
data class TagModel(
    @Json(name = "device_name")
    var device_name: String? = null,
    @Json(name = "id")
    var id: Int = 0
)
