/*
 * Carries a type code and values; res, crop detail and output path stay mutable, and needCancel is
 * volatile so writes from other threads are seen.
 */
package com.ixvivio.asiair.entity

data class DeatlEvent(
    val typeCode: Int,
    val value1: Int,
    val value2: Int = 0,
    var res: Int = 0,
    var cropBeanDetail: CropBeanDetail? = null,
    var outJpg: String? = null,
    val colse: Boolean = false,
    @Volatile var needCancel: Boolean = false
)
