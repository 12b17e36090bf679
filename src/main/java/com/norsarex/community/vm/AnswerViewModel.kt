/*
 * Keeps a paged list of answers for one thought, loads pages from the answer service and, on
 * refresh, can pin a chosen top answer at the head. Callbacks registered with the user, answer and
 * comment services in init patch that list in place, and onCleared removes them again. Each change
 * posts a deep copy of the list info and its total to LiveData, so observers never hold the
 * mutable list. The suspend methods forward translate, answer, delete, agree and invite requests
 * to the services and return their results unchanged.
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
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.CommonTranslateResult
import com.norsarex.community.data.ExtraData
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ThoughtAgreeResult
import com.norsarex.community.data.ThoughtAnswerBody
import com.norsarex.community.data.ThoughtInviteBody
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.service.AnswerService
import com.norsarex.community.service.CommentService
import com.norsarex.community.service.TranslateService
import com.norsarex.community.service.UserService
import com.norsarex.community.span.SpanHelper
import kotlinx.coroutines.launch

/**
 * Returns the shared service instance from the service map, creating and registering it on first use.
 */
private inline fun <reified T : BaseService> sharedService(): T {
    // The map is keyed by the Java class, so every caller asking for the same type gets one
    // instance; newInstance needs a public no-argument constructor.
    if (ServiceManager.serviceMap[T::class.java] == null) {
        ServiceManager.serviceMap[T::class.java] = T::class.java.newInstance()
    }
    return ServiceManager.serviceMap[T::class.java] as T
}

class AnswerViewModel : BaseViewModel() {
    /**
     * Lazy, so each service is resolved on first use; init touches three of them at once, while
     * translateService waits until translate is called.
     */
    private val userService by lazy {
        sharedService<UserService>()
    }
    private val answerService by lazy {
        sharedService<AnswerService>()
    }
    private val commentService by lazy {
        sharedService<CommentService>()
    }
    private val translateService by lazy {
        sharedService<TranslateService>()
    }

    /**
     * Remembers the thought last passed to getList, so onAnswerInsert only accepts answers for the
     * thought being shown.
     */
    private var listThoughtId: Int? = null
    val total = MutableLiveData<Int>();
    /**
     * Kept across pages so later pages can drop the server's copy of the pinned answer.
     */
    private var topAnswer: AnswerData? = null
    val topLiveData = MutableLiveData<AnswerData>()
    val listInfoLiveData = MutableLiveData<ZListInfo<AnswerData>>()
    /**
     * The only mutable list; LiveData receives copies made by deepCopyAnswer.
     */
    private val listInfo = ZListInfo<AnswerData>(arrayListOf())
    private val list get() = listInfo.list
    /**
     * The last page that returned answers; a refresh resets it to 1.
     */
    private var currentPage = 1
    private val pageSize = 20;

    /**
     * A refresh always requests page 1, and otherwise currentPage + 1 is requested: after a
     * refresh and one load-more that returned answers, currentPage is 2 and the next load asks for
     * page 3.
     */
    fun getList(thoughtId: Int, refresh: Boolean, topAnswerId: Int? = null) {
        val page: Int
        if (refresh) {
            page = 1
            currentPage = 1
        } else {
            page = currentPage + 1
        }
        listThoughtId = thoughtId
        viewModelScope.launch {
            if (refresh) {
                // Cleared before the top answer is fetched, so a pinned answer ends up at index 0.
                listInfo.list.clear()
                if (topAnswerId != null) {
                    // If this fetch fails, nothing is added and topAnswer keeps whatever value it
                    // held before.
                    val topAnswerResult = answerService.getAnswer(topAnswerId)
                    if (topAnswerResult is HttpResult.Success) {
                        topAnswer = topAnswerResult.value
                        listInfo.list.add(topAnswerResult.value)
                        topLiveData.postValue(topAnswer)
                    }
                }
            }
            val result = answerService.getAnswerList(thoughtId, page, pageSize)
            if (result is HttpResult.Success) {
                val data = result.value
                // Drops the pinned answer from the server page so it is not listed twice.
                val answers = data.originList.filter { answer -> answer.id != topAnswer?.id }
                // Only a load-more that still has answers after filtering advances the counter, so
                // a page that comes back empty is requested again next time.
                if (!refresh && answers.isNotEmpty()) currentPage++
                list.addAll(answers.distinctBy { it.id })
                listInfo.total = data.total
                // Uses the unfiltered size: 20 results mean more may follow, and 19 mark the end
                // even if the filter removed the pinned answer.
                listInfo.isEnd = data.originList.size < pageSize
                postCopyListInfoLiveData(page == 1)
            }
        }
    }

    /**
     * The copy is taken inside the launched coroutine, so it reflects the list when that coroutine
     * runs.
     */
    private fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        viewModelScope.launch {
            listInfo.isFirst = isFirst
            listInfoLiveData.postValue(listInfo.deepCopyAnswer())
            total.postValue(listInfo.total)
        }
    }

    /**
     * Patches matching authors in place and posts only if at least one item matched.
     */
    private val userServiceCallback = object : UserService.ServiceCallback {
        override fun onSelfUserInfoUpdate(self: UserInfoData?) {
            if (self == null) return
            var hasUpdate = false
            list.filter { item -> item.author.id == self.id }.forEach { item ->
                hasUpdate = true
                item.author.run {
                    nickname = self.userName
                    avatar = self.avatar
                    level = self.level
                    badgeWear = self.badgeWear
                }
            }
            if (hasUpdate) {
                postCopyListInfoLiveData()
            }
        }

        override fun onUserFollowUpdate(userId: String, isFollow: Boolean, isMutual: Boolean) {
            var hasUpdate = false
            list.filter { item -> item.author.id == userId }.forEach { item ->
                hasUpdate = true
                item.author.run {
                    following = isFollow
                    this.isMutual = isMutual
                }
            }
            if (hasUpdate) {
                postCopyListInfoLiveData()
            }
        }
    }

    private val answerServiceCallback = object : AnswerService.ServiceCallback {
        override fun onAnswerInsert(thoughtId: Int, answer: AnswerData) {
            // New answers are put at the head, and isFirst is set to true so observers treat this
            // as a fresh list.
            if (listThoughtId != null && thoughtId == listThoughtId) {
                list.add(0, answer)
                listInfo.total++
                postCopyListInfoLiveData(true)
            }
        }

        override fun onAgreeUpdated(answerId: Int, result: ThoughtAgreeResult) {
            var hasUpdate = false
            list.filter { item -> item.id == answerId }.forEach { item ->
                hasUpdate = true
                item.isAgree = result.isAgree
                item.agreeCount = result.agreeCount
            }
            if (hasUpdate) {
                postCopyListInfoLiveData()
            }
        }

        override fun onAnswerDelete(thoughtId: Int, answerId: Int) {
            // removeIf returns true if anything matched, and total then drops by exactly one.
            if (list.removeIf { item -> item.id == answerId }) {
                listInfo.total--
                postCopyListInfoLiveData()
            }
        }
    }

    private val commentServiceCallback = object : CommentService.ServiceCallback {
        // Only answer items count; insert adds one comment to each matching answer, and otherwise
        // one is taken away.
        override fun onCommentCountUpdate(itemType: String, itemId: Int, insert: Boolean) {
            if (itemType == ItemType.ANSWER.value) {
                var hasUpdate = false
                list.filter { item -> item.id == itemId }.forEach { item ->
                    hasUpdate = true
                    if (insert) {
                        item.commentCount++
                    } else {
                        item.commentCount--
                    }
                }
                if (hasUpdate) {
                    postCopyListInfoLiveData()
                }
            }
        }
    }

    /**
     * Paired with the removals in onCleared.
     */
    init {
        userService.addCallback(userServiceCallback)
        answerService.addCallback(answerServiceCallback)
        commentService.addCallback(commentServiceCallback)
    }

    /**
     * The content and its user mentions are passed through SpanHelper first, and that text is what
     * gets translated.
     */
    suspend fun translate(answer: AnswerData): HttpResult<CommonTranslateResult> {
        return translateService.translate(
            SpanHelper.adapterOriginText(
                answer.content,
                answer.extra?.userMention,
                null
            )
        )
    }

    suspend fun answer(
        thoughtId: Int,
        content: String,
        extra: ExtraData?
    ): HttpResult<*> {
        // Gson turns a null extra into the text null.
        return answerService.answer(
            thoughtId,
            ThoughtAnswerBody(
                content,
                Gson().toJson(extra),
            )
        )
    }

    suspend fun delete(
        thoughtId: Int,
        answerId: Int,
    ): HttpResult<*> {
        return answerService.delete(thoughtId, answerId)
    }

    suspend fun agree(answerId: Int): HttpResult<*> {
        return answerService.agree(answerId)
    }

    suspend fun getInviteList(thoughtId: Int): HttpResult<ZBaseData<GeneralUserData>> {
        return answerService.getInviteUserList(thoughtId)
    }

    suspend fun invite(
        thoughtId: Int,
        userId: String,
    ): HttpResult<*> {
        return answerService.invite(
            thoughtId,
            ThoughtInviteBody(userId)
        )
    }

    /**
     * Unregisters the callbacks so the services stop calling into a ViewModel that has been
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        userService.removeCallback(userServiceCallback)
        answerService.removeCallback(answerServiceCallback)
        commentService.removeCallback(commentServiceCallback)
    }
}
