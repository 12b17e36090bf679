/*
 * Adds the user's counters to UsetInfoModel: unread messages by kind, feedback, followers, follows,
 * likes, devices and stargazing spots. Each mirrors its StatusLogic value for as long as the
 * owner's lifecycle allows, and the observers are removed when the view model is cleared.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.arch.MyMutableLiveData

class UsetInfoMessageModel(owner: LifecycleOwner) : UsetInfoModel(owner) {
    val unreadNotifications = ObservableInt(0)
    val dialogUnReadCount = ObservableInt(0)
    val feedBackNum = ObservableInt(0)
    val numAt = ObservableInt(0)
    val liked = ObservableInt(0)
    val replied = ObservableInt(0)
    val followed = ObservableInt(0)
    val systemUnRead = ObservableInt(0)
    val likedCount = ObservableInt(0)
    val followCount = ObservableInt(0)
    val fansCount = ObservableInt(0)
    val userDeviceTotal = ObservableInt(0)
    val usedDeviceCount = ObservableInt(0)
    val spotWantNum = ObservableInt(0)
    val spotHadGo = ObservableInt(0)

    private val sources = listOf(
        StatusLogic.unreadNotifications to unreadNotifications,
        StatusLogic.dialogUnReadCount to dialogUnReadCount,
        StatusLogic.feedBackNum to feedBackNum,
        StatusLogic.related to numAt,
        StatusLogic.liked to liked,
        StatusLogic.replied to replied,
        StatusLogic.followed to followed,
        StatusLogic.sysMsgNum to systemUnRead,
        StatusLogic.likedCount to likedCount,
        StatusLogic.followCount to followCount,
        StatusLogic.fansCount to fansCount,
        StatusLogic.userDeviceTotal to userDeviceTotal,
        StatusLogic.usedDeviceCount to usedDeviceCount,
        StatusLogic.spotWantNum to spotWantNum,
        StatusLogic.spotHadGo to spotHadGo
    )

    init {
        sources.forEach { (source, field) ->
            source.observe(owner) { field.set(it ?: 0) }
        }
    }

    /**
     * Sum of two counters, e.g. unread messages plus unread feedback for the badge.
     */
    fun add(a: Int, b: Int): Int {
        return a + b
    }

    override fun onCleared() {
        super.onCleared()
        sources.forEach { (source: MyMutableLiveData<Int>, _) -> source.removeObservers(owner) }
    }
}
