/*
 * Helpers for binding expressions: one joins two values around an x, and the others read the
 * latest posted storage and model state from ASIService.
 */
package com.ixvivio.asiair.bind

import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService

object StrUtils {
    /**
     * For example, 1920 and 1080 give 1920x1080.
     */
    fun onePlusTwo(a: Any, b: Any): String {
        return "${a}x${b}"
    }

    fun supportFileTransfer(): Boolean {
        // If no storage config has been posted yet, file transfer is not supported.
        val storage = ASIService.storageConfig.lastPostValue ?: return false

        val usedStorage = storage.cur_storage ?: ""

        val connectedStorages = storage.connected_storage ?: arrayListOf<String>()

        // A Plus using eMMC needs two connected storages, otherwise three. Other models need the
        // SD card in use and at least two.
        return if (isAirPlus()) {
            if (usedStorage == StorageConfigBean.STORAGE_EMMC) {
                return connectedStorages.size >= 2
            }

            return connectedStorages.size >= 3
        } else {
            return usedStorage == StorageConfigBean.STORAGE_SD_CARD && connectedStorages.size >= 2
        }
    }


    fun isAirPlus(): Boolean {
        return ASIService.is_plus.lastPostValue == true
    }
}
