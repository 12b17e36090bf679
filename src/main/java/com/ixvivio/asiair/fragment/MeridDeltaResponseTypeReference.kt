package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.MeridDeltaModel
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

/**
 * 距离中天时间响应的解析类型
 */
class MeridDeltaResponseTypeReference : TypeReference<BaseResponse<MeridDeltaModel>>()
