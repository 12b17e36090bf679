/*
 * Wraps a UserType record as lazily created data-binding observables for profile views. Each
 * property reads the record once, on first access, and then keeps its own observable, so later
 * changes to userType do not reach a property that has already been read. Counts become ints;
 * name, avatar and signature become strings.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valsanor.basemode.manager.ActivityManager
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.UserType

open class UserTypeEntity(val userType: UserType) {

    /**
     * Maps the follow code to a binding status: 0 gives 1, 1 gives 2, 2 gives 3, and any other
     * value, including null, gives 0.
     */
    val careStatus: ObservableInt by lazy {
        ObservableInt(
            when (userType.follow) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 0
            }
        )
    }

    val headerUrl: ObservableField<String> by lazy {
        // A null avatar URL becomes an empty string, so bindings never receive null.
        ObservableField(userType.avatarUrl ?: "")
    }

    val denyType: ObservableBoolean by lazy {
        // True when denyTypes holds "1" or "2"; any other entries leave it false.
        ObservableBoolean(userType.denyTypes.contains("2") || userType.denyTypes.contains("1"))
    }

    val username: ObservableField<String> by lazy {
        ObservableField(
            if (userType.idX == null) (ActivityManager.instance.currentActivity() ?: AppApplication.getInstance()).getString(R.string.com_user_not_found)
            else StringUtils.empty(userType.nickname, userType.username) ?: ""
        )
    }

    val message: ObservableField<String> by lazy {
        ObservableField(
            StringUtils.empty(userType.signature)
        )
    }

    val likedCount: ObservableInt by lazy {
        // The like count is looked up in liked under the document key; a null map or a missing key
        // gives 0.
        ObservableInt(userType.liked?.get(userType.document)?.totalCount ?: 0)
    }

    val followCount: ObservableInt by lazy{
        ObservableInt(userType.followCount)
    }

    val fansCount: ObservableInt by lazy{
        ObservableInt(userType.fansCount)
    }


    val userDeviceTotal: ObservableInt by lazy{
        ObservableInt(userType.userDeviceTotal)
    }


    val usedDeviceCount: ObservableInt by lazy{
        ObservableInt(userType.useDeviceCount)
    }

    val stargazingSpotsWentCount: ObservableInt by lazy{
        ObservableInt(userType.stargazingSpotsWentCount)
    }

    val stargazingSpotsWantCount: ObservableInt by lazy{
        ObservableInt(userType.stargazingSpotsWantCount)
    }

    val spotWantNum: ObservableInt by lazy {
        // Reads the same source as stargazingSpotsWantCount but is a separate observable, so
        // setting one leaves the other unchanged.
        ObservableInt(userType.stargazingSpotsWantCount)
    }

    val spotHadGo: ObservableInt by lazy {
        // Reads the same source as stargazingSpotsWentCount but is a separate observable.
        ObservableInt(userType.stargazingSpotsWentCount)
    }


}
