/*
 * Reads user preferences from the reply and checks three marker fields; each missing one adds
 * defaults for its group to a parameter map. If any defaults were added, the map is submitted to
 * the device and nothing is posted. Otherwise the preference is posted to userPreference.
 */
package com.ixvivio.asiair.service

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

/**
 * 获取用户偏好回调
 */
class UserPreferenceCallBack(private val binder: ASIService.AirBinder) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        val preference = (JSON.parseObject(
            json,
            object : TypeReference<BaseResponse<UserPreference>>() {}
        )).result
        val params = HashMap<String, Any>()
        // light_bin stands for the whole frame group. When it is absent, all four bins and
        // exposures get defaults even if other fields of the group exist. A null preference
        // triggers all three groups.
        if (preference?.light_bin == null) {  // 该字段不存在时赋初值
            params["light_bin"] = 1
            params["flat_bin"] = 1
            params["dark_bin"] = 1
            params["bias_bin"] = 1
            params["light_exposure"] = 5.0
            params["flat_exposure"] = 5.0
            params["dark_exposure"] = 5.0
            params["bias_exposure"] = 5.0
            params["flat_auto_exp"] = false
        }
        if (preference?.autogoto_exp_us == null) {
            params["goto_auto"] = true
            params["autogoto_exp_us"] = 2000000
        }
        if (preference?.continuous_preview == null) {
            // Filled from the locally stored setting rather than a fixed value.
            params["continuous_preview"] = PreferenceHelper.isContinuousPreviewOn()
        }
        if (params.size > 0) {
            binder.submitUserPreference(params)
        } else {
            ASIService.userPreference.postValue(preference)
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {}

}
