/*
 * Captures the generic type BaseResponse<Int> so fastjson can parse auto-focus replies into it.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class AutoFocusResponseType : TypeReference<BaseResponse<Int>>()
