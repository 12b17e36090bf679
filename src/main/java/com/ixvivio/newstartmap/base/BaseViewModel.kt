/*
 * Base view model whose asy starts a coroutine in viewModelScope and hands back its Deferred; a
 * separate SupervisorJob is cancelled in onCleared.
 */
package com.ixvivio.newstartmap.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.LinkedList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

abstract class BaseViewModel : ViewModel() {

    private val listNet = LinkedList<Any>()

    private var netStatus = false

    protected val viewModelJob: CompletableJob = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Work started here is cancelled by the library when the view model is cleared, independently
     * of viewModelJob.
     */
    fun <T> asy(block:suspend CoroutineScope.() -> T): Deferred<T> {
       return  viewModelScope.async (block = block)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }


}
