/*
 * Request body for the advertisement statistic call: action and product.
 */
package com.norsarex.ad.data

data class AdStatisticBody(
    var action: String,
    var product: String,
)
