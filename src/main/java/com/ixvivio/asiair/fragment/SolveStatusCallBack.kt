/*
 * Aligns the fragment's solve start time with a solve already running on the server, so elapsed
 * time counts from the real start.
 */
package com.ixvivio.asiair.fragment

import com.google.gson.Gson
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

class SolveStatusCallBack(private val fragment: PaInPreviewFragment) : RequestSimpleCallBack() {


    override fun onSuccess(json: String?) {
        if (json == null) return

        val jsonObject = JSONObject(json)
        val result = jsonObject.optString("result")

        val appStateBean: AppStateBean = Gson().fromJson(result, AppStateBean::class.java)

        if (appStateBean.solve != null && appStateBean.solve.isIs_working) {
            val lapse_ms = appStateBean.solve.lapse_ms
            // Back-dates the start by the elapsed time, e.g. a 4000 ms lapse gives now minus 4000;
            // if no solve is working, solveBeginTime is left as it was.
            fragment.solveBeginTime = System.currentTimeMillis() - lapse_ms
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }

}
