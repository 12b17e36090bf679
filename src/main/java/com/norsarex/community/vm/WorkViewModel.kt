/*
 * Keeps one paged list of works and one open work detail for a screen, and keeps both in step with
 * events from the user, work and comment services. getWorkList chooses a service call from the
 * list type and fills the shared listInfo. The callback objects registered in init change that
 * same list and workDetail when works are created, edited, praised, collected, recommended,
 * denied, deleted or commented on, or when an author changes. Every change is published as a copy
 * through listInfoLiveData or workDetailLiveData. The other suspend methods pass requests to the
 * services and change no state here; create and update first turn mention, topic and image data
 * into JSON strings. onCleared removes the callbacks that init added.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.CommonCollectResult
import com.norsarex.community.data.CommonPraiseCountResult
import com.norsarex.community.data.CommonPraiseResult
import com.norsarex.community.data.CommonRecommendResult
import com.norsarex.community.data.CommonTranslateResult
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.MoreImagesRequest
import com.norsarex.community.data.MoreInfoRequest
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.SoftWareData
import com.norsarex.community.data.TopicRangeData
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.data.UserRangeData
import com.norsarex.community.data.WorkCreateBody
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkExtraRequest
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.service.CommentService
import com.norsarex.community.service.ConfigService
import com.norsarex.community.service.TranslateService
import com.norsarex.community.service.UserService
import com.norsarex.community.service.WorkService
import com.norsarex.community.span.SpanHelper
import kotlinx.coroutines.launch

/**
 * Returns the shared service instance, creating and registering it on first use.
 */
private inline fun <reified T : BaseService> getService(): T {
    // The class is built by reflection through its no-argument constructor, so each service type
    // needs one. Later calls find the entry and reuse the same instance.
    if (ServiceManager.serviceMap[T::class.java] == null) {
        ServiceManager.serviceMap[T::class.java] = T::class.java.newInstance()
    }
    // The cast depends on the entry under T's class holding a T, which the branch above ensures
    // when it creates the entry.
    return ServiceManager.serviceMap[T::class.java] as T
}

/**
 * Every list change goes through the list property, which is listInfo.list, so the paging code and
 * the callbacks edit the same ArrayList.
 */
class WorkViewModel : BaseViewModel() {
    /**
     * The services are resolved on first access. The init block reads the user, work and comment
     * services, so those three are fetched when the view model is built; the translate and config
     * services wait until translate or getSoftwareList runs.
     */
    private val userService by lazy {
        getService<UserService>()
    }

    private val workService by lazy {
        getService<WorkService>()
    }

    private val commentService by lazy {
        getService<CommentService>()
    }

    private val translateService by lazy {
        getService<TranslateService>()
    }

    private val configService by lazy {
        getService<ConfigService>()
    }

    private val userServiceCallback = object : UserService.ServiceCallback {

        // Edits the listed WorkData objects in place, copying name, avatar, level and badge onto
        // each work whose author id matches. flag makes sure the list is republished only if at
        // least one work matched. workDetail is not changed here.
        override fun onSelfUserInfoUpdate(self: UserInfoData?) {
            if (self == null) {
                return
            }
            var flag = false
            list.filter { it.author.id == self.id }.onEach {
                it.author.nickname = self.userName
                it.author.avatar = self.avatar
                it.author.level = self.level
                it.author.badgeWear = self.badgeWear
                flag = true
            }
            if (flag) {
                postCopyListInfoLiveData()
            }
        }

        override fun onUserFollowUpdate(userId: String, isFollow: Boolean, isMutual: Boolean) {
            var flag = false
            list.filter { it.author.id == userId }.onEach {
                it.author.following = isFollow
                it.author.isMutual = isMutual
                flag = true
            }
            if (flag) {
                postCopyListInfoLiveData()
            }
            // When no detail is loaded, the safe call gives null, which never equals the non-null
            // userId, so the branch is skipped.
            if (userId == workDetail?.author?.id) {
                workDetail?.author?.following = isFollow
                workDetail?.author?.isMutual = isMutual
                workDetail?.author?.let {
                    authorLiveData.postValue(it)
                }
            }

        }
    }

    private val workServiceCallback = object : WorkService.ServiceCallback {
        override fun onWorkCreated(work: WorkData) {
            // Decides whether the new work belongs in the list on screen. Example: for NEWEST with
            // categoryId null, the let gives null and the elvis gives true, so every new work is
            // prepended; with categoryId 5, only works whose category id is 5 are prepended.
            // CONTEST_TOTAL accepts every new work. NEWEST_TOPIC needs one of the work's topics to
            // match topicId and is false when the work has no topics. If no list has been
            // requested yet, listType is null and nothing matches.
            var flag = listType == WorkListType.CREATE && listSelf
            flag =
                flag || (listType == WorkListType.NEWEST && listRequest?.categoryId?.let { categoryId ->
                    categoryId == work.category?.id
                } ?: true)
            flag =
                flag || (listType == WorkListType.SEEK_SPOT && listRequest?.seekSpotId == work.seekSpotId)
            flag = flag || listType == WorkListType.CONTEST_TOTAL
            flag = flag || (listType == WorkListType.NEWEST_TOPIC && work.topic?.any {
                listRequest?.topicId == it.id
            } ?: false)
            if (flag) {
                // The new work goes first and is published with isFirst true, the same flag a
                // page-1 load uses.
                list.add(0, work)
                postCopyListInfoLiveData(true)
            }
        }

        override fun onWorkUpdated(work: WorkData) {
            val index = list.indexOfFirst { it.id == work.id }
            if (index != -1) {
                list[index] = work
                postCopyListInfoLiveData()
            }
            workDetail?.let {
                if (it.id == work.id) {
                    // workDetail keeps work.copy(), while observers receive the instance that was
                    // passed in.
                    workDetail = work.copy()
                    workDetailLiveData.postValue(work)
                }
            }
        }

        override fun onPraiseUpdated(workId: Int, praised: Boolean, likeType: Int?) {
            // Only the user's own praised list drops a work when its praise is removed. Every
            // other list keeps the work and moves praiseCount by one, for example from 10 to 11 on
            // a praise.
            if (listSelf && listType == WorkListType.PRAISED && !praised) {
                if (list.removeIf { it.id == workId }) {
                    postCopyListInfoLiveData()
                }
            } else {
                var flag = false
                list.filter { it.id == workId }.onEach {
                    it.isPraised = praised
                    it.praiseCount = if (praised) it.praiseCount + 1 else it.praiseCount - 1
                    flag = true
                }
                if (flag) postCopyListInfoLiveData()
            }
            workDetail?.let {
                if (workDetail?.id == workId) {
                    workDetail?.isPraised = praised
                    // Here it and workDetail are the same object, so it.praiseCount is read before
                    // the new value is assigned.
                    workDetail?.praiseCount = if (praised) it.praiseCount + 1 else it.praiseCount - 1
                    workDetail?.likeType?.isLiked = praised
                    workDetail?.likeType?.likeType = likeType
                    workDetail?.handlePraiseUserList()
                    workDetailLiveData.postValue(workDetail)
                }
            }
        }

        // Keeps the short list of praising users on the detail. On a praise, the current user is
        // put in front only if fewer than 6 users are listed and the user is not already there, so
        // a list of 6 stays as it is. On an unpraise, the user is removed by id. Nothing changes
        // when there is no current user.
        private fun WorkData.handlePraiseUserList() {
            val currentUser = userService.currentUser ?: return
            if (isPraised) {
                val size = praisedUserList?.size ?: 0
                val contains =
                    praisedUserList?.any { it.id == currentUser.id } ?: false
                if (size < 6 && !contains) {
                    if (praisedUserList == null) {
                        praisedUserList = mutableListOf()
                    }
                    praisedUserList?.add(
                        0, GeneralUserData(
                            id = currentUser.id,
                            nickname = currentUser.userName,
                            avatar = currentUser.avatar
                        )
                    )
                }
            } else {
                praisedUserList?.removeIf { it.id == currentUser.id }
            }
        }

        // List entries change their own collectCount with ++ and --, while the detail computes its
        // new value from the captured it.
        override fun onCollectUpdated(workId: Int, collected: Boolean) {
            var flag = false
            list.filter { it.id == workId }.onEach {
                it.isCollect = collected
                if (collected) it.collectCount++ else it.collectCount--
                flag = true
            }
            if (flag) postCopyListInfoLiveData()
            workDetail?.let {
                if (workDetail?.id == workId) {
                    workDetail?.isCollect = collected
                    workDetail?.collectCount = if (collected) it.collectCount + 1 else it.collectCount - 1
                    workDetailLiveData.postValue(workDetail)
                }
            }
        }

        // Unlike praise and collect, the flag and the count are set to the absolute values from
        // the result. Only the first list entry with a matching id is updated.
        override fun onRecommendUpdated(
            workId: Int, info: CommonRecommendResult
        ) {
            list.firstOrNull { it.id == workId }?.let {
                it.isRecommend = info.myRecommend
                it.recommendCount = info.recommendCount
                postCopyListInfoLiveData()
            }

            workDetail?.let {
                if (workDetail?.id == workId) {
                    workDetail?.isRecommend = info.myRecommend
                    workDetail?.recommendCount = info.recommendCount
                    workDetailLiveData.postValue(workDetail)
                }
            }
        }

        // A denied work is removed whatever the list type.
        override fun onWorkDeny(workId: Int) {
            if (list.removeIf { it.id == workId }) {
                postCopyListInfoLiveData()
            }
        }

        override fun onWorkDeleted(workId: Int) {
            // Contest lists keep deleted works. Every other list type drops them.
            if (listType == WorkListType.CONTEST_TOTAL || listType == WorkListType.CONTEST_PRIZE || listType == WorkListType.CONTEST_SELF) {
                return
            }
            if (list.removeIf { it.id == workId }) {
                postCopyListInfoLiveData()
            }
        }
    }

    private val commentServiceCallback = object : CommentService.ServiceCallback {
        override fun onCommentCountUpdate(itemType: String, itemId: Int, insert: Boolean) {
            // Comments on items other than works are ignored. For a work, the detail and every
            // matching list entry move commentCount by one.
            if (itemType != ItemType.WORK.value) {
                return
            }
            workDetail?.let {
                if (workDetail?.id == itemId) {
                    workDetail?.let {
                        if (insert) it.commentCount++ else it.commentCount--
                    }
                    workDetailLiveData.postValue(workDetail)
                }
            }
            var flag = false
            list.filter { it.id == itemId }.onEach {
                it.let {
                    if (insert) it.commentCount++ else it.commentCount--
                }
                flag = true
            }
            if (flag) {
                postCopyListInfoLiveData()
            }
        }
    }

    init {
        // These registrations are undone in onCleared. Until then, the services hold these
        // callbacks, and through them this view model's list and detail.
        userService.addCallback(userServiceCallback)
        workService.addCallback(workServiceCallback)
        commentService.addCallback(commentServiceCallback)
    }

    private var workDetail: WorkData? = null
    val workDetailLiveData = MutableLiveData<WorkData>()
    val authorLiveData = MutableLiveData<GeneralUserData>()
    /**
     * On success, stores the work and publishes the work and, when it has one, its author.
     * httpResultLiveData receives every result, including failures.
     */
    suspend fun getWorkDetail(workId: Int) {
        val result = workService.getWorkDetail(workId)
        if (result is HttpResult.Success) {
            workDetail = result.value
            workDetail?.let {
                it.author?.let {
                    authorLiveData.postValue(it)
                }
            }
            workDetailLiveData.postValue(workDetail)
        }
        httpResultLiveData.postValue(result)
    }

    /**
     * The last list query. The callbacks read it to decide whether a new, unpraised or deleted
     * work affects the list on screen.
     */
    private var listType: WorkListType? = null
    private var listRequest: WorkListRequest? = null
    /**
     * True when the request has no userId, and also when no list has been requested yet, since
     * listRequest is then null.
     */
    private val listSelf: Boolean
        get() = listRequest?.userId == null
    private var currentPage = 1
    private val pageSize = 20
    val httpResultLiveData = MutableLiveData<HttpResult<Any>?>()
    private val list: MutableList<WorkData>
        get() = listInfo.list
    private val listInfo = ZListInfo<WorkData>(ArrayList())
    /**
     * Receives listInfo.deepCopyWork() and never listInfo itself, so observers do not get the list
     * that callbacks keep editing.
     */
    val listInfoLiveData = MutableLiveData<ZListInfo<WorkData>>()
    /**
     * listType and listRequest are stored before the request starts, so callbacks that run while
     * it is in flight already test against the new query.
     */
    fun getWorkList(listType: WorkListType, listRequest: WorkListRequest, refresh: Boolean) {
        this.listType = listType
        this.listRequest = listRequest
        // A refresh requests page 1 and resets currentPage to 1 when it succeeds. Otherwise it
        // requests currentPage + 1 without advancing it; the counter moves only after a successful,
        // non-empty page.
        // Example: with currentPage 2, load-more asks for page 3; if page 3 is empty, currentPage
        // stays 2.
        val page = if (refresh) 1 else currentPage + 1
        viewModelScope.launch {
            // CONTEST_SELF and CONTEST_PRIZE are requested without page or pageSize, so their
            // results do not depend on the page number.
            val result = when (listType) {
                WorkListType.CREATE -> {
                    workService.getCreateList(
                        page, pageSize, listRequest.userId, listRequest.onlyShowApproved
                    )
                }

                WorkListType.PRAISED -> {
                    workService.getPraisedWorkList(
                        page, pageSize, listRequest.userId
                    )
                }

                WorkListType.COLLECT -> {
                    workService.getCollectWorkList(
                        page, pageSize, listRequest.userId
                    )
                }

                WorkListType.PICKED -> {
                    workService.getPickedWorkList(
                        page, pageSize, listRequest.pickType
                    )
                }

                WorkListType.NEWEST -> {
                    workService.getNewestWorkList(page, pageSize, listRequest.categoryId)
                }

                WorkListType.HOT -> {
                    workService.getHotWorkList(page, pageSize, listRequest.hotType)
                }

                WorkListType.JUDGE_NEWEST -> {
                    workService.getJudgeNewestWorkList(page, pageSize)
                }

                WorkListType.JUDGE_PICKED -> {
                    workService.getJudgePickedWorkList(page, pageSize, listRequest.pickType)
                }

                WorkListType.JUDGE_MINE -> {
                    workService.getJudgeMinedWorkList(page, pageSize)
                }

                WorkListType.CATEGORY_HOT -> {
                    workService.getCategoryHotWorkList(page, pageSize, listRequest.categoryId)
                }

                WorkListType.CATEGORY_NEWEST -> {
                    workService.getCategoryNewestWorkList(
                        page, pageSize, listRequest.categoryId
                    )
                }

                WorkListType.STAR -> {
                    workService.getStarWorkList(page, pageSize, listRequest.starName)
                }

                WorkListType.DEVICE -> {
                    workService.getDeviceWorkList(page, pageSize, listRequest.deviceId)
                }

                WorkListType.FOLLOW -> {
                    workService.getFollowedWorkList(page, pageSize)
                }

                WorkListType.SEARCH -> {
                    workService.searchWorkList(page, pageSize, listRequest.keyword)
                }

                WorkListType.SEEK_SPOT -> {
                    workService.getSeekSpotWorkList(page, pageSize, listRequest.seekSpotId)
                }

                WorkListType.LOCATION -> {
                    workService.getLocationWorkList(page, pageSize, listRequest.centerIds, listRequest.level)
                }

                WorkListType.CONTEST_TOTAL -> {
                    workService.getContestWorkList(page, pageSize, listRequest.contestId)
                }
                WorkListType.CONTEST_SELF -> {
                    workService.getContestSelfWork(listRequest.contestId)
                }
                WorkListType.CONTEST_PRIZE -> {
                    workService.getContestPrizeWorkList(listRequest.contestId)
                }
                WorkListType.NEWEST_TOPIC -> {
                    workService.getNewestWorkList(page, pageSize, topicId = listRequest.topicId)
                }
                WorkListType.HOT_TOPIC -> {
                    workService.getHotWorkList(page, pageSize, topicId = listRequest.topicId)
                }
            }
            if (result is HttpResult.Success) {
                // Every branch is expected to return a ZBaseData of WorkData; the cast is not
                // checked.
                val body = result.value as ZBaseData<WorkData>
                var distinct =
                    body.originList
                if (!refresh && distinct.isNotEmpty()) {
                    currentPage++
                }
                // A refresh clears the list before the new page is added, so page 1 replaces the
                // old contents instead of being appended.
                if (refresh) {
                    currentPage = 1
                    list.clear()
                }
                // distinctBy removes duplicate ids only inside the new page, not against works
                // already in the list. For example, ids 3, 3, 4 become 3, 4. ignoreDistinct keeps
                // all of them.
                list.addAll(distinct.let {
                    if (listRequest.ignoreDistinct) it else it.distinctBy { item -> item.id }
                })
                listInfo.total = body.total
                // The list counts as ended as soon as a page comes back empty; total is taken from
                // the server as given.
                listInfo.isEnd = body.originList.isEmpty()
                // isFirst is true only when page 1 was loaded, so observers can tell a replacement
                // from an appended page.
                postCopyListInfoLiveData(page == 1)
            }
            // Every list result, including failures, is posted after the list is published.
            httpResultLiveData.postValue(result)
        }
    }

    /**
     * Sets isFirst on the shared listInfo and posts the copy from a coroutine on viewModelScope.
     * Callbacks use the default false; only a new work or a page-1 load passes true.
     */
    private fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        with(viewModelScope) {
            launch {
                listInfo.isFirst = isFirst
                listInfoLiveData.postValue(listInfo.deepCopyWork())
            }
        }
    }

    /**
     * These calls return the service result to the caller and leave the list and the detail alone.
     * Any change to either comes through the service callbacks above.
     */
    suspend fun getNearlyWorkList(
        lowerLeftLngLat: String, upperRightLngLat: String, level: String
    ): HttpResult<ZBaseData<NearbyWorkData>> {
        return workService.getNearlyWorkList(
            lowerLeftLngLat, upperRightLngLat, level
        )
    }

    /**
     * likeType and alwaysStar are passed on even when null.
     */
    suspend fun praise(
        workId: Int, praise: Boolean, likeType: Int? = null, alwaysStar: Boolean? = null
    ): HttpResult<CommonPraiseResult> {
        return workService.praise(workId, praise, likeType, alwaysStar)
    }

    suspend fun collect(workId: Int, collect: Boolean): HttpResult<CommonCollectResult> {
        return workService.collect(workId, collect)
    }

    suspend fun denyWork(workId: Int): HttpResult<Any> {
        return workService.denyWork(workId)
    }

    suspend fun addUV(workId: Int): HttpResult<Any> {
        return workService.addUV(workId)
    }

    suspend fun deleteWork(workId: Int): HttpResult<Any> {
        return workService.deleteWork(workId)
    }

    suspend fun recommendWork(workId: Int): HttpResult<CommonRecommendResult> {
        return workService.recommendWork(workId)
    }

    suspend fun getCategoryList(): HttpResult<ZBaseData<CategoryData>> {
        return workService.getCategoryList()
    }

    suspend fun getSoftwareList(): HttpResult<ZBaseData<SoftWareData>> {
        return configService.getSoftWareList()
    }

    suspend fun getPraisedTypeCount(workId: Int): HttpResult<ZBaseData<CommonPraiseCountResult>> {
        return workService.getPraisedTypeCount(workId)
    }

    /**
     * Rebuilds the title text together with its user mentions and topics through SpanHelper before
     * sending it to be translated.
     */
    suspend fun translate(work: WorkData): HttpResult<CommonTranslateResult> {
        val title = work.title
        val userList = work.extra?.userMention
        val text = SpanHelper.adapterOriginText(title, userList, work.extra?.topics)
        return translateService.translate(text)
    }

    /**
     * Null photo ids are dropped before they become attachments. The extra JSON is always built,
     * even when the mention, topic and image lists are all null, while moreInfo is serialized only
     * when it is given. source is set to null.
     */
    suspend fun create(
        title: String,
        photos: List<Int?>,
        longitude: Double?,
        latitude: Double?,
        location: String,
        categoryId: Int,
        deviceList: List<Int>,
        mentionList: List<UserRangeData>? = null,
        topicList: List<TopicRangeData>? = null,
        moreImageList: List<MoreImagesRequest>? = null,
        moreInfo: MoreInfoRequest? = null,
        seekSpotId:Int? = null,
        topicIds:List<Int>? = null
            ): HttpResult<WorkData> {
        return workService.create(
            WorkCreateBody(
                title = title,
                longitude = longitude,
                latitude = latitude,
                location = location,
                categoryId = categoryId,
                attachments = photos.filterNotNull(),
                extra = Gson().toJson(
                    WorkExtraRequest(
                        mentionList,
                        topicList,
                        moreImageList
                    )
                ),
                userDevices = deviceList,
                moreInfo = moreInfo?.let { Gson().toJson(it) },
                source = null,
                seekSpotId = seekSpotId,
                topicId = topicIds
            )
        )
    }

    /**
     * Builds the same body as create but gives no attachments or source argument, so these calls
     * cannot pass photos.
     */
    suspend fun update(
        workId: Int,
        title: String,
        longitude: Double?,
        latitude: Double?,
        location: String,
        categoryId: Int,
        deviceList: List<Int>,
        mentionList: List<UserRangeData>? = null,
        topicList: List<TopicRangeData>? = null,
        moreImageList: List<MoreImagesRequest>? = null,
        moreInfo: MoreInfoRequest? = null,
        seekSpotId: Int? = null,
        topicIds: List<Int>? = null
    ): HttpResult<WorkData> {
        return workService.update(
            workId, WorkCreateBody(
                title = title,
                longitude = longitude,
                latitude = latitude,
                location = location,
                categoryId = categoryId,
                extra = Gson().toJson(
                    WorkExtraRequest(
                        mentionList,
                        topicList,
                        moreImageList
                    )
                ),
                userDevices = deviceList,
                moreInfo = moreInfo?.let { Gson().toJson(it) },
                seekSpotId = seekSpotId,
                topicId = topicIds,
            )
        )
    }


    /**
     * onlyOnce 是否只能调用一次
     */
    private var hasOnlyOnce = false
    /**
     * The check runs inside the coroutine. Once any call with onlyOnce true has run, every later
     * share on this view model is skipped, even calls with onlyOnce false. For example, share(a,
     * true) followed by share(b) sends only a.
     */
    fun share(work: WorkData, onlyOnce: Boolean = false) {
        viewModelScope.launch {
            if (hasOnlyOnce) {
                return@launch
            }
            if (onlyOnce) {
                hasOnlyOnce = true
            }
            workService.share(work.id)
        }
    }

    /**
     * The work ids are passed through unchanged. joinTask below does the same with a task id.
     */
    suspend fun joinContest(contestId: Int, workIds: MutableList<Int>): HttpResult<Any> {
        return workService.joinContest(contestId, workIds)
    }

    suspend fun joinTask(taskId: Int, workIds: MutableList<Int>): HttpResult<Any> {
        return workService.joinTask(taskId, workIds)
    }

    /**
     * Removes the three callbacks that init registered, so the services stop calling into this
     * cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        userService.removeCallback(userServiceCallback)
        workService.removeCallback(workServiceCallback)
        commentService.removeCallback(commentServiceCallback)
    }
}
