/*
 * Loads news details and paged news lists (by time, by popularity or by keyword search) through a
 * NewsService shared via ServiceManager, and publishes the outcomes as LiveData. Each request runs
 * in viewModelScope. The raw HttpResult of every request goes to httpResultLiveData whether it
 * succeeded or not, while successful data goes to detailLiveData or listInfoLiveData. List pages
 * accumulate in one ZListInfo owned by this view model, with currentPage tracking the last page
 * appended, so getList must be called with refresh true to start over.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.NewsListType
import com.norsarex.community.service.NewsService
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {
    /**
     * Last successfully loaded detail; left unchanged when a request fails.
     */
    private var detail: NewsData? = null

    val detailLiveData = MutableLiveData<NewsData>()
    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()
    val listInfoLiveData = MutableLiveData<ZListInfo<NewsData>>()


    private val listInfo = ZListInfo(mutableListOf<NewsData>())
    /**
     * Page number of the last page appended; starts at 1 and returns to 1 on each refresh.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Set once a share call with onlyOnce runs; after that every share call is skipped, including
     * those with onlyOnce false.
     */
    private var hasOnlyOnce = false

    // Creates the service on first use and caches it in the shared service map
    private val newsService by lazy {
        if (ServiceManager.serviceMap[NewsService::class.java] == null) {
            ServiceManager.serviceMap[NewsService::class.java] = NewsService::class.java.newInstance()
        }
        ServiceManager.serviceMap[NewsService::class.java] as NewsService
    }

    fun getDetail(id: Int) {
        viewModelScope.launch {
            val result = newsService.getDetail(id)
            if (result is HttpResult.Success) {
                detail = result.value
                detailLiveData.postValue(detail)
            }
            httpResultLiveData.postValue(result)
        }
    }

    fun getList(listType: NewsListType, keyword: String? = null, refresh: Boolean) {
        // With currentPage 3 and refresh false this requests page 4. currentPage only advances
        // after the page arrives non-empty, so an empty page keeps it at 3 and the next call asks
        // for page 4 again.
        val nextPage = if (refresh) 1 else currentPage + 1
        viewModelScope.launch {
            val result = when (listType) {
                NewsListType.LIST_TIME -> newsService.getList(nextPage, pageSize)
                NewsListType.LIST_HOT -> newsService.getList(nextPage, pageSize, true)
                NewsListType.SEARCH -> newsService.search(nextPage, pageSize, keyword)
            }
            if (result is HttpResult.Success) {
                val newList = result.value.originList
                if (!refresh && newList.isNotEmpty()) currentPage++

                if (refresh) {
                    currentPage = 1
                    listInfo.list.clear()
                }
                // distinctBy removes duplicate ids only within the new page, not against items
                // already held in the list.
                listInfo.list.addAll(newList.distinctBy { it.id })
                listInfo.total = result.value.total
                // A short page marks the end: 13 items with pageSize 20 sets isEnd true, while
                // exactly 20 leaves it false.
                listInfo.isEnd = result.value.originList.count() < pageSize
                // nextPage is 1 only on refresh, since currentPage never drops below 1.
                postCopyListInfoLiveData(nextPage == 1)
            }
            httpResultLiveData.postValue(result)
        }
    }

    private fun postCopyListInfoLiveData(isFirst: Boolean = false) {
        viewModelScope.launch {
            // The flag is set on the kept listInfo before the posted value is built from it.
            listInfo.isFirst = isFirst
            listInfoLiveData.postValue(listInfo.deepCopyNews())
        }
    }

    fun share(id: Int, onlyOnce: Boolean = false) {
        viewModelScope.launch {
            if (hasOnlyOnce) return@launch
            if (onlyOnce) hasOnlyOnce = true
            newsService.share(id)
        }
    }
}
