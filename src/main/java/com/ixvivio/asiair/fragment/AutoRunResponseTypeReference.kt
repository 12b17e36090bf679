package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

/**
 * autoRun 信息响应的解析类型
 */
class AutoRunResponseTypeReference : TypeReference<BaseResponse<AutoRunBean>>() {}
