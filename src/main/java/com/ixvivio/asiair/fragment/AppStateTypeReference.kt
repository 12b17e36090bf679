/*
 * Captures the generic type BaseResponse<AppStateBean> so fastjson can parse responses into it.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class AppStateTypeReference: TypeReference<BaseResponse<AppStateBean>>() {
}
