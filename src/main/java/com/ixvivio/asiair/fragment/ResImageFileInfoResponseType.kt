/*
 * Type token so fastjson can parse image file info replies into BaseResponse<ResImageFileInfo>.
 */
package com.ixvivio.asiair.fragment

import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse

class ResImageFileInfoResponseType: TypeReference<BaseResponse<ResImageFileInfo>>()
