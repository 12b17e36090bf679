/*
 * Loads and deletes search history through a shared SearchService. A local copy is kept in
 * historyList and republished through historyListLiveData after each successful call. Every call
 * runs in viewModelScope. A failed delete changes and posts nothing, while a load posts its
 * HttpResult whether or not it succeeded.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.SearchData
import com.norsarex.community.service.SearchService
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    // Shared service instance, created and registered on first use
    private val searchService by lazy {
        if (ServiceManager.serviceMap[SearchService::class.java] == null) {
            ServiceManager.serviceMap[SearchService::class.java] = SearchService::class.java.newInstance()
        }
        ServiceManager.serviceMap[SearchService::class.java] as SearchService
    }
    val historyListLiveData = MutableLiveData<List<SearchData>>()
    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()

    /**
     * The same list instance is posted every time, so observers hold a reference that later calls
     * keep changing.
     */
    private val historyList = mutableListOf<SearchData>()
    /**
     * currentPage is never changed in this class, so every load asks for page 1 with 20 items.
     */
    private var currentPage = 1
    private val pageSize = 20

    fun getHistoryList() {
        viewModelScope.launch {
            val result = searchService.getHistoryList(currentPage, pageSize)
            if (result is HttpResult.Success) {
                // Clearing first makes each load replace the list rather than append to it. Null
                // items count as an empty list.
                historyList.clear()
                val list = result.value.items
                historyList.addAll(list ?: listOf())
                historyListLiveData.postValue(historyList)
            }
            httpResultLiveData.postValue(result)
        }
    }

    fun deleteHistorySingle(id: Int) {
        viewModelScope.launch {
            val result = searchService.deleteHistory(id)
            if (result is HttpResult.Success) {
                // The local entry is removed only after the service reports success, and every
                // entry with that id is dropped.
                historyList.removeIf { it.id == id }
                historyListLiveData.postValue(historyList)
            }
        }
    }

    fun deleteHistoryTotal() {
        viewModelScope.launch {
            val result = searchService.deleteHistoryTotal()
            if (result is HttpResult.Success) {
                historyList.clear()
                historyListLiveData.postValue(historyList)
            }
        }
    }
}
