/*
 * Handler whose factory starts a named HandlerThread and binds to its looper, so posted work runs
 * there in order.
 */
package com.ixvivio.newstartmap.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

class FetchImageHandler(l: Looper) : Handler(l) {

    companion object {

        fun createOnNewThread(string: String = "SonyMtp Fetch"): FetchImageHandler {
            return HandlerThread(string).apply {
                start()
            }.run {
                FetchImageHandler(looper)
            }
        }

    }

}
