/*
 * Supplies a base PagingSource whose subclasses turn a Retrofit response into its successful
 * Response or a thrown MyException. Inside load, mapAll runs two steps: mapRes converts the raw
 * response via ApiResUtil into a SetDataRes, then detailData returns its res only for codes 200,
 * 201 or 204. getRefreshKey restarts from the previous key of the page nearest the anchor.
 */
package com.ixvivio.community.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.vm.base.ApiResUtil
import com.ixvivio.community.vm.base.BaseSetVm
import retrofit2.Response
import java.io.IOException

abstract class BasePagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {


    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        // With no anchor or no nearby page, this yields null, so refresh falls back to the
        // subclass's default starting key.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey
        }
    }


    @Throws(MyException::class, IOException::class)
    fun <T> mapAll(it: Response<T>): Response<T> {
        return detailData(mapRes(it))
    }

    @Throws(IOException::class)
    fun <T> mapRes(it: Response<T>): SetDataRes<T> {
        return ApiResUtil.mapRes(it)
    }

    /**
     * 成功状态码返回响应，其他状态码抛出MyException
     */
    @Throws(MyException::class)
    fun <T> detailData(it: SetDataRes<T>): Response<T> {
        val context = AppApplication.getInstance()
        // The error message falls back in order: err, then the text looked up by strCode, then the
        // generic request-failed string.
        when (it.code) {
            HttpStatusCode.STATUS_200,
            HttpStatusCode.STATUS_201,
            HttpStatusCode.STATUS_204 -> return it.res
            else -> throw MyException(it.err
                ?: BaseSetVm.getStringCode(it.strCode)
                ?: context.getString(R.string.com_request_failed)
            )
        }
    }

}
