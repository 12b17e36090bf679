/*
 * Carries the full generic type BaseResponse<AppStateBean> so fastjson can parse an app-state
 * reply with its type arguments.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

class PlanRunObjectSeqsAppStateType : TypeReference<BaseResponse<AppStateBean?>?>()
