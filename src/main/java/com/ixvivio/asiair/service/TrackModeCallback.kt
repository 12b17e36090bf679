/*
 * Parses a track-mode reply on an io scheduler rather than the calling thread. It builds the list
 * of mode names and posts it to ASIService.trackModeList, then posts the name at the reply's index
 * to ASIService.trackMode. Failures are ignored, and any exception raised while parsing ends in
 * the empty error handler.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class TrackModeCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {

    }

    override fun onSuccess(json: String?) {
        json?.let {
            Observable.just(it)
                .map {
                    val jb = JSONObject(json)
                    val jbResult = jb.optJSONObject("result")
                    // A missing result object or a missing index gives 0.
                    val index: Int = jbResult?.optInt("index") ?: 0
                    val list = mutableListOf<String>()
                    jbResult?.apply {
                        val jsonArray = jbResult.optJSONArray("list")
                        jsonArray?.apply {
                            repeat(this.length()) {
                                // Each element is cast to String; a non-string entry throws, which
                                // stops the stream before anything is posted.
                                list.add(jsonArray.get(it) as String)
                            }
                        }
                    }

                    ASIService.trackModeList.postValue(list)

                    // The mode is posted only when the index is in range, so index 2 needs at
                    // least 3 names; an empty list posts only the empty list.
                    if (list.size > index) {
                        ASIService.trackMode.postValue(list[index])
                    }
                }.subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                })
        }
    }
}
