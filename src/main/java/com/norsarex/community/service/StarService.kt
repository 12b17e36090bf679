/*
 * Forwards star queries directly to ZApiClient.starService and returns its HttpResult unchanged.
 * Nothing is stored, and no listeners are notified.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.AttachmentStarInfo
import com.norsarex.community.data.StarAttachmentData
import com.norsarex.community.data.StarData

class StarService : BaseService() {

    suspend fun getAttachmentStarInfo(
        workId: Int,
        attachmentId: Int
    ): HttpResult<AttachmentStarInfo> {
        return ZApiClient.starService.getAttachmentStarInfo(workId, attachmentId)
    }

    suspend fun getStarDetail(starName: String): HttpResult<StarData> {
        return ZApiClient.starService.getStarDetail(starName)
    }

    suspend fun getStarAttachmentList(
        index: Int,
        pageSize: Int,
        starName: String
    ): HttpResult<ZBaseData<StarAttachmentData>> {
        // The client takes starName first, then index and pageSize. This order differs from this
        // method's own parameters, so keep the named order when editing.
        return ZApiClient.starService.getStarAttachmentList(starName, index, pageSize)
    }

}
