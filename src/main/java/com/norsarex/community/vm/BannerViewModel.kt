/*
 * Fetches banner items from the common API for the current app language and theme. Every error
 * result is reduced to an empty list, so callers cannot tell a failure apart from having no
 * banners.
 */
package com.norsarex.community.vm

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.BannerItemData

class BannerViewModel : BaseViewModel() {

    enum class BannerType {
        NEWEST
    }

    suspend fun getBannerList(type: BannerType = BannerType.NEWEST, isDarkTheme: Boolean): List<BannerItemData> {

        // BannerType has only NEWEST, so position is sent as 1. Chinese locales send "zh-cn" and
        // all others "en"; dark theme sends mode 2 and light sends mode 1.
        val response = ZApiClient.commonApi.getBannerList(
            position = if (type == BannerType.NEWEST) 1 else 2,
            lang = if (ZConstant.isChineseLanguage()) "zh-cn" else "en",
            mode = if (isDarkTheme) 2 else 1
        )

        when(response) {
            is HttpResult.ApiError -> {

            }
            is HttpResult.NetworkError -> {

            }
            is HttpResult.UnknownError -> {

            }
            is HttpResult.Success -> {
                // A success whose list is null also gives an empty list.
                return response.value.list ?: listOf()
            }
        }

        return listOf()
    }

}
