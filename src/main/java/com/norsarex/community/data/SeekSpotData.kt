/*
 * Models a serializable spot record and derives display values from its raw fields. Integer type
 * and status codes are mapped to enums with fallbacks. The distance value is divided by 1000 to
 * build a km label. The images JSON string is parsed into a list through SeekSpotImageData.
 */
package com.norsarex.community.data

import com.google.gson.Gson
import java.io.Serializable

data class SeekSpotData(
    val id: Int,
    val name: String,
    val createUser: GeneralUserData?,
    val type: Int,
    val forms: Any?,
    val longitude: Double,
    val latitude: Double,
    val location: String,
    val service: Any?,
    val description: String,
    val contact: String,
    private val distance: Float,
    val score: Float,
    var isWant: Boolean,
    var isWent: Boolean,

    val postCount: Int,
    val wantCount: Int,
    val wentCount: Int,
    val cover: String,
    private val images: String,

    private val status: Int,
    val createTime: Long,
    val updateTime: Long,
    val lastPublishTime: Long
): Serializable {
    /**
     * A type code that matches no enum value falls back to COMMON instead of failing.
     */
    val typeEnum: SeekSpotType
        get() = SeekSpotType.values().find { it.value == type } ?: SeekSpotType.COMMON

    /**
     * A status code that matches no enum value is treated as OK.
     */
    val statusEnum: SeekSpotStatus
        get() = SeekSpotStatus.values().find { it.value == status } ?: SeekSpotStatus.OK

    val hasDistance: Boolean
        get() = distance != 0f

    /**
     * For example, 2345 gives "2.3 km", 500 gives "1.0 km" because anything under 1000 shows as
     * 1.0, and 0 gives an empty string.
     */
    val distanceStr: String
        get() = if (distance/1000 == 0f) "" else if (distance/1000 < 1) "1.0 km" else "${String.format("%.1f", distance/1000)} km"

    val zLocation: ZLocation
        get() = ZLocation(latitude, longitude, name, location)

    val imageList: List<String>
        get() {
            if (images.isEmpty()) return listOf()
            // images holds a JSON array; wrap it as {"list":[...]} so it maps onto SeekSpotImageData
            val newImages = """{"list":${images}}"""
            // Any parse failure, such as malformed JSON, yields an empty list instead of throwing.
            return try {
                Gson().fromJson(newImages, SeekSpotImageData::class.java).list
            } catch (e: Exception) {
                listOf()
            }
        }
}
