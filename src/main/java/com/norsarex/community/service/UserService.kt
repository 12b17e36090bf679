/*
 * Keeps the signed-in user's profile and per-user block and withdraw flags in memory, and wraps
 * the remote user, level, badge, star and work APIs. Calls that change state go through
 * ZApiClient, and on HttpResult.Success they update currentUser or the id maps and then tell every
 * registered ServiceCallback. At construction the service subscribes to LoginService, so login and
 * logout both run refreshUserInfo. That either loads the own profile and then fires a sign-in
 * request, or clears currentUser. Coroutines are started with the unqualified launch used
 * throughout the class.
 */
package com.norsarex.community.service

import com.google.gson.Gson
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.BadgeItemData
import com.norsarex.community.data.BadgeReadBody
import com.norsarex.community.data.CountryData
import com.norsarex.community.data.DenyRequest
import com.norsarex.community.data.DenyResult
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.FollowRequest
import com.norsarex.community.data.FollowResult
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.LevelTaskResult
import com.norsarex.community.data.NearbyUserRequest
import com.norsarex.community.data.PasswordSetRequest
import com.norsarex.community.data.PasswordUpdateRequest
import com.norsarex.community.data.UserDenyInfo
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.UserSettingData
import com.norsarex.community.data.UserSettingName
import com.norsarex.community.data.UserSettingType
import com.norsarex.community.data.UserUpdateRequest
import com.norsarex.community.data.ZLocation
import com.norsarex.community.utils.ZLog
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class UserService: BaseService() {
    /**
     * The user counts as logged in whenever LoginService's access token is non-empty; no other
     * state is checked.
     */
    val isUserLogin get() = LoginService.accessToken.isNotEmpty();
    /**
     * Null while logged out or until a profile fetch succeeds; only this class can assign it.
     */
    var currentUser: UserInfoData? = null
        private set
    // Creates and registers the LoginService on first use
    private val loginService by lazy {
        if (ServiceManager.serviceMap[LoginService::class.java] == null) {
            ServiceManager.serviceMap[LoginService::class.java] = LoginService::class.java.newInstance()
        }
        ServiceManager.serviceMap[LoginService::class.java] as LoginService
    }
    /**
     * Copy-on-write lets the notify loops iterate a snapshot, so a listener that adds or removes
     * callbacks during a notification does not break the loop.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()
    /**
     * Used as a set, with the user id as both key and value. getUserInfoByUserId and USER-type
     * deny and cancelDeny fill and empty it, and logout clears it.
     */
    val userDenyMap = hashMapOf<String, String>()
    /**
     * Entries are added only in getUserInfoByUserId and removed only by the logout clear.
     */
    val userWithdrawMap = hashMapOf<String, String>()
    /**
     * Cache for getCountries; it stays empty until a fetch succeeds.
     */
    private val countries = mutableListOf<CountryData>()

    private val loginServiceCallback = object : LoginService.ServiceCallback {
        override fun onLogin() {
            launch { refreshUserInfo() }
        }

        override fun onLogout() {
            // The refresh runs first; with no token it sets currentUser to null and notifies, and
            // only then are both id maps emptied.
            launch {
                refreshUserInfo()
                userDenyMap.clear()
                userWithdrawMap.clear()
            }
        }
    }

    /**
     * Registering for login events and launching a first refresh means a user who is already
     * logged in when this service is built gets a profile without waiting for onLogin.
     */
    init {
        loginService.addCallback(loginServiceCallback)
        launch { refreshUserInfo() }
    }

    fun isDeny(userId: String): Boolean {
        return userDenyMap.containsKey(userId)
    }

    fun isWithdraw(userId: String): Boolean {
        return userWithdrawMap.containsKey(userId)
    }

    /**
     * The logged-in branch notifies listeners only if the fetch succeeds; a failed fetch leaves
     * the old currentUser in place.
     */
    suspend fun refreshUserInfo() {
        if (isUserLogin) {
            getSelfUserInfo()
        } else {
            currentUser = null
            notifySelfUserInfoUpdated()
        }
    }

    /**
     * Fire-and-forget: the sign-in result is only logged on success and ignored otherwise. Because
     * getSelfUserInfo calls this after every successful fetch, each profile refresh also sends a
     * sign-in request.
     */
    private fun refreshSignIn(){
        if (!isUserLogin){
            return
        }
        launch {
            val result = ZApiClient.levelService.signIn()
            if (result is HttpResult.Success){
                ZLog.log("签到成功"+result)
            }

        }

    }

    /**
     * On failure currentUser and listeners are left untouched and the error result is returned as
     * is.
     */
    suspend fun updateUserInfo(req: UserUpdateRequest): HttpResult<UserInfoData> {
        val response = ZApiClient.apiService.updateUserInfo(req)
        if (response is HttpResult.Success) {
            currentUser = response.value
            notifySelfUserInfoUpdated()
        }
        return response
    }

    suspend fun getSelfUserInfo(): HttpResult<UserInfoData> {
        val response = ZApiClient.apiService.getUserInfo()
        if (response is HttpResult.Success) {
            currentUser = response.value
            notifySelfUserInfoUpdated()
            refreshSignIn()
        }
        return response
    }

    /**
     * Updates the other user's flags, not currentUser. For example, success with isUserDeny true
     * adds the id to userDenyMap and false removes it. An ApiError with code 200004 adds it to
     * userWithdrawMap, and any other failure changes nothing.
     */
    suspend fun getUserInfoByUserId(userId: String): HttpResult<UserInfoData> {
        val response = ZApiClient.apiService.getUserInfoByUserId(userId)
        if (response is HttpResult.Success) {
            if (response.value.isUserDeny) {
                userDenyMap.put(userId, userId)
            } else {
                userDenyMap.remove(userId)
            }
        } else if (response is HttpResult.ApiError) {
            if (response.code == 200004) {
                userWithdrawMap.put(userId, userId)
            }
        }
        return response
    }

    /**
     * The first successful call fills the cache and later calls return the same list without a
     * request. A failed call returns the empty list, so the next call tries again.
     */
    suspend fun getCountries(): List<CountryData> {
        if (countries.isNotEmpty()) {
            return countries
        }
        countries.clear()
        val result = ZApiClient.apiService.getCountries()
        if (result is HttpResult.Success) {
            var lastGroup = ""
            // Sets isTop on the first item of each run of equal group values. For groups A, A, B
            // the first and third items are marked, so this relies on the server returning items
            // ordered by group.
            result.value.items?.forEach { country ->
                if (country.group != lastGroup) {
                    country.isTop = true
                    lastGroup = country.group
                }
            }
            // The emptiness check inside the lock stops two overlapping first calls from both
            // appending their items.
            synchronized(countries) { if (countries.isEmpty()) result.value.items?.run { countries.addAll(this) } }
        }
        return countries
    }

    suspend fun getFollowUserList(index: Int = 1, pageSize: Int,
                                  userId: String? = null): HttpResult<ZBaseData<GeneralUserData>> {
        // A null userId falls back to the current user's id, and to null if nobody is loaded.
        return ZApiClient.userService.getUserFollowList(
            index, pageSize, "myFollow", userId ?: currentUser?.id)
    }

    suspend fun getWorkPraisedUserList(index: Int = 1, pageSize: Int,
                                       workId: Int? = null, typeId: Int? = null): HttpResult<ZBaseData<GeneralUserData>> {
        // A null workId is sent as 0.
        val response = ZApiClient.workService.getWorkPraisedUserList(workId ?: 0, index, pageSize, typeId)
        return if (response is HttpResult.Success) {
            // Each item pairs a user with a praise type. The type is copied onto the user, and
            // only the users are returned, in a new page built with just items set.
            val pageData = ZBaseData<GeneralUserData>(items = response.value.items?.map { data ->
                data.user.apply { this.praisedType = data.type }
            })
            HttpResult.success(response.code, pageData, response.responseHeader)
        } else {
            response as HttpResult<ZBaseData<GeneralUserData>>
        }
    }

    suspend fun getFansUserList(index: Int = 1, pageSize: Int,
                                userId: String? = null): HttpResult<ZBaseData<GeneralUserData>> {
        return ZApiClient.userService.getUserFollowList(
            index, pageSize, "followMe", userId ?: currentUser?.id)
    }

    suspend fun getStarUserList(index: Int, pageSize: Int,
                                starName: String): HttpResult<ZBaseData<GeneralUserData>> {
        return ZApiClient.starService.getStarUserList(starName, index, pageSize)
    }

    suspend fun searchUserList(index: Int = 1, pageSize: Int,
                               keyword: String, isSaveSearch: Boolean = false): HttpResult<ZBaseData<GeneralUserData>> {
        // The boolean is sent to the server as 1 or 0.
        return ZApiClient.userService.searchUserList(keyword, if (isSaveSearch) 1 else 0, index, pageSize)
    }

    suspend fun follow(userId: String): HttpResult<FollowResult> {
        val response = ZApiClient.userService.follow(FollowRequest(userId))
        if (response is HttpResult.Success) {
            // The mutual flag comes from the server's reply; unfollow always reports false for it.
            callbacks.forEach { callback -> callback.onUserFollowUpdate(userId, true, response.value.isMutual) }
        }
        return response
    }

    suspend fun unfollow(userId: String): HttpResult<FollowResult> {
        val response = ZApiClient.userService.unfollow(FollowRequest(userId))
        if (response is HttpResult.Success) {
            callbacks.forEach { callback -> callback.onUserFollowUpdate(userId, false, false) }
        }
        return response
    }

    suspend fun getChatDenyUserList(index: Int = 1, pageSize: Int,
                                    type: DenyType) = ZApiClient.userService.getDenyUserList(index, pageSize, type.value)

    suspend fun getNearbyUserList(index: Int = 1, pageSize: Int,
                                  location: ZLocation?, filterSex: Int?) = ZApiClient.userService
        .getNearbyUserList(index, pageSize, location?.lng ?: 0.0, location?.lat ?: 0.0, filterSex)

    suspend fun showNearbyLocation(location: ZLocation) = ZApiClient.userService
        .showNearbyLocation(NearbyUserRequest(location.lng, location.lat, location.detail?.run { Gson().toJson(this) }))

    suspend fun hideNearbyLocation() = ZApiClient.userService.hideNearbyLocation()

    suspend fun deny(userId: String, type: DenyType): HttpResult<DenyResult> {
        val response = ZApiClient.userService.deny(DenyRequest(userId, type.value))
        if (response is HttpResult.Success) {
            // Only USER-type denies are mirrored in userDenyMap, but listeners hear about every
            // type.
            if (type == DenyType.USER) { userDenyMap.put(userId, userId) }
            callbacks.forEach { callback -> callback.onUserDenyUpdate(UserDenyInfo(userId, type, true)) }
        }
        return response;
    }

    suspend fun cancelDeny(userId: String, type: DenyType): HttpResult<DenyResult> {
        val response = ZApiClient.userService.cancelDeny(userId, type.value)
        if (response is HttpResult.Success) {
            if (type == DenyType.USER) { userDenyMap.remove(userId) }
            callbacks.forEach { callback -> callback.onUserDenyUpdate(UserDenyInfo(userId, type, false)) }
        }
        return response
    }

    suspend fun setPassword(password: String): HttpResult<Any> {
        val response = ZApiClient.userService.setUserPassword(PasswordSetRequest(password))
        if (response is HttpResult.Success) {
            // If no profile is loaded, nothing is set, but listeners are still notified with null.
            currentUser?.hasPwd = true
            notifySelfUserInfoUpdated()
        }
        return response
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String): HttpResult<Any> {
        val response = ZApiClient.userService.updateUserPassword(PasswordUpdateRequest(oldPassword, newPassword))
        if (response is HttpResult.Success) {
            currentUser?.hasPwd = true
            notifySelfUserInfoUpdated()
        }
        return response
    }

    suspend fun getUserSetting(type: UserSettingType) = ZApiClient.userService.getUserSetting(type.value)

    suspend fun updateUserSetting(type: UserSettingType, name: UserSettingName,
                                  value: Int) = ZApiClient.userService
        .updateUserSetting(UserSettingData(type.value, name.value, value))

    suspend fun getLevelConfig() = ZApiClient.levelService.getLevelConfig()

    suspend fun getLevelTasks(enableWechat: Boolean): HttpResult<LevelTaskResult> {
        val response = ZApiClient.levelService.getLevelTasks(enableWechat)
        if (response is HttpResult.Success) {
            currentUser?.apply {
                // Level and points are copied, and listeners told, only when the level differs; a
                // points change at the same level is not applied here.
                if (level != response.value.level) {
                    level = response.value.level
                    points = response.value.points
                    notifySelfUserInfoUpdated()
                }
            }
        }
        return response
    }

    suspend fun getBadgeList(userId: String) = ZApiClient.badgeService.getBadgeList(userId)

    suspend fun wearBadge(badge: BadgeItemData, wear: Boolean): HttpResult<Any> {
        val badgeId = badge.id
        // Un-wearing calls cancelWear and clears badgeWear; wearing stores the passed badge object
        // itself as badgeWear.
        val response = if (!wear) {
            ZApiClient.badgeService.cancelWear(badgeId)
        } else {
            ZApiClient.badgeService.wear(badgeId)
        }
        if (response is HttpResult.Success) {
            currentUser?.badgeWear = if (!wear) null else badge
            notifySelfUserInfoUpdated()
        }
        return response
    }

    suspend fun getLatestObtainBadge() = ZApiClient.badgeService.getLatestObtain()

    suspend fun setBadgeRead(idList: List<Int>) = ZApiClient.badgeService.readBadge(BadgeReadBody(idList))

    suspend fun getBadgeTasks() = ZApiClient.badgeService.getTasks()

    suspend fun getBadgeTaskDetail(id: Int) = ZApiClient.badgeService.getTaskDetail(id)

    private fun notifySelfUserInfoUpdated() {
        // Listeners run synchronously on the caller's thread and get currentUser even when it is
        // null.
        callbacks.forEach { callback -> callback.onSelfUserInfoUpdate(currentUser) }
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    override fun release() {
        super.release()
        // After release, login and logout events no longer launch refreshes from this instance.
        loginService.removeCallback(loginServiceCallback)
    }

    /**
     * Empty default bodies let listeners override only the events they need.
     */
    interface ServiceCallback {
        fun onSelfUserInfoUpdate(self: UserInfoData?) {}
        fun onUserFollowUpdate(userId: String, isFollow: Boolean, isMutual: Boolean) {}
        fun onUserDenyUpdate(info: UserDenyInfo) {}
    }

}
