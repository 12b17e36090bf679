/*
 * Captures the generic type BaseResponse<AirDevice> so fastjson can parse a response into it
 * despite type erasure.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class AirDeviceResponseType : TypeReference<BaseResponse<AirDevice>>()
