/*
 * Holds the state for topic screens, a paged list of collected topics and one topic's detail, and
 * publishes it through LiveData. The three services come lazily from the shared ServiceManager
 * map. Callbacks registered in init and removed in onCleared keep collect flags in sync and
 * announce new works, questions or ideas for the open topic. getList merges pages into listInfo
 * and posts deep copies of it. getDetail sets the topic that the callbacks compare against, and
 * the remaining suspend functions pass straight through to the topic service.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.TopicListType
import com.norsarex.community.data.TopicNewContentType
import com.norsarex.community.data.WorkData
import com.norsarex.community.service.ThoughtService
import com.norsarex.community.service.TopicService
import com.norsarex.community.service.WorkService
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel() {

    // Services are created on first use and shared through ServiceManager
    internal val topicService by lazy {
        if (ServiceManager.serviceMap[TopicService::class.java] == null) {
            // newInstance needs a no-argument constructor; a service already in the map is reused,
            // so its callbacks may also serve other owners.
            ServiceManager.serviceMap[TopicService::class.java] = TopicService::class.java.newInstance()
        }
        ServiceManager.serviceMap[TopicService::class.java] as TopicService
    }
    private val workService by lazy {
        if (ServiceManager.serviceMap[WorkService::class.java] == null) {
            ServiceManager.serviceMap[WorkService::class.java] = WorkService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WorkService::class.java] as WorkService
    }
    private val thoughtService by lazy {
        if (ServiceManager.serviceMap[ThoughtService::class.java] == null) {
            ServiceManager.serviceMap[ThoughtService::class.java] = ThoughtService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThoughtService::class.java] as ThoughtService
    }

    private var listType: TopicListType? = null

    private var detail: TopicData? = null
    /**
     * Once share runs with onlyOnce true, every later share call from this instance returns early,
     * even one with onlyOnce false.
     */
    private var hasOnlyOnce: Boolean = false

    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()
    val detailLiveData = MutableLiveData<TopicData>()
    val listInfoLiveData = MutableLiveData<ZListInfo<TopicData>>()
    val topicInsertLiveData = MutableLiveData<TopicNewContentType>()

    /**
     * The working list is changed in place; observers only ever get deep copies from
     * postCopyListInfoLiveData.
     */
    internal val listInfo = ZListInfo(arrayListOf<TopicData>())
    private val list get() = listInfo.list
    /**
     * Last page appended: for example, with currentPage 3, loading more requests page 4, and only
     * a non-empty page 4 moves currentPage to 4.
     */
    private var currentPage = 1
    private val pageSize = 20

    private val topicServiceCallback = object : TopicService.ServiceCallback {
        override fun onCollectUpdated(topicId: Int, collected: Boolean) {
            // Updates every entry with that id but posts a copy only if at least one exists.
            list.filter { f -> f.id == topicId }.forEach { it.isCollect = collected }
            if (list.find { f -> f.id == topicId } != null) {
                postCopyListInfoLiveData()
            }
            detail?.let {
                if (it.id == topicId) {
                    it.isCollect = collected
                    detailLiveData.postValue(detail)
                }
            }
        }
    }
    private val workServiceCallback = object : WorkService.ServiceCallback {
        override fun onWorkCreated(work: WorkData) {
            super.onWorkCreated(work)
            // Nothing is signalled before getDetail has succeeded, because detail is still null.
            work.topic?.let { t ->
                detail?.let { d ->
                    if (t.find { it.id == d.id } != null) {
                        topicInsertLiveData.postValue(TopicNewContentType.WORK)
                    }
                }
            }
        }
    }
    private val thoughtServiceCallback = object : ThoughtService.ServiceCallback {
        override fun onThoughtCreated(thought: ThoughtData) {
            super.onThoughtCreated(thought)
            // Drafts never signal new content.
            if (thought.isDraft) {
                return
            }
            thought.topic?.let { t ->
                detail?.let { d ->
                    if (t.find { it.id == d.id } != null) {
                        // Thought types other than QUESTION and IDEA are ignored.
                        when(thought.thoughtType) {
                            ThoughtType.QUESTION -> topicInsertLiveData.postValue(TopicNewContentType.QUESTION)
                            ThoughtType.IDEA -> topicInsertLiveData.postValue(TopicNewContentType.IDEA)
                            else -> { }
                        }
                    }
                }
            }
        }
    }

    init {
        // Touching the lazy services here creates them at construction.
        topicService.addCallback(topicServiceCallback)
        workService.addCallback(workServiceCallback)
        thoughtService.addCallback(thoughtServiceCallback)
    }

    fun getList(listType: TopicListType, isRefresh: Boolean, userId: String? = null) {
        this.listType = listType
        var page = 1

        if (!isRefresh) {
            // A refresh always requests page 1, whatever currentPage holds.
            page = currentPage + 1
        }

        viewModelScope.launch {
            val result = when (listType) {
                TopicListType.COLLECT -> topicService.getCollectList(page, pageSize, userId)
            }
            if (result is HttpResult.Success) {
                val data = result.value
                // An empty page leaves currentPage unchanged and, below, marks the list as ended,
                // so a later load retries the same page number.
                if (!isRefresh && data.originList.isNotEmpty()) {
                    currentPage++
                }
                if (isRefresh) {
                    currentPage = 1
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the old items.
                    listInfo.list.clear()
                }
                // The set is new on each call, so it drops repeated ids only within this page, not
                // ids already in the list.
                val set = HashSet<Int>()
                listInfo.list.addAll(data.originList.filter { a -> set.add(a.id) })
                listInfo.total = data.total
                listInfo.isEnd = result.value.originList.isEmpty()
                // isFirst is true for any request of page 1, which here means a refresh.
                postCopyListInfoLiveData(page == 1)
            }
            // Posted for both success and failure, so observers see every outcome.
            httpResultLiveData.postValue(result)
        }
    }

    fun getDetail(id: Int) {
        viewModelScope.launch {
            val result = topicService.getDetail(id)
            if (result is HttpResult.Success) {
                // Kept as the reference for the callbacks; a failed call leaves the previous
                // detail in place.
                detail = result.value
                detailLiveData.postValue(detail)
            }
            httpResultLiveData.postValue(result)
        }
    }

    suspend fun getEvents() =
        topicService.getEvents()

    suspend fun getCommons(keywords: String? = null) =
        topicService.getCommons(keywords)

    suspend fun createCommon(content: String) =
        topicService.createCommon(content)

    suspend fun collect(id: Int, isCollect: Boolean) =
        topicService.collect(id, isCollect)

    suspend fun getCounts(topicId: Int) =
        topicService.getCounts(topicId)

    internal fun postCopyListInfoLiveData(first: Boolean = false) {
        viewModelScope.launch {
            // The flag is written on the shared listInfo before copying, so the copy carries it.
            listInfo.isFirst = first
            listInfoLiveData.postValue(listInfo.deepCopyTopic())
        }
    }

    fun share(topicId: Int, onlyOnce: Boolean = false) {
        viewModelScope.launch {
            // The check and the flag run inside the coroutine, so the flag is set only when that
            // coroutine runs.
            if (hasOnlyOnce) {
                return@launch
            }
            if (onlyOnce) {
                hasOnlyOnce = true
            }
            topicService.share(topicId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without removal, the shared services would keep calling into this cleared view model.
        topicService.removeCallback(topicServiceCallback)
        workService.removeCallback(workServiceCallback)
        thoughtService.removeCallback(thoughtServiceCallback)
    }
}
