/*
 * A JSON:API reply together with the paging meta read from its document: tryMetaData reads the
 * meta member into a MetaModel (null when the body, the meta or its parse is missing) and keeps
 * it in meta.
 */
package com.ixvivio.community.model.api.entity

import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.model.MetaModel
import moe.banana.jsonapi2.Document
import retrofit2.Response

class MoshiResponse<T>(val response: Response<T>) {
    var meta: MetaModel? = null

    fun tryMetaData(): MetaModel? {
        meta = try {
            (response.body() as Document<*>?)?.meta?.get(ApiClient.getInstance().moshi.adapter(MetaModel::class.java)) as MetaModel?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return meta
    }
}
