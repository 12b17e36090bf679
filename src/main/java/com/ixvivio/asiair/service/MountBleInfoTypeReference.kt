/*
 * Supplies fastjson with the BaseResponse<BleMountInfo> type that MountBleInfoCallback uses to
 * parse Bluetooth mount info.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.entity.BleMountInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class MountBleInfoTypeReference : TypeReference<BaseResponse<BleMountInfo>>()
