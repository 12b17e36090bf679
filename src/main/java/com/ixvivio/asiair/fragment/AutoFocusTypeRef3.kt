package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

/**
 * The subclass keeps the BaseResponse<Int> type so fastjson can read the result.
 */
class AutoFocusTypeRef3 : TypeReference<BaseResponse<Int>>()
