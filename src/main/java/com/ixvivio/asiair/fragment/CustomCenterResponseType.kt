/*
 * A fastjson type token that parses a reply as BaseResponse<Int>, keeping the generic argument.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class CustomCenterResponseType : TypeReference<BaseResponse<Int>>()
