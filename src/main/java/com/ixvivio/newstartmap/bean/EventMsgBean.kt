/*
 * Carries one event between components. eventType says how to read it, eventCode names the
 * command, and eventStatus gives its progress. The optional values and coordinates mean different
 * things for different codes. The companion object holds the integer codes for these fields.
 */
package com.ixvivio.newstartmap.bean

data class EventMsgBean(
    var eventType: Int,//TYPE_CMD,TYPE_ALERT...
    var eventCode: Int,//msgHandler发送的事件
    var eventStatus: Int,//STATUS_NONE,STATUS_SUCCESS...
    var eventMsg: String,//TYPE_CMD时，表示给调用主体的返回结果
    var eventValue:Int? = null,//1.CMD_GOTO:当前目标在搜素列表中的index.2.CMD_RA_DEC_SYNC：sync次数
    var eventValue2:Double? = null,//1.CMD_GOTO:当前目标在搜寻列表中的真实赤纬
    var coordinates: EquatorialCoordinates? = null // 全局坐标
) {

    /**
     * Overrides the generated version and wraps eventMsg in single quotes, so any new constructor
     * field must also be added here by hand.
     */
    override fun toString(): String {
        return "EventMsgBean(eventType=$eventType, eventCode=$eventCode, eventStatus=$eventStatus, eventMsg='$eventMsg', eventValue=$eventValue, eventValue2=$eventValue2, coordinates=$coordinates)"
    }

    /**
     * Values repeat across groups (CMD_GOTO, STATUS_SUCCESS, TYPE_ALERT and FROM_AIR are all 1),
     * so a number is meaningful only together with the field it came from.
     */
    companion object {
        const val CMD_GOTO: Int = 1 //goto事件
        const val CMD_CANCEL_GOTO: Int = 2  //取消goto事件
        const val CMD_RA_DEC_SYNC: Int = 3  //RA/DEC同步事件

        // eventStatus
        const val STATUS_NONE: Int = -1  //未开始
        const val STATUS_FAIL: Int = 0  //失败
        const val STATUS_SUCCESS: Int = 1 //成功
        const val STATUS_DOING: Int = 2   //处理中

        const val TYPE_CMD: Int = 0 //指令，对应eventCode
        const val TYPE_ALERT: Int = 1 //黄色提示框
        const val TYPE_MSG: Int = 2 //MSG

        const val FROM_AIR: Int = 1
        const val FROM_CAMERA: Int = 2
        const val FROM_MOUNT: Int = 3

        const val FUN_NONE: Int = -1
        /**
         * FUN codes run from 4 to 16 with no gaps, above the 1 to 3 range used by the CMD and FROM
         * codes.
         */
        const val FUN_GOTO: Int = 4
        const val FUN_SYNC: Int = 5
        const val FUN_DIALOG: Int = 6
        const val FUN_CHECK_AIR_STATE: Int = 7 //检测任务和连接状态
        const val FUN_Plate_Solve: Int = 8 //plate solve
        const val FUN_EXP_FOR_ANGLE: Int = 9 //exp_for_angle
        const val FUN_STOP_EXP: Int = 10 //stop_exp
        const val FUN_GET_PLAN_TARGET_LIST: Int = 11 //get_plan_target_list
        const val FUN_ADD_TARGET_TO_PLAN: Int = 12 //add_target_to_plan
        const val FUN_DEL_ONE_TARGET_IN_PLAN: Int = 13 //del_one_target_in_plan
        const val FUN_DEL_ALL_TARGET_IN_PLAN: Int = 14 //del_all_target_in_plan
        const val FUN_CHANGE_TARGET_ANGLE_IN_PLAN: Int = 15
        const val FUN_CAA_MOVE: Int = 16

    }

}
