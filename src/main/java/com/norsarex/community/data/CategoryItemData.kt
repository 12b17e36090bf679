/*
 * Holds one child of a category; nameEn is read from the JSON field "name_en", and key may be
 * null.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryItemData(
    var id: Int,
    val name: String,
    @SerializedName("name_en")
    val nameEn: String,
    val image: String,
    val key: String?
) : Serializable
