/*
 * Gives fastjson the generic type BaseResponse<AppStateBean?> used to parse app-state replies.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class AppStateResponseType: TypeReference<BaseResponse<AppStateBean?>>()
