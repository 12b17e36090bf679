package com.ixvivio.asiair.service

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

/**
 * AirDevice 响应类型
 */
class AirDeviceResponseType : TypeReference<BaseResponse<AirDevice>>() {
}
