/*
 * Serializable user profile model, with Gson field names for the badge fields, that derives a
 * display distance and a follow state from its raw fields.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeneralUserData (
    val id: String,
    var nickname: String,
    var avatar: String,
    val signature: String = "",
    var following: Boolean = false,
    var isMutual: Boolean = false,
    val country: CountryData? = null,
    val email: String? = null,
    val mobile: String? = null,
    val distance: Float = 0.0f,
    val locationName: String? = null,
    var level: Int = 0,
    val points: Int = 0,
    @SerializedName("medalCount")
    var badgeCount: Int = 0,
    @SerializedName("wearingMedal")
    var badgeWear: BadgeItemData? = null
): Serializable {

    var praisedType = 0

    val distanceStr: String get() {
        // distance is read as metres: 0 gives an empty string, any value under 1000 shows as "1.0
        // km", and 2345 formats as "2.3 km" in the default locale.
        return if (distance / 1000 == 0.0f) {
            ""
        }
        else if (distance / 1000 < 1) {
            "1.0 km"
        }
        else {
            val distancePre1 = String.format("%.1f", distance / 1000)
            "${distancePre1} km"
        }
    }

    val followStatus: FollowStatus get() {
        // isMutual only matters while following is true, so a user who is not followed is always
        // UNFOLLOW.
        return if (!following) {
            FollowStatus.UNFOLLOW
        } else {
            if (!isMutual) {
                FollowStatus.FOLLOWED
            } else {
                FollowStatus.FOLLOW_EACH
            }
        }
    }
}
