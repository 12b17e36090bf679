/*
 * Wraps the remote work, contest, star and badge endpoints on ZApiClient for works and passes
 * their HttpResult back to the caller. Most list methods forward paging arguments directly.
 * Nullable filters either stay null or become a default value (DAY, 0 or an empty string) before
 * they are sent. The three contest list methods rebuild their responses as WorkData lists and copy
 * the contest score or award onto each work. Create, update, delete, recommend, deny, praise and
 * collect also tell every registered ServiceCallback. Praise and collect notify before the request
 * is made, and the others notify only after a Success.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.BadgeTaskJoinBody
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.CommonCollectBody
import com.norsarex.community.data.CommonCollectResult
import com.norsarex.community.data.CommonPraiseBody
import com.norsarex.community.data.CommonPraiseCountResult
import com.norsarex.community.data.CommonPraiseResult
import com.norsarex.community.data.CommonRecommendResult
import com.norsarex.community.data.ContestJoinBody
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.NearbyWorkData
import com.norsarex.community.data.WorkCreateBody
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkHotEnum
import com.norsarex.community.data.WorkPickEnum
import com.norsarex.community.data.WorkRecommendBody
import com.norsarex.community.data.WorkShareBody
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listener state lives in callbacks, so each instance keeps its own set of listeners, and only
 * changes made through that instance are broadcast to them.
 */
class WorkService : BaseService() {

    /**
     * Every method has an empty default body, so a listener overrides only the events it cares
     * about.
     */
    interface ServiceCallback {
        fun onCollectUpdated(workId: Int, collected: Boolean) {}
        fun onPraiseUpdated(workId: Int, praised: Boolean, likeType: Int?) {}
        fun onRecommendUpdated(workId: Int, info: CommonRecommendResult) {}
        fun onWorkCreated(work: WorkData) {}
        fun onWorkUpdated(work: WorkData) {}
        fun onWorkDeleted(workId: Int) {}
        fun onWorkDeny(workId: Int) {}
    }

    suspend fun getCategoryList(): HttpResult<ZBaseData<CategoryData>> {
        return ZApiClient.workService.getCategoryList()
    }

    suspend fun getWorkDetail(workId: Int): HttpResult<WorkData> {
        return ZApiClient.workService.getWorkDetail(workId)
    }

    /**
     * A null userId loads the caller's own works and honours onlyShowApproved. A non-null userId
     * loads the newest list filtered by authorId, and onlyShowApproved is then ignored.
     */
    suspend fun getCreateList(index: Int, pageSize: Int, userId: String? = null, onlyShowApproved: Boolean = false): HttpResult<ZBaseData<WorkData>> {
        return if (userId == null) {
            ZApiClient.workService.getSelfWorkList(current = index, pageSize = pageSize, onlyShowApproved = onlyShowApproved)
        } else {
            ZApiClient.workService.getNewestWorkList(current = index, pageSize = pageSize, authorId = userId)
        }
    }

    suspend fun getPraisedWorkList(index: Int, pageSize: Int, userId: String? = null): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getPraisedWorkList(current = index, pageSize = pageSize, userId = userId)
    }

    suspend fun getCollectWorkList(index: Int, pageSize: Int, userId: String? = null): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getCollectWorkList(current = index, pageSize = pageSize, userId = userId)
    }

    suspend fun getPickedWorkList(index: Int, pageSize: Int, pickType: WorkPickEnum?): HttpResult<ZBaseData<WorkData>> {
        // A null pickType falls back to WorkPickEnum.DAY, so the request always carries a topType
        // value.
        return ZApiClient.workService.getPickedWorkList(topType = (pickType ?: WorkPickEnum.DAY).value, current = index, pageSize = pageSize)
    }

    suspend fun getHotWorkList(index: Int, pageSize: Int, hotType: WorkHotEnum? = null, topicId: Int? = null): HttpResult<ZBaseData<WorkData>> {
        // Unlike the picked list, a null hotType is not defaulted: periodType is sent as null.
        return ZApiClient.workService.getHotWorkList(periodType = hotType?.value, current = index, pageSize = pageSize, topicId = topicId)
    }

    suspend fun getNewestWorkList(index: Int, pageSize: Int, categoryId: Int? = null, topicId: Int? = null): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getNewestWorkList(current = index, pageSize = pageSize, categoryId = categoryId, topicId = topicId)
    }

    suspend fun getJudgeNewestWorkList(index: Int, pageSize: Int): HttpResult<ZBaseData<WorkData>> {
        // Paging goes by position, followed by the fixed period string "48h". The caller cannot
        // change this period.
        return ZApiClient.workService.getJudgeNewestWorkList(index, pageSize, "48h")
    }

    suspend fun getJudgePickedWorkList(index: Int, pageSize: Int, pickType: WorkPickEnum?): HttpResult<ZBaseData<WorkData>> {
        // Same DAY fallback as getPickedWorkList, but the value is sent as periodType rather than
        // topType.
        return ZApiClient.workService.getJudgePickedWorkList(current = index, pageSize = pageSize, periodType = (pickType ?: WorkPickEnum.DAY).value)
    }

    suspend fun getJudgeMinedWorkList(index: Int, pageSize: Int): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getJudgeMineWorkList(current = index, pageSize = pageSize)
    }

    suspend fun getCategoryHotWorkList(index: Int, pageSize: Int, categoryId: Int?): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getHotWorkList(current = index, pageSize = pageSize, categoryId = categoryId)
    }

    suspend fun getCategoryNewestWorkList(index: Int, pageSize: Int, categoryId: Int?): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getNewestWorkList(current = index, pageSize = pageSize, categoryId = categoryId)
    }

    suspend fun getStarWorkList(index: Int, pageSize: Int, starName: String?): HttpResult<ZBaseData<WorkData>> {
        // A null starName is sent as an empty string instead of being left out.
        return ZApiClient.starService.getStarWorkList(starName = starName ?: "", current = index, pageSize = pageSize)
    }

    suspend fun getDeviceWorkList(index: Int, pageSize: Int, deviceId: Int?): HttpResult<ZBaseData<WorkData>> {
        // A null deviceId is sent as 0.
        return ZApiClient.workService.getDeviceWorkList(current = index, pageSize = pageSize, deviceId = deviceId ?: 0)
    }

    suspend fun getFollowedWorkList(index: Int, pageSize: Int): HttpResult<ZBaseData<WorkData>> {
        return ZApiClient.workService.getFollowedWorkList(current = index, pageSize = pageSize)
    }

    suspend fun searchWorkList(index: Int, pageSize: Int, keyword: String?): HttpResult<ZBaseData<WorkData>> {
        // Search reuses the newest-list endpoint and only sets keywords, so a null keyword gives
        // the same request as an unfiltered getNewestWorkList.
        return ZApiClient.workService.getNewestWorkList(current = index, pageSize = pageSize, keywords = keyword)
    }

    suspend fun getSeekSpotWorkList(index: Int, pageSize: Int, seekSpotId: Int?): HttpResult<ZBaseData<WorkData>> {
        // A null seekSpotId is sent as 0, just like deviceId above.
        return ZApiClient.workService.getSeekSpotWorkList(current = index, pageSize = pageSize, seekSpotId = seekSpotId ?: 0)
    }

    suspend fun getLocationWorkList(index: Int, pageSize: Int, centerIds: String?, level: String?): HttpResult<ZBaseData<WorkData>> {
        // Both null centerIds and null level become empty strings.
        return ZApiClient.workService.getLocationWorkList(current = index, pageSize = pageSize, centerIds = centerIds ?: "", level = level ?: "")
    }

    suspend fun getContestWorkList(index: Int, pageSize: Int, contestId: Int?): HttpResult<ZBaseData<WorkData>> {
        // contestId null becomes 0. On Success each entry's post is taken, and apply sets its
        // contestScore from the entry's score before returning that same post object. The new
        // ZBaseData is built from originList alone. Any other result goes back through the cast.
        val result = ZApiClient.contestService.getContestWorkList(activityId = contestId ?: 0, current = index, pageSize = pageSize, showTopics = true)
        return if (result is HttpResult.Success) {
            HttpResult.success(result.code, ZBaseData(originList = result.value.originList.map {
                it.post.apply { contestScore = it.score }
            }))
        } else result as HttpResult<ZBaseData<WorkData>>
    }

    suspend fun getContestSelfWork(contestId: Int?): HttpResult<ZBaseData<WorkData>> {
        // Same remapping as getContestWorkList, but for the caller's own entry in the contest,
        // with no paging.
        val result = ZApiClient.contestService.getContestSelfWork(activityId = contestId ?: 0, showTopics = true)
        return if (result is HttpResult.Success) {
            HttpResult.success(result.code, ZBaseData(originList = result.value.originList.map {
                it.post.apply { contestScore = it.score }
            }))
        } else result as HttpResult<ZBaseData<WorkData>>
    }

    suspend fun getContestPrizeWorkList(contestId: Int?): HttpResult<ZBaseData<WorkData>> {
        val result = ZApiClient.contestService.getContestAward(id = contestId ?: 0)
        return if (result is HttpResult.Success) {
            HttpResult.success(result.code, ZBaseData(originList = result.value.originList.map {
                // The award list wraps each work as creation, and its award is copied into
                // contestAward in the same way as the score above.
                it.creation.apply { contestAward = it.award }
            }))
        } else result as HttpResult<ZBaseData<WorkData>>
    }

    suspend fun getNearlyWorkList(lowerLeftLngLat: String, upperRightLngLat: String, level: String): HttpResult<ZBaseData<NearbyWorkData>> {
        return ZApiClient.workService.getNearbyWorks(lowerLeftLngLat = lowerLeftLngLat, upperRightLngLat = upperRightLngLat, level = level)
    }

    suspend fun getPraisedTypeCount(workId: Int): HttpResult<ZBaseData<CommonPraiseCountResult>> {
        return ZApiClient.workService.getWorkPraisedTypeCount(workId = workId)
    }

    suspend fun create(body: WorkCreateBody): HttpResult<WorkData> {
        // Listeners get the WorkData returned by the server, not the request body. A failed result
        // is returned with no notification.
        val result = ZApiClient.workService.create(body)
        when (result) {
            is HttpResult.Success -> {
                callbacks.forEach { it.onWorkCreated(result.value) }
            }
            else -> {

            }
        }
        return result
    }

    suspend fun update(workId: Int, body: WorkCreateBody): HttpResult<WorkData> {
        val result = ZApiClient.workService.update(workId = workId, body = body)
        when (result) {
            is HttpResult.Success -> {
                // Listeners get the server's updated WorkData only on Success, and the result is
                // returned either way.
                callbacks.forEach { it.onWorkUpdated(result.value) }
            }
            else -> {

            }
        }
        return result
    }

    suspend fun deleteWork(workId: Int): HttpResult<Any> {
        val result = ZApiClient.workService.deleteWork(workId = workId)
        when (result) {
            is HttpResult.Success -> {
                // Listeners get the workId passed in, because the response body is typed Any and
                // carries no work.
                callbacks.forEach { it.onWorkDeleted(workId) }
            }
            else -> {

            }
        }
        return result
    }

    /**
     * Listeners are told before the request, so they see the new praised state and likeType even
     * if the call later fails. A failure sends no second notification, so the caller must handle
     * any rollback from the returned result.
     */
    suspend fun praise(workId: Int, praised: Boolean, likeType: Int? = null, alwaysStar: Boolean? = null): HttpResult<CommonPraiseResult> {
        // 直接通知更新
        callbacks.forEach { it.onPraiseUpdated(workId, praised, likeType) }
        // Praise goes through the shared apiService with ItemType.WORK, not through workService.
        // alwaysStar is forwarded as given, null included.
        return ZApiClient.apiService.praise(CommonPraiseBody(itemType = ItemType.WORK.value, itemId = workId, praise = praised, likeType = likeType, alwaysStar = alwaysStar))
    }

    suspend fun collect(workId: Int, collected: Boolean): HttpResult<CommonCollectResult> {
        // 直接通知更新
        callbacks.forEach { it.onCollectUpdated(workId, collected) }
        return ZApiClient.apiService.collect(CommonCollectBody(itemType = ItemType.WORK.value, itemId = workId, collect = collected))
    }

    suspend fun recommendWork(workId: Int): HttpResult<CommonRecommendResult> {
        // Listeners get the CommonRecommendResult from the server, and only on Success.
        val result = ZApiClient.workService.recommendWork(WorkRecommendBody(postId = workId))
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onRecommendUpdated(workId, result.value) }
        }
        return result
    }

    suspend fun denyWork(workId: Int): HttpResult<Any> {
        // Uses the same WorkRecommendBody as recommendWork. Listeners get only the id, and only
        // after a Success.
        val result = ZApiClient.workService.denyWork(WorkRecommendBody(postId = workId))
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onWorkDeny(workId) }
        }
        return result
    }

    suspend fun joinContest(contestId: Int, workIds: List<Int>): HttpResult<Any> {
        // Every id in workIds is sent in a single request as creationId. No callback is fired.
        return ZApiClient.contestService.joinContest(body = ContestJoinBody(activityId = contestId, creationId = workIds))
    }

    suspend fun joinTask(taskId: Int, workIds: List<Int>): HttpResult<Any> {
        // Same shape as joinContest but against the badge service, with the task id sent as
        // filmingTaskId. No callback is fired.
        return ZApiClient.badgeService.joinTask(body = BadgeTaskJoinBody(filmingTaskId = taskId, creationId = workIds))
    }

    // 累加浏览量
    suspend fun addUV(workId: Int): HttpResult<Any> {
        return ZApiClient.workService.addUV(workId = workId)
    }

    suspend fun share(workId: Int): HttpResult<*> {
        // Sends the id as creationId. The star return type leaves the response body untyped for
        // callers.
        return ZApiClient.workService.share(WorkShareBody(creationId = workId))
    }

    /**
     * Each forEach above walks a snapshot of this list, so a listener that adds or removes
     * callbacks while being notified does not break the loop. Its change applies from the next
     * notification on.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    fun addCallback(callback: ServiceCallback) {
        // The same listener is not checked for duplicates: adding it twice means it gets each
        // event twice.
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        // Removes only the first matching entry, so a listener added twice must be removed twice.
        callbacks.remove(callback)
    }

}
