/*
 * Extension helpers for fragments, activities and Retrofit responses. The image helpers hand the
 * host's context to UiUtils: a fragment uses requireContext(), so it must be attached, and an
 * activity uses baseContext. toMoshiResponse wraps a Retrofit response in a MoshiResponse and
 * calls tryMetaData on it, discarding the result. tryMetaData parses the JSON:API document's meta
 * block with the shared ApiClient Moshi instance.
 */
package com.ixvivio.community.extand

import androidx.appcompat.app.AppCompatActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.MoshiResponse
import com.ixvivio.community.model.api.entity.model.MetaModel
import com.ixvivio.community.util.UiUtils
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document
import retrofit2.Response

fun BaseLazyLoadFragment.getUserDefaultLog() = UiUtils.getUserDefaultlog(requireContext())
fun AppCompatActivity.getUserDefaultLog() = UiUtils.getUserDefaultlog(baseContext)

fun BaseLazyLoadFragment.getUserDefaultEmptyPic() = UiUtils.getUserDefaultEmptyPic(requireContext())
fun AppCompatActivity.getUserDefaultEmptyPic() = UiUtils.getUserDefaultEmptyPic(baseContext)

fun <T : ArrayDocument<*>> Response<T?>.toMoshiResponse(): MoshiResponse<T?> {
    var moshiResponse = MoshiResponse<T?>(this)
    moshiResponse.tryMetaData()
    return moshiResponse
}

/**
 * A null body, absent meta or failed parse throws inside the try, so every failure is printed and
 * becomes null and never reaches the caller.
 */
fun <T : Document<*>> Response<T>.tryMetaData(): MetaModel? {
    val moshi: Moshi = ApiClient.getInstance().moshi
    val metaModelJsonAdapter: JsonAdapter<MetaModel> = moshi.adapter(MetaModel::class.java)
    return try {
        body()!!.meta.get(metaModelJsonAdapter) as MetaModel
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
