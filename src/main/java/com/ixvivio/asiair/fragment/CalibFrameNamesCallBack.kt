/*
 * Reads the calibration-frame settings from a response and publishes them into shared ASIService
 * holders. The simulate flag and, for each of dark, flat and bias, the enable flag, frame name and
 * frame size are posted one group at a time. StartExposureCallBack and SubframeSizeCallBack later
 * read these values through lastPostValue to check frame sizes before a live stack starts, so this
 * callback has to have run first.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

class CalibFrameNamesCallBack : RequestSimpleCallBack() {
    override fun onSuccess(success: String) {
        val jsonObject = JSONObject(success)
        val result = jsonObject.optJSONObject("result")

        run {
            // Each group has its own try, so a missing "result" or section only skips that group.
            // optJSONObject returns null there and the next call throws, but the other groups are
            // still posted.
            try {
                ASIService.isLiveSimulate.postValue(result.optBoolean("simulate"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        run {
            try {
                val dark = result.optJSONObject("dark")
                ASIService.darkEnable.postValue(dark.optBoolean("enable"))
                ASIService.darkFileName.postValue(dark.optString("frame_name"))
                // The size is posted as the raw JSONArray. The start checks compare its item 0
                // with the width and its item 1 with the height.
                ASIService.darkSize.postValue(dark.optJSONArray("frame_size"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        run {
            try {
                val flat = result.optJSONObject("flat")
                ASIService.flatEnable.postValue(flat.optBoolean("enable"))
                ASIService.flatFileName.postValue(flat.optString("frame_name"))
                ASIService.flatSize.postValue(flat.optJSONArray("frame_size"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        run {
            try {
                val bias = result.optJSONObject("bias")
                ASIService.biasEnable.postValue(bias.optBoolean("enable"))
                ASIService.biasFileName.postValue(bias.optString("frame_name"))
                ASIService.biasSize.postValue(bias.optJSONArray("frame_size"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On failure nothing is posted, so the ASIService values keep whatever was posted last.
     */
    override fun onFail(code: Int, msg: String) {

    }

}
