/*
 * Looks up places through a signed relay call. Each public search builds a request body with the
 * coordinates and a language code from the global config. connectApi then serializes that body to
 * JSON, signs a fresh uuid and a seconds timestamp, and passes them to
 * ZApiClient.commonApi.getHuaweiApi. Gson parses the returned string into SearchPoiResponse, and
 * its sites are returned only when returnCode is "0". A failed call or a nonzero code both yield
 * an empty list, so callers cannot tell an error from no results.
 */
package com.norsarex.community.api

import com.google.gson.Gson
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.config.ZConstant
import com.norsarex.community.config.ZLanguage
import com.norsarex.community.data.HuaweiRequest
import com.norsarex.community.data.ReverseGeocodeRequest
import com.norsarex.community.data.SearchNearlyRequest
import com.norsarex.community.data.SearchPoiItem
import com.norsarex.community.data.SearchPoiLocation
import com.norsarex.community.data.SearchPoiRequest
import com.norsarex.community.data.SearchPoiResponse
import java.util.UUID

object ZApiClientHuawei {
    /**
     * Maps the configured language to the code sent to the service; because the when is used as an
     * expression it must cover every ZLanguage value, so adding a language needs a branch here.
     */
    private fun getHwLanguage() : String {
        return when(ZConstant.globalConfig.language) {
            ZLanguage.EN -> {
                "en"
            }
            ZLanguage.CN -> {
                "cn"
            }
        }
    }

    //逆地理编码
    suspend fun reverseGeocode(
        lat: Double, lng: Double
    ): List<SearchPoiItem> {
        val body = ReverseGeocodeRequest(
            location = SearchPoiLocation(lat, lng),
            language = getHwLanguage()
        )

        val responseJson =
            connectApi("/mapApi/v1/siteService/reverseGeocode", body) ?: return emptyList()

        val poiList = mutableListOf<SearchPoiItem>()

        val poiReq = Gson().fromJson(responseJson, SearchPoiResponse::class.java)

        // Results are kept only for code "0", compared as a string; any other code returns the
        // empty list.
        if (poiReq.returnCode == "0") {
            poiList.addAll(poiReq.sites)
        }

        return poiList
    }

    //自动补全
    suspend fun autoComplete(
        keyword: String, lat: Double, lng: Double
    ): List<SearchPoiItem> {
        val body = SearchPoiRequest(
            query = keyword,
            location = SearchPoiLocation(lat, lng),
            language = getHwLanguage()
        )

        val responseJson =
            connectApi("/mapApi/v1/siteService/queryAutoComplete", body) ?: return emptyList()

        val poiList = mutableListOf<SearchPoiItem>()

        val poiReq = Gson().fromJson(responseJson, SearchPoiResponse::class.java)

        if (poiReq.returnCode == "0") {
            poiList.addAll(poiReq.sites)
        }

        return poiList
    }

    //关键字查询
    suspend fun searchKeyword(
        keyword: String, lat: Double, lng: Double
    ): List<SearchPoiItem> {
        val body = SearchPoiRequest(
            query = keyword,
            location = SearchPoiLocation(lat, lng),
            language = getHwLanguage()
        )

        val responseJson =
            connectApi("/mapApi/v1/siteService/searchByText", body) ?: return emptyList()

        val poiList = mutableListOf<SearchPoiItem>()

        val poiReq = Gson().fromJson(responseJson, SearchPoiResponse::class.java)

        if (poiReq.returnCode == "0") {
            poiList.addAll(poiReq.sites)
        }

        return poiList
    }

    //附近查询
    suspend fun searchNearby(
        lat: Double, lng: Double
    ): List<SearchPoiItem> {
        val typeArray = arrayOf(
            "ACCOMMODATION", "LEISURE", "MISCELLANEOUS", "TOURISM", "REST_AREA"
        )

        // Each type is appended with a trailing '|', and dropLast then removes the last one, so
        // "A|B|" becomes "A|B" and the final value is
        // ACCOMMODATION|LEISURE|MISCELLANEOUS|TOURISM|REST_AREA.
        var typeStr = ""
        for (i in 0 until typeArray.size) {
            typeStr += (typeArray[i] + "|")
        }
        typeStr = typeStr.dropLast(1)

        val body = SearchNearlyRequest(
            location = SearchPoiLocation(lat, lng),
            hwPoiType = typeStr,
            language = getHwLanguage()
        )

        val responseJson =
            connectApi("/mapApi/v1/siteService/nearbySearch", body) ?: return emptyList()

        val poiList = mutableListOf<SearchPoiItem>()

        val poiReq = Gson().fromJson(responseJson, SearchPoiResponse::class.java)

        if (poiReq.returnCode == "0") {
            poiList.addAll(poiReq.sites)
        }

        return poiList
    }

    private suspend fun connectApi(apiPath: String, request: Any): String? {
        val uuid = UUID.randomUUID().toString()
        // Whole seconds, truncated by integer division, so 123456 ms becomes "123".
        val time = "${(System.currentTimeMillis() / 1000)}"

        // The signature covers only uuid and time, not the path or the body; the same uuid and
        // time are also passed to getHuaweiApi, so they must match the signed values.
        val preStr = "uuid=$uuid&time=$time"
        val sign = ZApiUtil.stringToSign(preStr, "YOUR_SIGN_KEY")

        val body = Gson().toJson(request)

        // Any result other than Success becomes null, which every caller turns into an empty list.
        when(val req = ZApiClient.commonApi.getHuaweiApi(uuid, time, HuaweiRequest(
            requestPath = apiPath,
            requestParams = body,
            sign = sign
        ))) {
            is HttpResult.Success -> {
                // Hands back the raw JSON text, which each caller parses itself.
                return req.value.response
            }
            else -> {
                return null
            }
        }
    }
}
