/*
 * Fastjson type token that keeps the full generic type BaseResponse<AppStateBean> for
 * deserialization.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class AppStateType : TypeReference<BaseResponse<AppStateBean>>()
