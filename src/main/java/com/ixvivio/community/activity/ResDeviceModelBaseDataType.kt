/*
 * Gson TypeToken capturing BaseData<ResDeviceModel> so parsed responses keep that full generic
 * type.
 */
package com.ixvivio.community.activity

import com.google.gson.reflect.TypeToken
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.model.ResDeviceModel

internal class ResDeviceModelBaseDataType : TypeToken<BaseData<ResDeviceModel>>() {

}
