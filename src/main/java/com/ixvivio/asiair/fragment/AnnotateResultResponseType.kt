/*
 * Carries the full generic type BaseResponse<AnnotateEvent.Result> so fastjson can parse
 * annotation-result replies.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.AnnotateEvent

class AnnotateResultResponseType: TypeReference<BaseResponse<AnnotateEvent.Result>>()
