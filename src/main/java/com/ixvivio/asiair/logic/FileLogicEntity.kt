/*
 * Picks a storage type code. When no type is given, it falls back to a connected storage other
 * than the current one.
 */
package com.ixvivio.asiair.logic

import com.ixvivio.asiair.service.ASIService

object FileLogicEntity {

    /** 类型为空时，取当前存储以外的已连接存储 */
    fun getDefaultTypeCode(type: String = "") : String {
        var defaultType = type
        if (type == "") {
            val temp = ASIService.storageConfig.lastPostValue

            val curStorageType = temp?.cur_storage ?: ""
            (temp?.connected_storage  ?: listOf()).forEach {
                if (it != curStorageType) {
                    defaultType = it
                }
            }
        }
        return defaultType
    }


}
