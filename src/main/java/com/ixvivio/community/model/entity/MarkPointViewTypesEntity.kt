/*
 * Extends the spot view model with a row type and a page type, passing data and keyword straight
 * to MarkPointViewEntity. The added flags start false and the text and URL fields start empty;
 * nothing in this class changes them.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType

class MarkPointViewTypesEntity(val type: Int, data: StargazingSpotsType, keyword: String? = null,val pageType:Int = 1)
    : MarkPointViewEntity(data, keyword) {

    /**
     * 拥有状态
     */
    val owned by lazy {
        ObservableBoolean(false)
    }
    val ownedShow by lazy {
        ObservableBoolean(false)
    }


    val my by lazy {
        ObservableBoolean(false)
    }


    val detail by lazy {
        ObservableField("")
    }

    val url0 by lazy {
        ObservableField("")
    }

    val url1 by lazy {
        ObservableField("")
    }

    val url2 by lazy {
        ObservableField("")
    }

}
