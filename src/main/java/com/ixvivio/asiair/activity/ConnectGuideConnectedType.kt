/*
 * Fastjson type token capturing BaseResponse<GuideConnected?> so the generic argument survives
 * erasure during parsing.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.GuideConnected
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class ConnectGuideConnectedType : TypeReference<BaseResponse<GuideConnected?>?>()
