/*
 * Fastjson type token for decoding a response whose result is a Boolean.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class AnnotateBooleanResponseType : TypeReference<BaseResponse<Boolean>>() {}
