/*
 * Fastjson type token for BaseResponse<ResImageFileInfo>: subclassing TypeReference keeps the
 * generic arguments available at runtime.
 */
package com.ixvivio.asiair.logic

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class ImageFileInfoResponseType : TypeReference<BaseResponse<ResImageFileInfo>>()
