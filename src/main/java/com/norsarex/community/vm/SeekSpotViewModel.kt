/*
 * Holds the state for seek-spot list and detail screens and gets its data from SeekSpotService.
 * getSeekSpotList picks a service call by SpotListType, merges each successful page into listInfo
 * and publishes it through postCopyListInfoLiveData. getSeekSpotDetail posts to
 * seekSpotDetailLiveData. Both post every HttpResult to httpResultLiveData. The other suspend
 * methods return service results to the caller without touching this state. Callbacks registered
 * on WorkService and SeekSpotService at construction patch the cached list and detail, and
 * onCleared removes them.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.SeekSpotRequest
import com.norsarex.community.data.SpotListType
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.service.SeekSpotService
import com.norsarex.community.service.WorkService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SeekSpotViewModel : BaseViewModel() {

    // Shared service instance, created on first use
    private val workSpotService: WorkService by lazy {
        // The map is keyed by class, so every holder of ServiceManager.serviceMap gets this same
        // instance; newInstance needs an accessible no-argument constructor and throws otherwise.
        if (ServiceManager.serviceMap[WorkService::class.java] == null) {
            ServiceManager.serviceMap[WorkService::class.java] = WorkService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WorkService::class.java] as WorkService
    }

    // Shared service instance, created on first use
    internal val seekSpotService: SeekSpotService by lazy {
        if (ServiceManager.serviceMap[SeekSpotService::class.java] == null) {
            ServiceManager.serviceMap[SeekSpotService::class.java] = SeekSpotService::class.java.newInstance()
        }
        ServiceManager.serviceMap[SeekSpotService::class.java] as SeekSpotService
    }

    /**
     * Holds the running detail request so that the next getSeekSpotDetail call can cancel it.
     */
    private var detailJob: Job? = null

    /**
     * The last detail that was posted; the callbacks compare incoming ids against it.
     */
    private var seekSpotDetail: SeekSpotData? = null
    /**
     * Set by getSeekSpotList; onCollectUpdated and onWentDeleted remove items only when it is WANT
     * or WENT.
     */
    private var listType: SpotListType? = null

    val httpResultLiveData = MutableLiveData<HttpResult<Any?>>()
    val seekSpotDetailLiveData = MutableLiveData<SeekSpotData>()
    val listInfoLiveData = MutableLiveData<ZListInfo<SeekSpotData>>()

    var listInfo = ZListInfo<SeekSpotData>(ArrayList())

    /**
     * Reads listInfo.list on each access, so it follows listInfo even if that var is reassigned.
     */
    private val list: MutableList<SeekSpotData>
        get() {
            return listInfo.list
        }

    var currentPage: Int = 1
    var pageSize: Int = 20

    fun getSeekSpotList(
        listType: SpotListType,
        refresh: Boolean,
        userId: String? = null,
        keyword: String? = null,
        myLocation: ZLocation = ZConstant.myLocation
    ) {
        this.listType = listType
        // A successful refresh resets currentPage to 1, but loading more only requests
        // currentPage + 1. currentPage advances later, and only if that page came back non-empty.
        // For example, with currentPage 2 a load-more asks for page 3; if page 3 is empty, the next
        // load-more asks for page 3 again.
        val pageIndex = if (refresh) 1 else currentPage + 1
        viewModelScope.launch {
            val result = when (listType) {
                // PICKED takes no page arguments, yet the currentPage and isEnd logic below still
                // applies to its result.
                SpotListType.PICKED -> seekSpotService.getPickedSeekSpotList(myLocation)
                SpotListType.SEARCH -> seekSpotService.searchSeekSpotList(
                    pageIndex,
                    pageSize,
                    keyword,
                    myLocation
                )

                SpotListType.FOLLOW -> seekSpotService.getFollowSpotList(
                    pageIndex,
                    pageSize,
                    myLocation
                )

                SpotListType.WENT -> seekSpotService.getUserSeekSpotList(
                    pageIndex,
                    pageSize,
                    true,
                    userId,
                    myLocation
                )

                SpotListType.WANT -> seekSpotService.getUserSeekSpotList(
                    pageIndex,
                    pageSize,
                    false,
                    userId,
                    myLocation
                )
            }
            if (result is HttpResult.Success) {
                if (!refresh && result.value.originList.isNotEmpty()) {
                    currentPage++
                }
                // This runs after the increment check, so a refresh always ends with currentPage
                // at 1 and the old items cleared before the new page is appended.
                if (refresh) {
                    currentPage = 1
                    listInfo.list.clear()
                }
                listInfo.list.addAll(result.value.originList)
                listInfo.total = result.value.total
                // A page with fewer items than pageSize means there is no further page. With
                // pageSize 20, a page of 13 items sets isEnd to true, while exactly 20 items leave
                // it false even if the next page is empty.
                listInfo.isEnd = result.value.originList.size < pageSize
                // isFirst is true only when page 1 was requested, which happens on refresh as long
                // as currentPage is 1 or more.
                postCopyListInfoLiveData(pageIndex == 1)
            }
            // Posted for every outcome, so observers see errors even though listInfo is left
            // untouched.
            httpResultLiveData.postValue(result)
        }
    }

    internal fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        viewModelScope.launch {
            // The flag is written on the shared listInfo, so a later call with false overwrites an
            // earlier true.
            listInfo.isFirst = isFirst
            // Observers receive what deepCopySeekSpot returns, built on the same thread that
            // changes the list, not listInfo itself.
            val copyListInfo = listInfo.deepCopySeekSpot()
            listInfoLiveData.postValue(copyListInfo)
        }
    }

    suspend fun searchLimitList(
        keyword: String?,
        myLocation: ZLocation = ZConstant.myLocation
    ): HttpResult<ZBaseData<SeekSpotData>> {
        // Always requests page 1 and leaves listInfo and currentPage untouched.
        return seekSpotService.searchSeekSpotList(1, pageSize, keyword, myLocation)
    }

    fun getSeekSpotDetail(
        seekSpotId: Int,
        preSeekSpotData: SeekSpotData? = null
    ) {
        // A caller-supplied item is shown at once, before the network result arrives.
        preSeekSpotData?.let {
            seekSpotDetail = it
            seekSpotDetailLiveData.postValue(it)
        }
        // Cancelling the previous request stops an older, slower response from overwriting the
        // detail of a newer id.
        detailJob?.cancel()
        detailJob = viewModelScope.launch {
            val result = seekSpotService.getSeekSpotDetail(seekSpotId)
            // On any error seekSpotDetail keeps its previous value; only Success replaces it.
            when (result) {
                is HttpResult.ApiError -> {}
                is HttpResult.NetworkError -> {}
                is HttpResult.UnknownError -> {}
                is HttpResult.Success -> {
                    seekSpotDetail = result.value
                    seekSpotDetailLiveData.postValue(result.value)
                }
            }
            httpResultLiveData.postValue(result)
        }
    }

    suspend fun getNearlySeekSpotList(
        lowerLeftLngLat: String?,
        upperRightLngLat: String?,
        location: ZLocation = ZConstant.myLocation
    ): HttpResult<ZBaseData<SeekSpotData>> {
        // Always page 1; the two corner strings are passed through unchanged.
        return seekSpotService.getNearlySeekSpotList(
            1,
            pageSize,
            lowerLeftLngLat,
            upperRightLngLat,
            location
        )
    }

    suspend fun publishSeekSpot(
        id: Int?,
        name: String?,
        type: Int,
        longitude: Double,
        latitude: Double,
        location: String?,
        description: String?,
        contact: String?,
        imageList: List<String>
    ): HttpResult<*> {
        // Null name, location and description become empty strings, while contact stays nullable.
        // Image paths are joined with commas, so a.jpg and b.jpg become "a.jpg,b.jpg".
        return seekSpotService.publishSeekSpot(
            SeekSpotRequest(
                id,
                name ?: "",
                type,
                longitude,
                latitude,
                location ?: "",
                description ?: "",
                contact,
                imageList.joinToString(",")
            )
        )
    }

    suspend fun collect(
        id: Int,
        collect: Boolean
    ): HttpResult<*> {
        // This only returns the service result; the cached list and detail change only when
        // SeekSpotService calls onCollectUpdated on the registered callback.
        return seekSpotService.collect(id, collect)
    }

    suspend fun deleteWent(id: Int): HttpResult<*> {
        // Likewise, the WENT list drops the item only through onWentDeleted.
        return seekSpotService.deleteWent(id)
    }

    private val workServiceCallback = object : WorkService.ServiceCallback {
        override fun onWorkCreated(work: WorkData) {
            if (work.seekSpotId == seekSpotDetail?.id) {
                // Reloads the open detail without preSeekSpotData, so the old detail stays visible
                // until the new one arrives.
                seekSpotDetail?.id?.let { getSeekSpotDetail(it) }
            }
            var update = false
            // Every item with a matching id is marked as went, yet the list is posted at most
            // once.
            list.filter {
                it.id == work.seekSpotId
            }.forEach {
                update = true
                it.isWent = true
            }
            if (update) {
                postCopyListInfoLiveData(false)
            }
        }
    }

    private val seekSpotServiceCallback = object : SeekSpotService.ServiceCallback {
        override fun onSeekSpotUpdated(seekSpot: SeekSpotData) {
            // Only the first item with the same id is replaced, because the loop breaks there.
            var position = -1
            val iterator = list.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val nextId = iterator.next().id
                if (nextId == seekSpot.id) {
                    position = index
                    break
                }
                index++
            }
            if (position != -1) {
                list[position] = seekSpot
                postCopyListInfoLiveData(false)
            }
        }

        override fun onCollectUpdated(id: Int, collect: Boolean) {
            if (id == seekSpotDetail?.id) {
                // The detail object is changed in place and posted again.
                seekSpotDetail?.isWant = collect
                seekSpotDetailLiveData.postValue(seekSpotDetail)
            }
            if (listType == SpotListType.WANT) {
                // Only un-collecting changes the WANT list, and removeIf drops every item with
                // that id; collecting adds nothing here.
                if (!collect) {
                    val removeIf = list.removeIf {
                        it.id == id
                    }
                    if (removeIf) {
                        postCopyListInfoLiveData(false)
                    }
                }
            }
        }

        override fun onWentDeleted(id: Int) {
            // Items are removed only while the WENT list is loaded.
            if (listType == SpotListType.WENT) {
                val removeIf = list.removeIf {
                    it.id == id
                }
                if (removeIf) {
                    postCopyListInfoLiveData(false)
                }
            }
        }
    }

    /**
     * Kotlin initializes members in declaration order, so this block sees the callback properties
     * already set; placed above them, it would register null.
     */
    init {
        workSpotService.addCallback(workServiceCallback)
        seekSpotService.addCallback(seekSpotServiceCallback)
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registrations made in init; the services remain in ServiceManager.serviceMap
        // after this ViewModel is cleared.
        workSpotService.removeCallback(workServiceCallback)
        seekSpotService.removeCallback(seekSpotServiceCallback)
    }
}
