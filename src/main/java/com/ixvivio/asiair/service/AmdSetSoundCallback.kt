/*
 * Handles the reply to the beep-volume query. It reads the result object's list and index and
 * posts the list entry at that index to ASIService.am5SoundConfig; other commands and errors are
 * ignored.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestCallBack

import org.json.JSONObject

class AmdSetSoundCallback : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
        if (cmd == "scope_get_beep_volume") {
            val jsonObject = JSONObject(json)
            jsonObject.optJSONObject("result")?.apply {
                // A missing index reads as 0, which selects the first list entry.
                val index = optInt("index")
                if (has("list")) {
                    val jsonArray = optJSONArray("list")
                    jsonArray?.also {
                        ASIService.am5SoundConfig.postValue(jsonArray.getString(index))
                    }
                }
            }
        }
    }

    override fun onError(cmd: String, json: String) {

    }

    override fun onClosed() {

    }

}
