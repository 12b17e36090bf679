/*
 * Loads pages of users from one of two sources. When subTex is empty it uses getUserFollow;
 * otherwise it runs a wildcard user search. Either way it drops any user whose id is in listAt.
 * Pages are keyed by 1-based page numbers, and a null next key marks that no more pages follow.
 * Each response passes through getTv, which turns a failing status into a message that load
 * throws, and load turns every thrown exception into LoadResult.Error.
 */
package com.ixvivio.community.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.extand.tryMetaData
import com.ixvivio.community.model.api.configuration.HttpStatusCode
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.service.JsonCorService
import com.ixvivio.community.vm.base.BaseSetVm
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * listAt holds ids excluded from every page, and a null subTex makes every load end in an error.
 */
class PageKeySubAtSoure(
    private val api: JsonCorService,
    private val subTex: String?,
    val listAt:List<String>
) : PagingSource<Int, UserType>() {

    /**
     * Reload starts from the key before the page nearest the anchor: an anchor on page 3 gives 2,
     * while one on page 1 gives null, so Paging falls back to key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserType>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey
        }
    }

    companion object {
        /**
         * Serves both as the request size and as the short-page threshold that ends the list, and
         * the repositories' PagingConfig reuses it.
         */
        val pageSize = 10
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserType> {


        try {

            if (subTex == null) throw Exception()
            // A null key means the first load, so numbering starts at 1.
            val nextPageNumber = params.key ?: 1
            // No page hands out -1 as a key, so one is refused
            if (params.key == -1) throw Exception()
            if (subTex.isEmpty()){
                val response = api.getUserFollow("toUser","1",nextPageNumber, pageSize, "-createdAt")
                val res =getTv(response)
                // Any status other than 200, 201 or 204 aborts. The message falls back to one
                // looked up from the JSON:API error code.
                if (res.code !=HttpStatusCode.STATUS_200 &&res.code !=HttpStatusCode.STATUS_201 &&res.code !=HttpStatusCode.STATUS_204){
                    throw Exception(res.err?:BaseSetVm.getStringCode(res.strCode))
                }

                // Entries whose lookup yields null are dropped before the listAt filter.
                val data = res.res.body()!!.map {
                    it.toUser?.get( it.document)
                }.filterNotNull()
                // The end check below counts the raw body, not this filtered list. So a full page
                // of 10 with 3 excluded ids shows 7 users and still advances to the next page.
                val nextKey = data.filter { !listAt.contains(it.id) }
                return   LoadResult.Page(
                    data = nextKey,
                    prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                    nextKey = if (response.body()?.size?:0 <pageSize) null else nextPageNumber + 1
                )
            }

            // For example, "ann" becomes "*ann*", matching the text anywhere in the field.
            val searchTxt ="*$subTex*"
            val response = api.getUser(searchTxt,"1",nextPageNumber, pageSize,0)

            val res =getTv(response)
            val metaData = response.tryMetaData()
            if (res.code !=HttpStatusCode.STATUS_200 &&res.code !=HttpStatusCode.STATUS_201 &&res.code !=HttpStatusCode.STATUS_204){
                throw Exception(res.err?:BaseSetVm.getStringCode(res.strCode))
            }
            val nextKey =res.res.body()!!.filter { !listAt.contains(it.id) }
            return LoadResult.Page(
                data = nextKey,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (metaData != null) {
                    // Metadata page count wins when present: page 4 of 4 gives null, and page 2 of
                    // 4 gives 3.
                    if (metaData.pageCount == nextPageNumber) null else nextPageNumber + 1
                } else {
                    // Without metadata, a short page ends the list: 7 items on page 3 give null,
                    // and 10 items give 4.
                    if (response.body()?.size?:0 < pageSize) null else nextPageNumber + 1
                }
            )


        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }catch (e1:Exception){
            return LoadResult.Error(e1)
        }
    }


    /**
     * Wraps the response in a SetDataRes, taking the error message and code
     * from the first entry of a JSON:API "errors" body when the call failed.
     */
    private fun <T> getTv(response: Response<T>): SetDataRes<T> {
        val code = response.code()
        var err: String? = null
        var strCode: String? = null
        if (code == HttpStatusCode.STATUS_200 || code == HttpStatusCode.STATUS_201 || code == HttpStatusCode.STATUS_204) {
            // successful response, nothing to parse
        } else if (code == HttpStatusCode.STATUS_401) {
            // For 401 the body is never read, so strCode stays null.
            err = AppApplication.getInstance().getString(R.string.com_permission_fail_401)
        } else if (code == HttpStatusCode.STATUS_403) {
            val body = response.errorBody()?.string()
            if (body != null) {
                val error = try {
                    // strCode is set only when the first error entry has a "code". A missing key
                    // throws, which leaves error null.
                    JSONObject(body).getJSONArray("errors").getJSONObject(0).also { strCode = it.getString("code") }
                } catch (e: Exception) {
                    null
                }
                if (error != null) err = errorDetail(error)
            }
            // A 403 with no readable detail falls back to the same message as 401.
            if (err == null) err = AppApplication.getInstance().getString(R.string.com_permission_fail_401)
        } else {
            // Here err may stay null when the body is not a JSON:API errors document, and load
            // then falls back to getStringCode.
            val error = try {
                response.errorBody()?.string()?.let {
                    JSONObject(it).getJSONArray("errors").getJSONObject(0)
                }?.also { strCode = it.getString("code") }
            } catch (e: Exception) {
                null
            }
            if (error != null) err = errorDetail(error)
        }
        return SetDataRes(err, response, response.code(), strCode)
    }

    /**
     * Reads the "detail" of an error entry, which may be an object with a message,
     * an array of messages or a plain value.
     */
    private fun errorDetail(error: JSONObject): String? {
        return try {
            when (val detail = error.get("detail")) {
                is JSONObject -> detail.getString("message")
                is JSONArray -> detail.getString(0)
                else -> detail.toString()
            }
        } catch (e: Exception) {
            // A missing "detail" or an unreadable value yields null instead of throwing.
            null
        }
    }

}
