/*
 * Holds the type BaseResponse<UserPreference> so fastjson can parse a user-preference reply into
 * its typed result field.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class UserPreferenceTypeReference : TypeReference<BaseResponse<UserPreference>>()
