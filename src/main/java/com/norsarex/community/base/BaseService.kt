/*
 * Base service with its own main-thread coroutine scope; release() cancels every coroutine
 * launched in it.
 */
package com.norsarex.community.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseService : CoroutineScope by CoroutineScope(Dispatchers.Main) {

    open fun release(){
        cancel()
    }
}
