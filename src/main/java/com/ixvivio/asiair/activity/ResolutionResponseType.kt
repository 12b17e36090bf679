/*
 * Fastjson type token for decoding a response whose result is a ResImageFileInfo object.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class ResolutionResponseType : TypeReference<BaseResponse<ResImageFileInfo>>() {}
