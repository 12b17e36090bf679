/*
 * Parses a filter-wheel calibration reply into BaseResponse<Int> and, when its code is 0, shows
 * the activity's calibrating dialog on the UI thread; a null or nonzero code and any failure are
 * ignored.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

internal class CalibrationWheelCallBack(val airActivity: AirActivity): RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        // The TypeReference subclass keeps the Int type argument, which fastjson needs at runtime
        // to build the generic response.
        val parseObject = JSON.parseObject(json, CalibrationWheelResponseType().type) as BaseResponse<Int>
        parseObject.code?.apply {
            if (this == 0) {
                ThreadUtils.runOnUiThread { airActivity.showCalibratingDialog() }
            }
        }
    }


    override fun onFail(errCode: Int, errMsg: String) {
    }
}
