/*
 * Type token that lets fastjson parse replies into BaseResponse<Int>.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class IntBaseResponseType: TypeReference<BaseResponse<Int>>()
