/*
 * Wraps response fields, mapping JSON key list onto listType; callers read items through
 * originList, which never returns null.
 */
package com.norsarex.community.api.retrofit

import com.google.gson.annotations.SerializedName

data class ZBaseData<T>(
    val type: String? = null,
    val id: String? = null,
    val attributes: T? = null,
    val data: T? = null,
    val items: List<T>? = null,
    @SerializedName("list") private val listType: T? = null,
    val total: Int = 0,
    val unReadCount: Int = 0
) {
    constructor(originList: List<T>) : this(items = originList)

    val originList: List<T>
        /**
         * JvmName keeps this getter from clashing on the JVM with getOriginList().
         */
        @JvmName("originList") get() = getOriginList()

    fun getOriginList(): List<T> {
        return if (items != null) items else ArrayList()
    }
}
