/*
 * Loads one star's detail and its paged attachment list through StarService, and likes or unlikes
 * the star's cover through WorkService. getStarDetail and getAttachmentList publish data through
 * LiveData on success, then always post the raw HttpResult to httpResultLiveData. praiseCover
 * edits the cover of the detail that getStarDetail last stored. The list builds up in listInfo: a
 * refresh resets it, and later calls append the next page.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.AttachmentStarInfo
import com.norsarex.community.data.CommonPraiseResult
import com.norsarex.community.data.StarAttachmentData
import com.norsarex.community.data.StarData
import com.norsarex.community.service.StarService
import com.norsarex.community.service.WorkService
import kotlinx.coroutines.launch

class StarViewModel : BaseViewModel() {

    // Registers the service in the shared map on first use
    private val starService: StarService by lazy {
        if (ServiceManager.serviceMap[StarService::class.java] == null) {
            ServiceManager.serviceMap[StarService::class.java] = StarService::class.java.newInstance()
        }
        ServiceManager.serviceMap[StarService::class.java] as StarService
    }

    // Registers the service in the shared map on first use
    private val workService: WorkService by lazy {
        if (ServiceManager.serviceMap[WorkService::class.java] == null) {
            ServiceManager.serviceMap[WorkService::class.java] = WorkService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WorkService::class.java] as WorkService
    }

    /**
     * Last successfully loaded detail; praiseCover changes its cover in place and reposts this
     * same object.
     */
    private var starDetail: StarData? = null

    val starDetailLiveData: MutableLiveData<StarData> = MutableLiveData<StarData>()

    val httpResultLiveData: MutableLiveData<HttpResult<Any>> = MutableLiveData<HttpResult<Any>>()

    val listInfoLiveData: MutableLiveData<ZListInfo<StarAttachmentData>> = MutableLiveData<ZListInfo<StarAttachmentData>>()


    /**
     * One instance is reused for every page, so observers get the same object each time with a
     * longer list.
     */
    private val listInfo: ZListInfo<StarAttachmentData> = ZListInfo(ArrayList())
    private val attachmentList: MutableList<StarAttachmentData> get() = listInfo.list

    /**
     * Last page that returned items; load-more asks for the page after it.
     */
    private var currentPage: Int = 1
    private val pageSize: Int = 20

    fun getStarDetail(starName: String) {
        viewModelScope.launch {
            val result = starService.getStarDetail(starName)
            if (result is HttpResult.Success) {
                starDetail = result.value
                starDetailLiveData.postValue(starDetail)
            }
            httpResultLiveData.postValue(result)
        }
    }

    fun getAttachmentList(starName: String, refresh: Boolean) {
        // With pages 1 and 2 loaded, currentPage is 2 and load-more asks for page 3; a refresh
        // always asks for page 1.
        val page = if (refresh) 1 else currentPage + 1
        viewModelScope.launch {
            val result = starService.getStarAttachmentList(page, pageSize, starName)
            if (result is HttpResult.Success) {
                // An empty page does not advance currentPage, so the next load-more asks for that
                // page again.
                if (!refresh && result.value.originList.isNotEmpty()) {
                    currentPage++
                }
                if (refresh) {
                    currentPage = 1
                    attachmentList.clear()
                }
                // distinctBy removes repeated attachmentIds within this page only; it does not
                // compare them with items already in the list.
                attachmentList.addAll(result.value.originList.distinctBy { it.attachmentId })
                listInfo.list = attachmentList
                listInfo.isFirst = page == 1
                listInfo.total = result.value.total
                // A full page of 20 leaves isEnd false, so the end shows only after a short or
                // empty page.
                listInfo.isEnd = result.value.originList.size < pageSize
                listInfoLiveData.postValue(listInfo)
            }
            httpResultLiveData.postValue(result)
        }
    }

    suspend fun getAttachmentDetail(workId: Int, attachmentId: Int): HttpResult<AttachmentStarInfo> {
        return starService.getAttachmentStarInfo(workId, attachmentId)
    }

    suspend fun praiseCover(workId: Int, praise: Boolean): HttpResult<CommonPraiseResult> {
        val result = workService.praise(workId, praise)
        if (result is HttpResult.Success) {
            // Nothing changes unless a detail with a cover is loaded; the new likeCount is
            // narrowed to Int.
            starDetail?.cover?.starCount = result.value.likeCount.toInt()
            starDetail?.cover?.isLike = result.value.isLiked
            starDetailLiveData.postValue(starDetail)
        }
        return result
    }

}
