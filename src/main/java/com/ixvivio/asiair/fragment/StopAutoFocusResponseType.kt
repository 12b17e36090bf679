/*
 * A fastjson type token for a BaseResponse whose data is left untyped as Any.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class StopAutoFocusResponseType : TypeReference<BaseResponse<Any>>()
