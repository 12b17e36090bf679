/*
 * Gives fastjson the BaseResponse<Int> type for parsing the last-mount-index reply.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class LastMountIndexTypeReference : TypeReference<BaseResponse<Int>>()
