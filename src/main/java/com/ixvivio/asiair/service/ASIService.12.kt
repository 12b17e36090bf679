package com.ixvivio.asiair.service

import android.app.Service
import android.os.Binder
import android.os.Handler
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.newstartmap.bean.EquatorialCoordinates

class ASIService : Service() {

    /**
     * Methods inside AirBinder call through this single instance.
     */
    val mBinder: AirBinder = AirBinder()

    /**
     * Guider commands go through sendGuiderCmd and plan and dither commands through sendMainCmd.
     * Setters that fire a matching getter afterwards refresh their state through that getter's
     * callback.
     */
    inner class AirBinder : Binder() {
        fun setTrackMode(mode:String){
            mBinder.sendGuiderCmd("scope_set_track_mode", mode)
        }

        fun getSlewRate(){
            mBinder.sendGuiderCmd(GetSlewRateCallBack(),"scope_get_slew_rate")
        }

        /**
         * 获取跟踪状态
         */
        fun getScopeTrackState(){
            sendGuiderCmd(GetScopeTrackStateCallBack(),"scope_get_track_state")
        }

        /**
         * 设置跟踪状态
         */
        fun setScopeTrackState(on:Boolean){
            sendGuiderCmd("scope_set_track_state", on)
            // Reads the state back at once so the callback reflects the new setting.
            getScopeTrackState()
            // Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
            // RA/Dec is re-read 500 ms after the track change.
            Handler().postDelayed({
                mBinder.getMountRaDec()
            }, 500)
        }

        /**
         * 获取高负载模式状态
         */
        fun getHighLoadMode(){
            mBinder.sendGuiderCmd(GetHighLoadModeCallBack(),"scope_get_half_speed")
        }

        /**
         * 设置高负载模式状态，true为开启，false为禁用
         */
        fun setHighLoadMode(enable:Boolean){
            mBinder.sendGuiderCmd("scope_set_half_speed", enable)
            // Reads the mode back after setting it, as setScopeTrackState does.
            getHighLoadMode()
        }

        /**
         * 设置导星Dec轴模式
         */
        fun setGuiderDecMode(mode:String){
            mBinder.sendGuiderCmd("set_dec_guide_mode",mode)
        }

        /**
         * 设置赤道仪连接模式
         */
        fun setMountConnMode(index:Int){
            mBinder.sendGuiderCmd("scope_set_connection_mode",index)
        }

        /**
         * 获取导星Dec轴模式
         */
        fun getGuiderDecMode(callBack: RequestCallBack?=null){
            // Without a callback the same command is sent, but the reply is not handled here.
            if (callBack!=null){
                mBinder.sendGuiderCmd(callBack,"get_dec_guide_mode")
            }else{
                mBinder.sendGuiderCmd("get_dec_guide_mode")
            }
        }

        //获取抖动信息
        fun getDitherInfo(callBack: RequestCallBack?=null){
            if (callBack!=null){
                mBinder.sendMainCmd(callBack,"get_dither")
            }else{
                mBinder.sendMainCmd("get_dither")
            }
        }

        /**
         * 配置dither
         */
        fun setDitherConfig(key:String,value: Any){
            // Only Boolean, String, Double and Int values are added to the object. The callback
            // receives the original key and value.
            val jsonObject = JsonObject()
            if (value is Boolean){
                jsonObject.addProperty(key,value)
            }
            if (value is String){
                jsonObject.addProperty(key,value)
            }
            if (value is Double){
                jsonObject.addProperty(key,value)
            }
            if (value is Int){
                jsonObject.addProperty(key,value)
            }
            mBinder.sendMainCmd(SetDitherConfigCallBack(key,value),"set_dither",jsonObject)
        }

        /**
         * 翻转导星校准
         */
        fun flipGuiderCalibrate(){
            mBinder.sendGuiderCmd("flip_calibration")
        }

        /**
         * 设置导星算法参数
         */
        private fun setGuideAlgoParam(targetName:String, paramName:String,value:Float, callBack: RequestCallBack?=null){
            // The no-callback overload is used when no callback is given, so no reply is handled.
            if (callBack==null) {
                mBinder.sendGuiderCmd("set_algo_param",targetName,paramName,value)
            }else{
                mBinder.sendGuiderCmd(callBack,"set_algo_param",targetName,paramName,value)
            }
        }

        /**
         * 获取导星算法参数
         */
        private fun getGuideAlgoParam(targetName:String,paramName:String, callBack: RequestCallBack?=null){
            if (callBack==null) {
                mBinder.sendGuiderCmd("get_algo_param", targetName, paramName)
            }else{
                mBinder.sendGuiderCmd(callBack,"get_algo_param", targetName, paramName)
            }
        }

        /**
         * 设置Dec导星攻击值
         */
        fun setDecAggressive(value:Float, callBack: RequestCallBack?=null){
            // Aggression is stored per axis, with "dec" and "ra" as the target names.
            setGuideAlgoParam("dec","aggression", value,callBack)
        }

        /**
         * 设置Ra导星攻击值
         */
        fun setRaAggressive(value:Float, callBack: RequestCallBack?=null){
            setGuideAlgoParam("ra","aggression", value,callBack)
        }

        /**
         * 获取Dec导星攻击值
         */
        fun getDecAggressive(callBack: RequestCallBack?=null){
            getGuideAlgoParam("dec","aggression",callBack)
        }

        /**
         * 获取Ra导星攻击值
         */
        fun getRaAggressive(callBack: RequestCallBack?=null){
            getGuideAlgoParam("ra","aggression",callBack)
        }

        /**
         * 获取导星最小移动值
         */
        fun getMinMove(){
            // Only the x axis value is read.
            mBinder.sendGuiderCmd(GetMinMoveCallBack(),"get_algo_param","x","minMove")
        }

        /**
         * 设置导星最小移动值，x与y都设置
         */
        fun setMinMove(value:Double){
            // Both axes get the same value, and getMinMove reads only x, which relies on x and y
            // staying equal.
            mBinder.sendGuiderCmd("set_algo_param","x","minMove",value)
            mBinder.sendGuiderCmd("set_algo_param","y","minMove",value)
        }

        fun sendUdpBroadcastByBinder(message:String){
            sendUdpBroadcast(message)
        }

        fun reconnect(){
            // Delegates to the service's reconnect logic.
            restartConnectServer()
        }

        fun getAllPlanList(callBack: RequestCallBack) {
            sendMainCmd(callBack,"list_plan")
        }

        fun getCurrentPlan(callBack: RequestCallBack) {
            sendMainCmd(callBack,"get_enabled_plan")
        }

        fun clearPlan(callBack: RequestCallBack,planId: Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            sendMainCmd(callBack,"clear_plan",jsonObject)
            // The reset is sent right after the clear, with no callback, so only the clear result
            // reaches the caller.
            resetPlan(null,planId)
        }

        fun clearSeqsInTargets(callBack: RequestCallBack?,planId: Int, targetIds:List<Int>){
            // An empty list sends nothing, and the callback is never invoked.
            if (targetIds.isEmpty()){
                return
            }
            val jsonArray = targetIds.map {
                val jsonObject = JsonObject()
                jsonObject.addProperty("plan_id",planId)
                jsonObject.addProperty("target_id",it)
                return@map jsonObject
            }
            // A single clear_plan command carries one plan_id/target_id pair per target.
            sendMainCmd(callBack,"clear_plan",jsonArray)
        }

        /**
         * 删除计划
         */
        fun deletePlan(callBack: RequestCallBack,planId:Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            // Only plan_id is given, which addresses the whole plan.
            sendMainCmd(callBack,"delete_plan",jsonObject)
        }

        /**
         * 删除目标
         */
        fun deleteTarget(callBack: RequestCallBack,planId: Int,targetId:Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            jsonObject.addProperty("target_id",targetId)
            // This uses the same command as deletePlan. Only the added target_id differs.
            sendMainCmd(callBack,"delete_plan",jsonObject)
        }

        /**
         * 删除序列
         */
        fun deleteSeq(callBack: RequestCallBack,planId:Int,targetId: Int,seqId:Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)//计划ID
            jsonObject.addProperty("target_id",targetId)//目标ID
            jsonObject.addProperty("seq_id",seqId)//序列ID
            // This is again delete_plan, now with plan_id, target_id and seq_id.
            sendMainCmd(callBack,"delete_plan",jsonObject)
        }

        fun changeTargetAngle(callBack: RequestCallBack,planId: Int,targetId: Int,coordinates: EquatorialCoordinates){
            val jsonObject = JsonObject()
            // import_plan keys the plan as "id", while the clear, delete and reset commands use
            // "plan_id".
            jsonObject.addProperty("id",planId)

            val targetsArray = JsonArray()
            val jsonObjectTarget = JsonObject()
            jsonObjectTarget.addProperty("id",targetId)
            jsonObjectTarget.addProperty("target_angle",coordinates.sky_angle)
            val jsonArrayCoord = JsonArray()
            // RA is divided by 15, as when converting degrees to hours (15 degrees per hour), and
            // a null RA is sent as 0.0. For example, RA 150.0 goes out as 10.0. Dec is sent
            // unchanged.
            jsonArrayCoord.add((coordinates.ra?:0.0)/15)
            jsonArrayCoord.add(coordinates.dec)
            jsonObjectTarget.add("target_coord",jsonArrayCoord)
            targetsArray.add(jsonObjectTarget)
            jsonObject.add("targets",targetsArray)
            sendMainCmd(callBack,"import_plan",jsonObject)
        }

        /**
         * 重置计划
         */
        fun resetPlan(callBack: RequestCallBack?,planId: Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            // callBack may be null, as clearPlan passes it.
            sendMainCmd(callBack,"reset_plan",jsonObject)
        }

        /**
         * 重置目标
         */
        fun resetTarget(callBack: RequestCallBack,planId: Int,targetId: Int){
            val jsonObject = JsonObject()
            jsonObject.addProperty("plan_id",planId)
            jsonObject.addProperty("target_id",targetId)
            // This is the same reset command as resetPlan, with target_id added.
            sendMainCmd(callBack,"reset_plan",jsonObject)
        }

        fun setPlanConfig(callBack: RequestCallBack,json:String) {
            // The string is parsed with fastjson before sending, so malformed JSON throws here and
            // no command goes out.
            val parseJsonObject = JSONObject.parse(json)
            sendMainCmd(callBack,"set_plan", parseJsonObject)
        }

        /**
         * 添加新目标
         * needCheckSize 是否需要检查计划大小，true 表明用set_plan,false 表明用import_plan
         */
        fun createNewTarget(callBack: RequestCallBack,planId: Int,targetBean: AutorunPlanBean.ResultBean.TargetsBean,needCheckSize:Boolean) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)
            val targetsArray = JsonArray()
            val targetJson = JsonObject()
            targetJson.addProperty("id",targetBean.id)
            targetJson.addProperty("enable",targetBean.isEnable)
            targetJson.addProperty("capture_index",targetBean.capture_index)
            targetJson.addProperty("delay_first",targetBean.delay_first)
            targetJson.addProperty("delay_between_frame",targetBean.delay_between_frame)
            targetJson.addProperty("group_by_slot",targetBean.isGroup_by_slot)
            targetJson.addProperty("target_name",targetBean.target_name)
            targetJson.addProperty("target_original_name",targetBean.target_original_name)
            targetJson.addProperty("target_original_img",targetBean.target_original_img)
            targetJson.addProperty("obj_type",targetBean.obj_type)
            // A null target_angle is sent as 99999.0, so the field is always present.
            targetJson.addProperty("target_angle",targetBean.target_angle?:99999.0)
            val jsonArrayCoord = JsonArray()
            // target_coord must hold at least two values, or this throws before anything is sent.
            jsonArrayCoord.add(targetBean.target_coord[0])
            jsonArrayCoord.add(targetBean.target_coord[1])
            targetJson.add("target_coord",jsonArrayCoord)
            targetsArray.add(targetJson)
            jsonObject.add("targets",targetsArray)
            if (needCheckSize){
                sendMainCmd(callBack,"set_plan",jsonObject)
            }else{
                sendMainCmd(callBack,"import_plan",jsonObject)
            }
        }

        fun importSomeNewTargets(callBack: RequestCallBack,planId: Int,targetList: List<AutorunPlanBean.ResultBean.TargetsBean>) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)
            val targetsArray = JsonArray()
            targetList.forEach {
                val targetJson = JsonObject()
                targetJson.addProperty("id",it.id)
                targetJson.addProperty("enable",it.isEnable)
                targetJson.addProperty("capture_index",it.capture_index)
                targetJson.addProperty("delay_first",it.delay_first)
                targetJson.addProperty("delay_between_frame",it.delay_between_frame)
                targetJson.addProperty("group_by_slot",it.isGroup_by_slot)
                targetJson.addProperty("target_name",it.target_name)
                targetJson.addProperty("target_original_name",it.target_original_name)
                targetJson.addProperty("target_original_img",it.target_original_img)
                targetJson.addProperty("obj_type",it.obj_type)
                targetJson.addProperty("target_angle",it.target_angle?:99999.0)
                val jsonArrayCoord = JsonArray()
                jsonArrayCoord.add(it.target_coord[0])
                jsonArrayCoord.add(it.target_coord[1])
                targetJson.add("target_coord",jsonArrayCoord)
                targetsArray.add(targetJson)
            }
            jsonObject.add("targets",targetsArray)
            sendMainCmd(callBack,"import_plan",jsonObject)
        }

        /**
         * 给当前的创建序列,并放入目标里面
         */
        fun createNewSeq(callBack: RequestCallBack, planId: Int, targetId:Int,seqBean: SeqBean,needCheckSize: Boolean) {
            val seqJson = JsonObject()
            seqJson.addProperty("id", seqBean.id)
            seqJson.addProperty("type", seqBean.type)
            seqJson.addProperty("filter", seqBean.filter)
            seqJson.addProperty("suffix", seqBean.suffix)
            seqJson.addProperty("exp", seqBean.exp)
            seqJson.addProperty("bin", seqBean.bin)
            seqJson.addProperty("repeat", seqBean.repeat)
            seqJson.addProperty("lapsed", seqBean.lapsed)
            seqJson.addProperty("capture_index", seqBean.capture_index)
            seqJson.addProperty("enable", seqBean.enable)
            seqJson.addProperty("autoexp", seqBean.autoexp)
            seqJson.addProperty("gain", seqBean.gain)
            val targets = JsonObject()
            targets.addProperty("id", targetId)
            val sequence = JsonArray()
            sequence.add(seqJson)
            targets.add("seqs", sequence)

            val jsonObject1 = JsonObject()
            jsonObject1.addProperty("id", planId)
            val targetsArray = JsonArray()
            targetsArray.add(targets)
            jsonObject1.add("targets", targetsArray)
            // set_plan is used when the size has to be checked, otherwise import_plan, as for
            // createNewTarget.
            if (needCheckSize){
                sendMainCmd(callBack,"set_plan",jsonObject1)
            }else{
                sendMainCmd(callBack,"import_plan",jsonObject1)
            }
        }

        /**
         * 给其他目标应用新的序列
         * @param planId Int
         * @param targetList List<AutorunPlanBean.ResultBean.TargetsBean>
         * @param currentTarget AutorunPlanBean.ResultBean.TargetsBean
         * @param apply Boolean true 设置所有目标为启用 false 设置第一个目标为启用，剩下的目标为关闭
         */
        fun applySeqs2OtherTarget(callBack: RequestCallBack,planId: Int, targetList: List<AutorunPlanBean.ResultBean.TargetsBean>, currentTarget: AutorunPlanBean.ResultBean.TargetsBean, apply:Boolean) {
            val sequenceList = currentTarget.seqs ?: mutableListOf()
            // The current target's delay_first, or 0 when it is null, is copied onto every target
            // in the list.
            val delayFirst = currentTarget.delay_first ?: 0
            // 记录当前目标,是否存在启动的seqList状态
            var hasTrueEnable = false
            if (sequenceList.isNotEmpty()) {
                sequenceList.forEach {
                    // The flag is set if any sequence is enabled.
                    if (it.enable){
                        hasTrueEnable = true
                    }
                }
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("id",planId)
            val targetsArray = JsonArray()
            // If none of the source sequences is enabled, every target is disabled whatever apply
            // says. With apply false and 3 targets, the flags come out as true, false, false. An
            // empty targetList still sends import_plan with an empty targets array.
            targetList.forEachIndexed { index, it ->
                val targetJson = JsonObject()
                targetJson.addProperty("id",it.id)
                targetJson.addProperty("delay_first", delayFirst)
                if (hasTrueEnable){
                    if (apply) {
                        // With apply true, every target is enabled.
                        targetJson.addProperty("enable", true)
                    } else {
                        targetJson.addProperty("enable", index == 0)
                    }
                }else{
                    targetJson.addProperty("enable", false)
                }

                val seqArray = JsonArray()
                // Each target gets a copy of the same sequence list with the same sequence ids.
                sequenceList.forEach{ seq ->
                    val seqJson = JsonObject()
                    seqJson.addProperty("id", seq.id)
                    seqJson.addProperty("type", seq.type)
                    seqJson.addProperty("filter", seq.filter)
                    seqJson.addProperty("suffix", seq.suffix)
                    seqJson.addProperty("exp", seq.exp)
                    seqJson.addProperty("bin", seq.bin)
                    seqJson.addProperty("repeat", seq.repeat)
                    seqJson.addProperty("lapsed", seq.lapsed)
                    seqJson.addProperty("capture_index", seq.capture_index)
                    seqJson.addProperty("enable", seq.enable)
                    seqJson.addProperty("autoexp", seq.autoexp)
                    seqJson.addProperty("gain", seq.gain)
                    seqArray.add(seqJson)
                }
                targetJson.add("seqs", seqArray)
                targetsArray.add(targetJson)
            }
            jsonObject.add("targets",targetsArray)
            sendMainCmd(callBack,"import_plan",jsonObject)
        }
    }
}
