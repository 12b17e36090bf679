package com.ixvivio.asiair.z_kit

import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.service.LoginService
import com.norsarex.community.service.UserService

/**
 * The device module's view of the community login. It reads the shared UserService, the same one
 * the kit's UserHelper registers, so the device part needs none of the kit's screens.
 */
object UserManager {

    private val userService: UserService by lazy {
        ServiceManager.serviceMap.run {
            if (get(UserService::class.java) == null) {
                put(UserService::class.java, UserService::class.java.newInstance())
            }
            get(UserService::class.java) as UserService
        }
    }

    fun hasLogin(): Boolean {
        return userService.isUserLogin
    }

    fun getCurrentUser(): UserInfoData? {
        return userService.currentUser
    }

    /**
     * Re-read from the shared store first, since the login may have happened in another process.
     * "" when logged out.
     */
    fun getAccessToken(): String {
        LoginService.refreshAccessToken()
        return LoginService.accessToken
    }
}
