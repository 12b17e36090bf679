/*
 * Maps numeric error codes to localized messages and builds alert events, logging each alert as
 * JSON. Callers reach it through the lazily created `instance`. `packSkyAlert` hands its bean to
 * `skyBean2Json` only to produce the log text.
 */
package com.ixvivio.asiair.util

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.R
import com.ixvivio.newstartmap.bean.EventMsgBean

class SkyMessageUtils {

    val printLog = true

    /**
     * A null or unlisted code falls through to the generic failure string. Codes 251, 315 and 318
     * share one title, and `errMsg` is never read, so 270 gives plan_error_270 whatever message
     * comes with it.
     */
    fun tranGoToErrMsg(content: Context, errCode: Int?, errMsg: String = ""): String {
        return when (errCode) {
            252 -> content.getString(R.string.ac_dialog_ac_failed)
            251 -> content.getString(R.string.pa_dialog_mount_ooc_title)
            315 -> content.getString(R.string.pa_dialog_mount_ooc_title)
            318 -> content.getString(R.string.pa_dialog_mount_ooc_title)
            238 -> content.getString(R.string.ac_dialog_ac_failed_exp)

            270 -> content.getString(R.string.plan_error_270)
            500 -> content.getString(R.string.ac_dialog_ac_mount_get_coord)
            501 -> content.getString(R.string.ac_dialog_ac_mount_goto)
            502 -> content.getString(R.string.ac_dialog_ac_mount_sync)
            254 -> content.getString(R.string.ac_dialog_ac_mount_opt)
            503 -> content.getString(R.string.ac_dialog_ac_mount_set_pierside_failed)
            else -> content.getString(R.string.ac_dialog_ac_failed)
        }
    }

    /**
     * Alert事件格式
     * @param from 来源
     * @param status 状态
     * @param msg 描述
     * @return 返回 EventMsgBean实体bean
     */
    public fun packSkyAlert(from: Int, status: Int, msg: String): EventMsgBean {
        val skyBean = EventMsgBean(1, from, status, msg)
        // `printLog` is a final `val` set to true, so every alert built here is written at error
        // level under the "BusMsg" tag.
        if (printLog) {
            Log.e("BusMsg", "Alert事件   -> ${skyBean2Json(skyBean)}")
        }
        return skyBean
    }

    private fun skyBean2Json(eventBean: EventMsgBean): String {
        // fastjson turns the bean into a JSON tree, its text is parsed back into a JSONObject, and
        // that object is serialised again for the log line.
        val jsonObj = JSON.parseObject(JSON.toJSON(eventBean).toString())
        return jsonObj.toJSONString()
    }

    // 伴生对象，其内部的成员可以直接使用类名.成员名 来调用，类似静态方法
    companion object {
        /**
         * 懒加载单例
         */
        val instance: SkyMessageUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SkyMessageUtils()
        }
    }
}
