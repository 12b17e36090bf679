/*
 * Holds the type BaseResponse<DitherConfig> so fastjson can parse a dither-config reply into its
 * typed result.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.DitherConfig
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class DitherConfigTypeReference : TypeReference<BaseResponse<DitherConfig>>()
