/*
 * Fastjson type token for parsing a BaseResponse whose payload is an Int.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class FindStarResponseType : TypeReference<BaseResponse<Int>>() {
}
