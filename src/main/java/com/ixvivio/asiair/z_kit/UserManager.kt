package com.ixvivio.asiair.z_kit

import com.norsarex.community.data.UserInfoData
import com.norsarex.community.service.LoginService
import com.drabenix.kit.helper.UserHelper

/**
 * The device module's view of the community login, which the kit keeps.
 */
object UserManager {

    fun hasLogin(): Boolean {
        return UserHelper.isLogin()
    }

    fun getCurrentUser(): UserInfoData? {
        return UserHelper.getUser()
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
