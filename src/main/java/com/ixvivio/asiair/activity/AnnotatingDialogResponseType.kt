/*
 * Fastjson type token for a response whose result is an Int.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class AnnotatingDialogResponseType : TypeReference<BaseResponse<Int>>() {}
