/*
 * Loads contest lists and contest score lists page by page from ContestService and publishes them
 * through LiveData. getList and getScoreList each launch a coroutine, pick a page from the shared
 * currentPage counter, merge a successful page into a retained ZListInfo and post it. Every
 * response, successful or not, is also posted to httpResultLiveData. share can be limited to a
 * single call per view model through a flag.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestListType
import com.norsarex.community.data.ContestScoreData
import com.norsarex.community.service.ContestService
import kotlinx.coroutines.launch

class ContestViewModel : BaseViewModel() {

    // Registers the service in ServiceManager on first use, then reuses it
    private val contestService by lazy {
        if (ServiceManager.serviceMap[ContestService::class.java] == null) {
            ServiceManager.serviceMap[ContestService::class.java] = ContestService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ContestService::class.java] as ContestService
    }

    /**
     * Receives every raw response from getList and getScoreList, including failures, so observers
     * can react to errors.
     */
    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()

    val listInfoLiveData = MutableLiveData<ZListInfo<ContestData>>()

    val listInfoScoreLiveData = MutableLiveData<ZListInfo<ContestScoreData>>()

    /**
     * Accumulates contest pages across calls; observers receive the result of deepCopyContest, not
     * this instance.
     */
    private val listInfo = ZListInfo<ContestData>(list = arrayListOf())

    private val listInfoScore = ZListInfo<ContestScoreData>(list = arrayListOf())

    /**
     * Last loaded page number; getList and getScoreList both read and update this one counter.
     */
    private var currentPage = 1

    private val pageSize = 20

    private var listType: ContestListType? = null

    /**
     * Set by the first share call with onlyOnce; after that every share call returns without
     * sending.
     */
    private var hasOnlyOnce: Boolean = false;

    suspend fun getContestDetail(contestId: Int): HttpResult<ContestData> {
        return contestService.getContestDetail(contestId)
    }

    /**
     * A refresh requests page 1, otherwise the next page: with currentPage 3 this asks for page 4.
     */
    fun getList(listType: ContestListType, refresh: Boolean) {
        this.listType = listType
        var page = 1
        if (!refresh) {
            page = currentPage + 1
        }
        viewModelScope.launch {
            val httpResult = when (listType) {
                ContestListType.TOTAL -> contestService.getContestList(page, pageSize)
                ContestListType.JOINED -> contestService.getJoinedList(page, pageSize)
            }
            if (httpResult is HttpResult.Success) {
                val list = httpResult.value.originList
                // The counter advances only after a non-empty success, so a failed or empty load
                // asks for the same page next time.
                if (!refresh && list.isNotEmpty()) {
                    ++currentPage
                }
                if (refresh) {
                    currentPage = 1
                    listInfo.list.clear()
                }
                // distinctBy drops repeated ids within this page only; entries already in listInfo
                // are not compared.
                listInfo.list.addAll(list.distinctBy { it.id })
                // A page shorter than pageSize marks the end: 13 items sets isEnd, while exactly
                // 20 leaves it false even if nothing follows.
                listInfo.isEnd = httpResult.value.originList.size < pageSize
                listInfo.total = httpResult.value.total
                // page is 1 only on refresh, so isFirst tells observers that the list was replaced
                // rather than extended.
                postCopyListInfoLiveData(page == 1)
            }
            httpResultLiveData.postValue(httpResult)
        }
    }

    fun getScoreList(refresh: Boolean, contestId: Int, workId: Int) {
        var page = 1
        if (!refresh) {
            page = currentPage + 1
        }
        viewModelScope.launch {
            val httpResult =
                contestService.getContestScore(page, pageSize, contestId, workId)
            if (httpResult is HttpResult.Success) {
                val list = httpResult.value.originList
                if (!refresh && list.isNotEmpty()) {
                    ++currentPage
                }
                if (refresh) {
                    currentPage = 1
                    listInfoScore.list.clear()
                }
                // Score items are appended without deduplication, and the same listInfoScore
                // instance is posted each time.
                listInfoScore.list.addAll(list)
                listInfoScore.isEnd = httpResult.value.originList.size < pageSize
                listInfoScore.total = httpResult.value.total
                listInfoScoreLiveData.postValue(listInfoScore)
            }
            httpResultLiveData.postValue(httpResult)
        }
    }

    private fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        viewModelScope.launch {
            listInfo.isFirst = isFirst
            listInfoLiveData.postValue(listInfo.deepCopyContest())
        }
    }

    fun share(contestData: ContestData, onlyOnce: Boolean = false) {
        viewModelScope.launch {
            // The flag is set before the service call, so an onlyOnce call blocks later shares
            // even if this one fails.
            if (hasOnlyOnce) return@launch
            if (onlyOnce) {
                hasOnlyOnce = true
            }
            contestService.share(contestData)
        }
    }

}
