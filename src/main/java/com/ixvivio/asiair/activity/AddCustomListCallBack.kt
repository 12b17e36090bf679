/*
 * Parses a reply whose "result" array holds object entries and keeps only those classified as
 * custom. Each kept entry becomes a star object, using its first two coord values as coordinates.
 * Each one is appended to the list given to the constructor, and that list is then posted to
 * ASIService.selfStarObjectList. A null reply does nothing.
 */
package com.ixvivio.asiair.activity

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.GetObjectBean
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.StartTools
import org.json.JSONObject

class AddCustomListCallBack(private val customList: ArrayList<StarObject>) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        json?.let {
            // customListNew refers to the same list object as customList, so every addition also
            // changes the caller's list.
            val customListNew = customList
            val resultObject = JSONObject(it)
            val resultList = resultObject.getJSONArray("result")
            for (i in 0 until resultList.length()) {
                val bean = JSON.parseObject(resultList.getString(i), GetObjectBean::class.java)
                val targetType = bean.type
                val starCode = StartTools.getStarCategoryByGroupCode(targetType)
                // Entries of any other category are skipped.
                if (starCode == Constants.STAR_CUSTOM) {
                    val newStar = StarDBRecord(
                        Constants.STAR_SS,
                        bean.name,
                        bean.coord[0].toDouble(),
                        bean.coord[1].toDouble(),
                        0
                    )
                    customListNew.add(StarObject(newStar))
                    // The list is posted after each added entry, so one reply can post several
                    // times; a reply with no custom entries posts nothing.
                    ASIService.selfStarObjectList.postValue(customListNew)
                }
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
