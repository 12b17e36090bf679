/*
 * Fastjson type token for BaseResponse<Int>, used to parse calibration replies.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class CalibrationWheelResponseType internal constructor() : TypeReference<BaseResponse<Int>>()
