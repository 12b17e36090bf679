/*
 * Passes badge requests straight through to a shared user service and returns its HttpResult
 * unchanged. It covers listing, wearing and read-marking badges, the latest earned badge, and
 * badge tasks. The view model holds no state of its own, so callers must handle every success or
 * error case. The service is fetched from the shared service map and created there once if absent.
 */
package com.norsarex.community.vm

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.BadgeGroupData
import com.norsarex.community.data.BadgeItemData
import com.norsarex.community.data.BadgeNewData
import com.norsarex.community.data.BadgeTaskData
import com.norsarex.community.service.UserService

class BadgeViewModel: BaseViewModel() {

    /**
     * Same lookup-or-create pattern as the other view models: a missing UserService is built
     * through its no-arg constructor and stored in the shared map for reuse.
     */
    private val userService by lazy {

        if (ServiceManager.serviceMap[UserService::class.java] == null){
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }

        ServiceManager.serviceMap[UserService::class.java] as UserService

    }

    suspend fun getBadgeList(userId: String): HttpResult<ZBaseData<BadgeGroupData>> {
        return userService.getBadgeList(userId)
    }

    /**
     * The wear flag goes to the service as given, so the same call both puts a badge on and takes
     * it off.
     */
    suspend fun wear(badgeItemData: BadgeItemData, wear: Boolean): HttpResult<Any> {
        return userService.wearBadge(badgeItemData,wear)
    }

    suspend fun getLatestBadge(): HttpResult<BadgeNewData> {
        return userService.getLatestObtainBadge()
    }

    suspend fun setBadgeRead(list: List<Int>): HttpResult<Any> {
        return userService.setBadgeRead(list)
    }

    suspend fun getTasks(): HttpResult<ZBaseData<BadgeTaskData>> {
        return userService.getBadgeTasks()
    }

    suspend fun getTaskDetail(taskId: Int): HttpResult<BadgeTaskData> {
        return userService.getBadgeTaskDetail(taskId)
    }

}
