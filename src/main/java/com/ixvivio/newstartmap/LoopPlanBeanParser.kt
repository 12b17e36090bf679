/*
 * Parses an event's eventMsg text as JSON into an AirPlanResponseBean with a new Gson instance,
 * after logging that raw text.
 */
package com.ixvivio.newstartmap

import com.google.gson.Gson
import com.valsanor.basemode.log.PLog
import com.ixvivio.newstartmap.bean.AirPlanResponseBean
import com.ixvivio.newstartmap.bean.EventMsgBean

internal object LoopPlanBeanParser : Function1<EventMsgBean, AirPlanResponseBean> {
    override fun invoke(p1: EventMsgBean): AirPlanResponseBean {
        PLog.e("loopPlanBean: " + p1.eventMsg)
        return Gson().fromJson(p1.eventMsg, AirPlanResponseBean::class.java)
    }
}
