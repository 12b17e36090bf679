/*
 * Exposes the user's level configuration and level tasks as suspend calls that forward directly to
 * UserService, which is obtained lazily from the shared ServiceManager map. Callers must run them
 * inside their own coroutine and get the HttpResult back unchanged. The view model keeps no state
 * between calls.
 */
package com.norsarex.community.vm

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.LevelData
import com.norsarex.community.data.LevelTaskResult
import com.norsarex.community.service.UserService

class LevelViewModel : BaseViewModel() {

    // Registers the service in ServiceManager on first use, then reuses it
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    suspend fun getLevelConfig(): HttpResult<ZBaseData<LevelData>> {
        return userService.getLevelConfig()
    }

    suspend fun getLevelTasks(enableWechat: Boolean): HttpResult<LevelTaskResult> {
        return userService.getLevelTasks(enableWechat)
    }

}
