/*
 * Fastjson type token naming BaseResponse<AppStateBean>, so the generic argument survives at
 * runtime.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class StartWorkStateType : TypeReference<BaseResponse<AppStateBean>>()
