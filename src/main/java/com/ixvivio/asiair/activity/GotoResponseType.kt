/*
 * Fastjson type token for a response whose result is left untyped as Any.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class GotoResponseType : TypeReference<BaseResponse<Any>>() {}
