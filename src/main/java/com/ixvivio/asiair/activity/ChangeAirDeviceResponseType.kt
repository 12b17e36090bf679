/*
 * Captures the generic type BaseResponse<AirDevice> so fastjson can parse the wrapped response
 * with its type argument kept.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class ChangeAirDeviceResponseType : TypeReference<BaseResponse<AirDevice>>()
