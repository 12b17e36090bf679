/*
 * Backs user screens with one shared UserService, exposing a profile, a paged user list and
 * request outcomes through LiveData. getUserInfo and getUserList launch requests in
 * viewModelScope, store the results in userInfo and listInfo, and then post them. The list is
 * posted through postCopyListInfoLiveData. A callback is registered in init and removed in
 * onCleared, and it edits both the profile and the list when the service reports follow or deny
 * changes. It uses the last requested listType to decide which rows to drop. The suspend methods
 * pass straight through to the service and hand its HttpResult back to the caller.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZLanguage
import com.norsarex.community.data.CountryData
import com.norsarex.community.data.DenyResult
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.FollowResult
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDenyInfo
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.UserListType
import com.norsarex.community.data.UserSettingData
import com.norsarex.community.data.UserSettingName
import com.norsarex.community.data.UserSettingType
import com.norsarex.community.data.UserSex
import com.norsarex.community.data.UserUpdateRequest
import com.norsarex.community.data.ZLocation
import com.norsarex.community.service.UserService
import kotlinx.coroutines.launch

class UserViewModel : BaseViewModel() {

    // 从 ServiceManager 获取服务实例, 不存在时创建并注册
    private val userService: UserService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[UserService::class.java] == null) {
            // Reflective creation needs a public no-argument constructor. The instance is stored
            // in the shared map, so later lookups by this class reuse it instead of creating
            // another.
            serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        serviceMap[UserService::class.java] as UserService
    }

    /**
     * This is the profile last loaded or taken from the cache. Callbacks compare its id with
     * incoming updates, edit it in place and then post it again.
     */
    internal var userInfo: UserInfoData? = null
    val userInfoLiveData = MutableLiveData<UserInfoData>()
    val listInfoLiveData = MutableLiveData<ZListInfo<GeneralUserData>>()
    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()
    val userDenyLiveData = MutableLiveData<UserDenyInfo>()
    /**
     * getUserList and the callbacks both change this list. Observers get what deepCopyUser returns
     * from postCopyListInfoLiveData, not this object.
     */
    internal var listInfo = ZListInfo<GeneralUserData>(mutableListOf())

    private val list: MutableList<GeneralUserData>
        get() = listInfo.list

    /**
     * This is the last page merged into listInfo. Only a successful response changes it, and a
     * refresh sets it back to 1.
     */
    internal var currentPage = 1

    internal val pageSize = 20

    /**
     * It is set on every getUserList call, before the response arrives. Deny removals therefore
     * apply to whichever list type was requested last.
     */
    private var listType: UserListType? = null

    private val userServiceCallback: UserService.ServiceCallback = object : UserService.ServiceCallback {
        override fun onSelfUserInfoUpdate(self: UserInfoData?) {
            if (userInfo?.id == self?.id) {
                userInfo = self
                userInfoLiveData.postValue(userInfo)
            }
        }

        override fun onUserFollowUpdate(userId: String, isFollow: Boolean, isMutual: Boolean) {
            // 主要更新列表
            var update = false
            // Every row with a matching id is updated in place. The copy is posted once
            // afterwards, not once per row.
            list.filter { it.id == userId }.forEach {
                it.following = isFollow
                it.isMutual = isMutual
                update = true
            }
            if (update) {
                postCopyListInfoLiveData()
            }
            // 更新用户信息
            if (userInfo?.id == userId) {
                userInfo?.following = isFollow
                userInfo?.isMutual = isMutual
                userInfoLiveData.postValue(userInfo)
            }
        }

        override fun onUserDenyUpdate(info: UserDenyInfo) {
            // In the checks below, removeIf runs only after both the list type and the deny type
            // match. Its true result means a row was actually removed, so a copy is posted only
            // when the list really changed.
            val userId = info.userId
            val denyUser = info.denyType
            val denyStatus = info.isDeny

            // 判断禁言列表, 是否需要删除用户
            if (listType == UserListType.DENY_CHAT &&
                denyUser == DenyType.CHAT && list.removeIf { it.id == userId }) {
                postCopyListInfoLiveData()
            }

            // 判断禁止访问列表, 是否需要删除用户
            if (listType == UserListType.DENY_USER &&
                denyUser == DenyType.USER && list.removeIf { it.id == userId }) {
                postCopyListInfoLiveData()
            }

            // 禁止访问时同步更新当前展示的用户信息
            if (userInfo?.id == userId && denyUser == DenyType.USER) {
                if (denyStatus) {
                    userInfo?.addUserDeny()
                } else {
                    userInfo?.removeUserDeny()
                }
                userInfoLiveData.postValue(userInfo)
            }

            // This is posted for every deny update, whether or not the list or the profile
            // changed.
            userDenyLiveData.postValue(info)
        }
    }

    init {
        userService.addCallback(userServiceCallback)
    }

    fun getCurrentUser() = userService.currentUser

    fun isLogin() = userService.isUserLogin

    fun getUserInfo(userId: String? = null, forceRefresh: Boolean = true) {
        // A null id means the caller itself, which needs a login. Without a login nothing is
        // requested or posted.
        if (userId == null && !userService.isUserLogin) {
            return
        }

        // A null id counts as self. For example, getUserInfo(forceRefresh = false) posts the
        // cached currentUser and returns without a request. It falls through to the network only
        // when currentUser is null.
        val isSelf = if (userId != null) userId == userService.currentUser?.id else true
        if (isSelf && !forceRefresh) {
            userService.currentUser?.let {
                userInfo = it
                userInfoLiveData.postValue(it)
                return
            }
        }
        viewModelScope.launch {
            val result = if (!isSelf) {
                // 其他用户
                userService.getUserInfoByUserId(userId ?: "")
            } else {
                // 自己
                userService.getSelfUserInfo()
            }
            if (result is HttpResult.Success) {
                userInfo = result.value
                userInfoLiveData.postValue(userInfo)
            }
            // The result is posted on failure as well, so observers see errors. In that case
            // userInfo keeps its old value.
            httpResultLiveData.postValue(result)
        }
    }

    fun isSelf(userId: String) = getCurrentUser()?.id == userId

    fun isDeny(userId: String?) =
        if (userId != null) userService.isDeny(userId) else false

    fun isWithdraw(userId: String?) =
        if (userId != null) userService.isWithdraw(userId) else false

    suspend fun getCountries(): List<CountryData> = userService.getCountries()

    suspend fun updateUserInfo(cover: String? = null, avatar: String? = null, name: String? = null,
                               signature: String? = null, sex: UserSex? = null, countryCode: String? = null,
                               language: ZLanguage? = null, translateLanguage: String? = null): HttpResult<UserInfoData> {
        // Only CN and EN map to codes. Any other value, or null, puts null in the request.
        val languageValue = when (language) {
            ZLanguage.CN -> "zh-CN"
            ZLanguage.EN -> "en"
            else -> null
        }
        val request = UserUpdateRequest(signature, avatar, name, languageValue, translateLanguage, countryCode, cover, sex?.value)
        return userService.updateUserInfo(request)
    }

    fun getUserList(listType: UserListType, userId: String? = null, starName: String? = null, keyword: String? = null,
                    workId: Int? = null, likeType: Int? = null, limitPageSize: Int? = null,
                    location: ZLocation? = null, filterSex: Int? = null, refresh: Boolean) {
        this.listType = listType
        // A refresh always asks for page 1 and resets currentPage when it succeeds. Loading more
        // asks for currentPage + 1 but leaves currentPage alone until the response arrives. For
        // example, with currentPage 3 the request is for page 4.
        var nextPage = currentPage
        if (refresh) {
            nextPage = 1
        } else {
            nextPage += 1
        }
        viewModelScope.launch {
            val listUserResult = when (listType) {
                // Only FOLLOW uses limitPageSize. The MENTION follow branch and every other type
                // use pageSize, which is 20.
                UserListType.FOLLOW -> {
                    // 根据 userId 参数过滤
                    userService.getFollowUserList(nextPage, limitPageSize ?: pageSize, userId)
                }
                UserListType.FANS -> {
                    // 根据 userId 参数过滤
                    userService.getFansUserList(nextPage, pageSize, userId)
                }
                UserListType.SEARCH -> {
                    // 需要过滤自己
                    userService.searchUserList(nextPage, pageSize, keyword ?: "", true)
                }
                UserListType.STAR -> {
                    // 热门明星
                    userService.getStarUserList(nextPage, pageSize, starName ?: "")
                }
                UserListType.MENTION -> {
                    // 列表类型是提及
                    if (keyword.isNullOrEmpty()) {
                        // 默认查询关注
                        userService.getFollowUserList(nextPage, pageSize, userId)
                    } else {
                        // 保留自己
                        userService.searchUserList(nextPage, pageSize, keyword, false)
                    }
                }
                UserListType.WORK_PRAISED -> {
                    // 依赖 workId
                    userService.getWorkPraisedUserList(nextPage, pageSize, workId, likeType)
                }
                UserListType.DENY_CHAT -> {
                    // 屏蔽消息, 需要 denyType 参数
                    userService.getChatDenyUserList(nextPage, pageSize, DenyType.CHAT)
                }
                UserListType.DENY_USER -> {
                    // 屏蔽用户, 需要 denyType 参数
                    userService.getChatDenyUserList(nextPage, pageSize, DenyType.USER)
                }
                UserListType.NEARBY -> {
                    // 依赖 location
                    userService.getNearbyUserList(nextPage, pageSize, location, filterSex)
                }
            }
            // On failure the list and currentPage stay as they were, and only the result below is
            // posted.
            if (listUserResult is HttpResult.Success) {
                // 已到末尾, 不增加页码
                if (!refresh) {
                    // An empty page on load-more keeps currentPage. For example, if page 4 comes
                    // back empty, currentPage stays 3 and the next load-more asks for page 4
                    // again.
                    if (listUserResult.value.originList.isNotEmpty()) {
                        currentPage++
                    }
                }
                // 刷新数据, 清除列表
                if (refresh) {
                    currentPage = 1
                    // Clearing waits for a successful response, so a failed refresh leaves the old
                    // rows in place.
                    listInfo.list.clear()
                }
                // Duplicates are removed only within the page just fetched. Ids already in the
                // list from earlier pages are not checked.
                listInfo.list.addAll(listUserResult.value.originList.distinctBy { it.id })
                listInfo.total = listUserResult.value.total
                // A short page marks the end. For example, FOLLOW with limitPageSize 10 and 10
                // rows leaves isEnd false, and 7 rows sets it true. For FANS, 20 rows leaves it
                // false.
                listInfo.isEnd = listUserResult.value.originList.size <
                        (if (listType == UserListType.FOLLOW) limitPageSize ?: pageSize else pageSize)
                // With currentPage at 1 or more, this is true for every refresh and false for
                // every load-more.
                postCopyListInfoLiveData(isFirst = (nextPage == 1))
            }
            httpResultLiveData.postValue(listUserResult)
        }
    }

    /**
     * Observers get a deep copy made on the thread that changes the list, never the list this
     * class keeps changing.
     */
    internal fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        viewModelScope.launch {
            // isFirst is written on the working listInfo before the copy is made, so the posted
            // copy carries it.
            listInfo.isFirst = isFirst
            val newListInfo = listInfo.deepCopyUser()
            listInfoLiveData.postValue(newListInfo)
        }
    }

    /**
     * These suspend methods return their results directly instead of through LiveData. Any list or
     * profile change after them reaches this ViewModel only through the service callback.
     */
    suspend fun followUser(userId: String): HttpResult<FollowResult> = userService.follow(userId)

    suspend fun unfollowUser(userId: String): HttpResult<FollowResult> = userService.unfollow(userId)

    suspend fun deny(userId: String, denyType: DenyType): HttpResult<DenyResult> =
        userService.deny(userId, denyType)

    suspend fun cancelDeny(userId: String, denyType: DenyType): HttpResult<DenyResult> =
        userService.cancelDeny(userId, denyType)

    suspend fun setPassword(password: String): HttpResult<Any> =
        userService.setPassword(password)

    suspend fun updatePassword(oldPassword: String, newPassword: String): HttpResult<Any> =
        userService.updatePassword(oldPassword, newPassword)

    suspend fun getSetting(type: UserSettingType): HttpResult<ZBaseData<UserSettingData>> =
        userService.getUserSetting(type)

    suspend fun updateSetting(type: UserSettingType, name: UserSettingName, value: Int): HttpResult<Any> =
        userService.updateUserSetting(type, name, value)

    suspend fun showNearbyLocation(location: ZLocation): HttpResult<Any> =
        userService.showNearbyLocation(location)

    suspend fun hideNearbyLocation(): HttpResult<Any> =
        userService.hideNearbyLocation()

    override fun onCleared() {
        super.onCleared()
        // This removes the callback added in init from the shared service, which outlives this
        // ViewModel.
        userService.removeCallback(userServiceCallback)
    }
}
