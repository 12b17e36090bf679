/*
 * Reads a coordinate reply, builds RA and DEC beans from its two result values and shows them in
 * the activity's RA and DEC text views. Each bean is also stored as its view's tag.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.socket.callback.RequestCallBack
import org.json.JSONObject

class CoordinateCallBack(private val activity: ChooseObjectActivity) : RequestCallBack {
    override fun onRPC(cmd: String, json: String) {
        val resultObject = JSONObject(json)
        val resultList = resultObject.getJSONArray("result")
        // RA arrives in hours, convert to degrees
        val ra = resultList.getDouble(0) * 15
        // Dec is used without conversion.
        val dec = resultList.getDouble(1)
        // For example, a result of [5.5, -5.39] gives ra 82.5 and dec -5.39.
        val raBean = RA(ra)
        val decBean = DEC(dec)
        // View updates are wrapped to run on the UI thread.
        ThreadUtils.runOnUiThread {
            activity.raTv?.text = raBean.getRaString()
            activity.raTv?.tag = raBean
            activity.decTv?.text = decBean.getDecString()
            activity.decTv?.tag = decBean

        }
    }

    /**
     * Errors and closure are ignored, so the views keep their last values.
     */
    override fun onError(cmd: String, json: String) {

    }

    override fun onClosed() {

    }
}
