/*
 * Loads one thought's detail and a paged list of thoughts from the thought services, and exposes
 * both through LiveData. getList chooses a service call from the list type, merges each page into
 * the shared listInfo and posts the result of listInfo.deepCopyThought(). translate toggles cached
 * translations on the current detail. Three service callbacks, registered in init and removed in
 * onCleared, edit matching items in list and detail in place and then repost them. The callbacks
 * decide inserts and removals from listType, listSelf and listCategoryId, so they follow whichever
 * getList call ran last.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ThoughtCollectResult
import com.norsarex.community.data.ThoughtCreateBody
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.ThoughtPraiseResult
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.ThoughtUpdateBody
import com.norsarex.community.data.TranslateStatus
import com.norsarex.community.data.UserInfoData
import com.norsarex.community.service.CommentService
import com.norsarex.community.service.ThoughtService
import com.norsarex.community.service.TranslateService
import com.norsarex.community.service.UserService
import kotlinx.coroutines.launch

// Returns the shared service instance, creating and registering it on first use
private inline fun <reified T : BaseService> getService(): T {
    // Services are keyed by their class, so each ViewModel that asks for the same type gets the
    // instance already in the map. newInstance needs a public no-argument constructor on T.
    val serviceMap = ServiceManager.serviceMap
    if (serviceMap[T::class.java] == null) {
        serviceMap[T::class.java] = T::class.java.newInstance()
    }
    return serviceMap[T::class.java] as T
}

/**
 * Open base ViewModel that serves thought detail screens and thought list screens. Most of its
 * state is changed by service callbacks as well as by its own requests.
 */
open class ThoughtViewModel : BaseViewModel() {
    private val userService by lazy {
        getService<UserService>()
    }

    private val thoughtService by lazy {
        getService<ThoughtService>()
    }

    private val commentService by lazy {
        getService<CommentService>()
    }

    private val translateService by lazy {
        getService<TranslateService>()
    }

    /**
     * Last detail that loaded successfully. translate and the callbacks change this object in
     * place and repost it, so observers see those edits on the same instance.
     */
    private var detail: ThoughtData? = null
    val translateStatusLiveData = MutableLiveData<TranslateStatus>()
    /**
     * Kept in step with every value posted to translateStatusLiveData. translate reads it to
     * decide whether to turn the translation on or off.
     */
    private var translateStatus = TranslateStatus.INIT
    val detailLiveData = MutableLiveData<ThoughtData>()
    /**
     * On success, the new detail replaces the old one and the translation state goes back to INIT.
     * A freshly loaded thought therefore always shows untranslated.
     */
    fun getDetail(thoughtId: Int){
        viewModelScope.launch {
            val result = thoughtService.getThoughtDetail(thoughtId)
            if (result is HttpResult.Success) {
                detail = result.value
                detailLiveData.postValue(detail)
                translateStatus = TranslateStatus.INIT
                translateStatusLiveData.postValue(translateStatus)
            }
            // Posted whether or not the call succeeded, so observers can show errors from one
            // place.
            httpResultLiveData.postValue(result)
        }
    }

    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()
    val listInfoLiveData = MutableLiveData<ZListInfo<ThoughtData>>()
    val insertLiveData = MutableLiveData<ThoughtType>()
    /**
     * A view onto listInfo.list, not a separate list. Removing or replacing items through list
     * changes what the next post of listInfo contains.
     */
    private val list: MutableList<ThoughtData>
        get() = listInfo.list
    private val listInfo = ZListInfo(arrayListOf<ThoughtData>())
    /**
     * Last page merged into the list. It starts at 1, and a refresh sets it back to 1.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * These three fields record the most recent getList call. listSelf is true when that call had
     * no userId.
     */
    private var listType: ThoughtListType? = null
    private var listSelf = false
    private var listCategoryId: Int? = null
    fun getList(
        listType: ThoughtListType,
        userId: String? = null,
        thoughtType: ThoughtType? = null,
        categoryId: Int? = null,
        keywords: String? = null,
        topicId: Int? = null,
        refresh: Boolean
    ) {
        // Set before the request starts, so they describe the latest request even if that request
        // fails.
        this.listType = listType
        listSelf = userId == null
        listCategoryId = categoryId

        // A load-more asks for the page after the last merged one. For example, with currentPage
        // at 3 it requests page 4.
        val page = when {
            refresh -> 1
            else -> currentPage + 1
        }

        viewModelScope.launch {
            val result = when (listType) {
                ThoughtListType.CREATE_IDEA -> thoughtService.getUserThoughtList(
                    page,
                    pageSize,
                    ThoughtType.IDEA,
                    userId
                )
                ThoughtListType.CREATE_QUESTION -> thoughtService.getUserThoughtList(
                    page,
                    pageSize,
                    ThoughtType.QUESTION,
                    userId
                )
                ThoughtListType.ANSWERED -> thoughtService.getAnsweredQuestionList(
                    page,
                    pageSize,
                    userId
                )
                ThoughtListType.PRAISED_IDEA -> thoughtService.getPraisedThoughtList(
                    page,
                    pageSize,
                    ThoughtType.IDEA,
                    userId
                )
                ThoughtListType.PRAISED_QUESTION -> thoughtService.getPraisedThoughtList(
                    page,
                    pageSize,
                    ThoughtType.QUESTION,
                    userId
                )
                ThoughtListType.COLLECT_IDEA -> thoughtService.getCollectedThoughtList(
                    page,
                    pageSize,
                    ThoughtType.IDEA,
                    userId
                )
                ThoughtListType.COLLECT_QUESTION -> thoughtService.getCollectedThoughtList(
                    page,
                    pageSize,
                    ThoughtType.QUESTION,
                    userId
                )
                // Draft lists take only paging arguments; userId, thoughtType, categoryId,
                // keywords and topicId are ignored here.
                ThoughtListType.DRAFT -> thoughtService.getDraftList(page, pageSize)
                ThoughtListType.SEARCH_IDEA -> thoughtService.searchThoughtList(
                    page,
                    pageSize,
                    ThoughtType.IDEA,
                    keywords
                )
                ThoughtListType.SEARCH_QUESTION -> thoughtService.searchThoughtList(
                    page,
                    pageSize,
                    ThoughtType.QUESTION,
                    keywords
                )
                // HOT and NEWEST call the same method and differ only in the boolean argument,
                // true for HOT. Only these two branches pass thoughtType, categoryId and topicId.
                ThoughtListType.HOT -> thoughtService.getThoughtList(
                    page,
                    pageSize,
                    thoughtType,
                    true,
                    categoryId,
                    topicId,
                )
                ThoughtListType.NEWEST -> thoughtService.getThoughtList(
                    page,
                    pageSize,
                    thoughtType,
                    false,
                    categoryId,
                    topicId
                )
            }

            if (result is HttpResult.Success) {
                val data = result.value.originList
                // Only a non-empty load-more page moves the page forward. If page 4 comes back
                // empty, currentPage stays 3 and the next load-more asks for page 4 again.
                if (!refresh && data.isNotEmpty()) {
                    currentPage++
                }
                if (refresh) {
                    currentPage = 1
                    listInfo.list.clear()
                }
                // distinctBy removes duplicate ids within this one page only. Ids already in the
                // list from earlier pages are not checked.
                listInfo.list.addAll(data.distinctBy { it.id })
                listInfo.total = result.value.total
                // A page shorter than pageSize marks the end: 12 items is less than 20, so isEnd
                // becomes true. A full page of exactly 20 leaves isEnd false, so one more fetch is
                // needed to find the end.
                listInfo.isEnd = result.value.originList.size < pageSize

                // isFirst is true for a refresh and also for a load-more that asked for page 1.
                postCopyListInfoLiveData(page == 1)
            }

            httpResultLiveData.postValue(result)
        }
    }

    /**
     * Every post goes through here, and isFirst is written on the shared listInfo before the post.
     * Callback updates use the default false unless they pass true.
     */
    private fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        viewModelScope.launch {
            listInfo.isFirst = isFirst
            listInfoLiveData.postValue(listInfo.deepCopyThought())
        }
    }

    /**
     * These suspend wrappers return the raw service result and change no local state. Any change
     * to list or detail comes from the callbacks below.
     */
    suspend fun praise(thoughtId: Int): HttpResult<Any> {
        return thoughtService.praise(thoughtId)
    }

    suspend fun collect(thoughtId: Int): HttpResult<Any> {
        return thoughtService.collect(thoughtId)
    }

    suspend fun delete(thoughtId: Int): HttpResult<Any> {
        return thoughtService.delete(thoughtId)
    }

    suspend fun deleteDraftList(ids: List<Int>): HttpResult<Any> {
        return thoughtService.deleteList(ids)
    }

    suspend fun getCategoryList(): HttpResult<ZBaseData<CategoryData>> {
        return thoughtService.getCategoryList()
    }

    /**
     * isDraft chooses between the draft endpoint and the publish endpoint. update makes the same
     * choice.
     */
    suspend fun create(body: ThoughtCreateBody, isDraft: Boolean): HttpResult<ThoughtData> {
        return if (isDraft) {
            thoughtService.createDraft(body)
        } else {
            thoughtService.createThought(body)
        }
    }

    suspend fun update(thoughtId: Int, body: ThoughtUpdateBody, isDraft: Boolean): HttpResult<ThoughtData> {
        return if (isDraft) {
            thoughtService.updateDraft(thoughtId, body)
        } else {
            thoughtService.updateThought(thoughtId, body)
        }
    }

    /**
     * Works as a toggle. When the state is SUCCESS it switches back to the original text with no
     * network call. Otherwise it fetches only the missing translations and caches them on the
     * thought, so turning it on again after turning it off reuses the cached text.
     */
    fun translate() {
        val thought = detail
        thought ?: return
        viewModelScope.launch {
          if (translateStatus == TranslateStatus.SUCCESS) {
              translateStatus = TranslateStatus.INIT
              translateStatusLiveData.postValue(translateStatus)
              thought.useTranslate = false
              detailLiveData.postValue(detail)
              return@launch
          }

            translateStatus = TranslateStatus.LOADING
            translateStatusLiveData.postValue(translateStatus)

            // A failed title translation is ignored. Only the description result can end the
            // process with FAIL or UN_NEED.
            if (thought.zTranslateTitle.isNullOrBlank()) {
                val titleResult = translateService.translate(thought.title)
                if (titleResult is HttpResult.Success) {
                    thought.zTranslateTitle = titleResult.value.targetText
                }
            }

            if (thought.zTranslateDesc.isNullOrBlank()) {
                val descResult = translateService.translate(thought.description)
                if (descResult is HttpResult.Success) {
                    thought.zTranslateDesc = descResult.value.targetText
                } else {
                    // 400017 means the text needs no translation
                    if (descResult is HttpResult.ApiError && descResult.code == 400017) {
                        // UN_NEED leaves useTranslate unchanged, so the original text stays
                        // visible.
                        translateStatus = TranslateStatus.UN_NEED
                        translateStatusLiveData.postValue(translateStatus)
                        return@launch
                    }
                    // A title translated during this attempt stays cached on the thought, so a
                    // retry only asks for the description.
                    translateStatus = TranslateStatus.FAIL
                    translateStatusLiveData.postValue(translateStatus)
                    return@launch
                }
            }

            // Reached only when the description translation is cached, whether it was fetched now
            // or earlier.
            thought.useTranslate = true
            detailLiveData.postValue(detail)
            translateStatus = TranslateStatus.SUCCESS
            translateStatusLiveData.postValue(translateStatus)
        }
    }

    /**
     * After one share call with onlyOnce set to true has run, every later share call on this
     * ViewModel is skipped, whatever its own onlyOnce value.
     */
    private var hasOnlyOnce = false
    fun share(thoughtData: ThoughtData, onlyOnce: Boolean = false) {
        viewModelScope.launch {
            if (hasOnlyOnce) {
                return@launch
            }
            if (onlyOnce) {
                hasOnlyOnce = true
            }
            // The share result is discarded, and nothing local is updated.
            thoughtService.share(thoughtData.id)
        }
    }

    private val userServiceCallback = object : UserService.ServiceCallback {
        override fun onSelfUserInfoUpdate(self: UserInfoData?) {
            var update = false
            // A null user means there is nothing to match, so no update happens.
            self ?: return
            list.filter { it.author.id == self.id }
                .forEach {
                    it.author.nickname = self.userName
                    it.author.avatar = self.avatar
                    it.author.level = self.level
                    it.author.badgeWear = self.badgeWear
                    update = true
                }

            if (update) {
                postCopyListInfoLiveData()
            }
        }

        override fun onUserFollowUpdate(
            userId: String,
            isFollow: Boolean,
            isMutual: Boolean
        ) {
            var update = false
            list.filter { it.author.id == userId }
                .forEach {
                    it.author.following = isFollow
                    it.author.isMutual = isMutual
                    update = true
                }
            if (update) {
                postCopyListInfoLiveData()
            }

            if (userId == detail?.author?.id) {
                detail?.author?.following = isFollow
                detail?.author?.isMutual = isMutual
                // The let makes the post happen only when the detail has an author.
                detail?.author?.let {
                    detailLiveData.postValue(detail)
                }
            }
        }
    }

    private val thoughtServiceCallback = object : ThoughtService.ServiceCallback {
        override fun onThoughtCreated(thought: ThoughtData) {
            // Draft creations are ignored completely, including the insertLiveData post at the
            // end.
            if (thought.isDraft) {
                return
            }
            var hasInsert = false
            // In the draft list, a published thought with the same id removes the entry that was
            // its draft.
            if (listType == ThoughtListType.DRAFT) {
                list.removeIf { it.id == thought.id }
                postCopyListInfoLiveData(true)
            }
            if (listSelf && listType == ThoughtListType.CREATE_IDEA && thought.thoughtType == ThoughtType.IDEA) {
                hasInsert = true
            }
            if (listSelf && listType == ThoughtListType.CREATE_QUESTION && thought.thoughtType == ThoughtType.QUESTION) {
                hasInsert = true
            }
            // A new approved thought appears in NEWEST when no category filter is set or when its
            // category matches the filter. For example, with filter 5 and a thought in category 5,
            // it is inserted. If both the filter and the thought's category are null, both checks
            // pass.
            if (listType == ThoughtListType.NEWEST && listCategoryId == null && thought.isApproved) {
                hasInsert = true
            }
            if (listType == ThoughtListType.NEWEST && thought.category?.id == listCategoryId && thought.isApproved) {
                hasInsert = true
            }
            if (hasInsert) {
                // Added at the top without checking for an item with the same id already in the
                // list.
                list.add(0, thought)
                postCopyListInfoLiveData(true)
            }
            // Posted for every non-draft creation, even when the thought was not inserted into
            // this list.
            insertLiveData.postValue(thought.thoughtType)
        }

        override fun onThoughtUpdated(thought: ThoughtData) {
            // The whole item is replaced with the new object instead of being edited field by
            // field.
            val index = list.indexOfFirst { it.id == thought.id }
            if (index != -1) {
                list[index] = thought
                postCopyListInfoLiveData()
            }
            if (detail?.id == thought.id) {
                detail = thought
                detailLiveData.postValue(detail)
            }
        }

        override fun onPraiseUpdated(thoughtId: Int, result: ThoughtPraiseResult) {
            // When the list is the caller's own praised list and the praise was removed, the item
            // leaves the list. In every other case its praise fields are updated in place.
            val notPraiseMe =
                listType == ThoughtListType.PRAISED_IDEA || listType == ThoughtListType.PRAISED_QUESTION
            if (listSelf && notPraiseMe && !result.isPraise) {
                if (list.removeIf { it.id == thoughtId }) {
                    postCopyListInfoLiveData()
                }
             } else {
                var update = false
                list.filter { it.id == thoughtId }
                    .forEach {
                        it.isPraised = result.isPraise
                        it.praiseCount = result.praiseCount
                        update = true
                    }
                if (update) {
                    postCopyListInfoLiveData()
                }
            }

            // The detail is updated whatever the list type is.
            if (detail?.id == thoughtId) {
                detail?.isPraised = result.isPraise
                detail?.praiseCount = result.praiseCount
                detailLiveData.postValue(detail)
            }
        }

        override fun onCollectUpdated(thoughtId: Int, result: ThoughtCollectResult) {
            var update = false
            list.filter { it.id == thoughtId }
                .forEach {
                    it.isCollect = result.isCollect
                    it.collectCount = result.collectCount
                    update = true
                }
            if (update) {
                postCopyListInfoLiveData()
            }

            if (detail?.id == thoughtId) {
                detail?.isCollect = result.isCollect
                detail?.collectCount = result.collectCount
                detailLiveData.postValue(detail)
            }
        }

        override fun onThoughtDeleted(thoughtId: Int) {
            // removeIf returns true only if something was removed, so a post happens only after a
            // real change. The detail is not touched when a thought is deleted.
            if (list.removeIf { it.id == thoughtId }) {
                postCopyListInfoLiveData()
            }
        }

        override fun onThoughtDeleted(ids: List<Int>) {
            if (list.removeIf { ids.contains(it.id) }) {
                postCopyListInfoLiveData()
            }
        }
    }

    private val commentServiceCallback = object : CommentService.ServiceCallback {
        override fun onCommentCountUpdate(itemType: String, itemId: Int, insert: Boolean) {
            // Only IDEA comment events that match the current detail change the count, by one each
            // time. For example, a count of 4 with insert false becomes 3.
            if (itemType == ItemType.IDEA.value && detail?.id == itemId) {
                detail?.let {
                    if (insert) {
                        it.commentCount += 1
                    } else {
                        it.commentCount -= 1
                    }
                }
                detailLiveData.postValue(detail)
            }
        }
    }
    /**
     * Kotlin runs property initializers and init blocks in declaration order. The callback objects
     * above are therefore built before this block registers them.
     */
    init {
        userService.addCallback(userServiceCallback)
        thoughtService.addCallback(thoughtServiceCallback)
        commentService.addCallback(commentServiceCallback)
    }

    /**
     * Removing the callbacks here stops the services from calling into a ViewModel that has been
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        userService.removeCallback(userServiceCallback)
        thoughtService.removeCallback(thoughtServiceCallback)
        commentService.removeCallback(commentServiceCallback)
    }
}
