/*
 * Builds a report from the caller's arguments plus the current user's id, sends it through
 * ZApiClient and hands the raw HttpResult back. The UserService is looked up in ServiceManager's
 * map, or created and stored there, the first time report runs.
 */
package com.norsarex.community.vm

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.CommonReportBody
import com.norsarex.community.data.ReportType
import com.norsarex.community.service.UserService

class ReportViewModel : BaseViewModel() {
    // Shared service instance, created and registered on first use
    private val userService by lazy {
        if (ServiceManager.serviceMap[UserService::class.java] == null) {
            ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UserService::class.java] as UserService
    }

    /**
     * 举报
     * @param itemType 举报类型
     * @param itemId 举报发布id
     * @param reason 举报原因
     * @param content 其他描述
     * @param imageList 图片列表
     */
    suspend fun report(itemType: ReportType, itemId:String, reason: String, content: String, imageList: List<Int>): HttpResult<Any> {
        // With no current user the id falls back to an empty string. Image ids are comma-joined,
        // so [3, 7, 12] becomes "3,7,12".
        val report = CommonReportBody(
            userId = userService.currentUser?.id ?: "",
            itemType = itemType.value,
            itemId = itemId,
            reason = reason,
            content = content,
            imageIds = imageList.joinToString(",")
        )
        // Nothing is posted to LiveData here, so the caller must run this in a coroutine and check
        // the result itself.
        return ZApiClient.apiService.report(report)
    }
}
