package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean

/**
 * restoreAutoSaveFail 中 app state 响应的解析类型
 */
class RestoreAutoSaveAppStateTypeReference : TypeReference<BaseResponse<AppStateBean>>() {}
