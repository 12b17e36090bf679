/*
 * Fastjson TypeReference that keeps the generic type BaseResponse<AppStateBean?> at runtime for
 * parsing.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class PlanInPreviewAppStateType:TypeReference<BaseResponse<AppStateBean?>>()
