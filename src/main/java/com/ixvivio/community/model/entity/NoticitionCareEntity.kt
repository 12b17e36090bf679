/*
 * Binds followed_is_mutual plus one as care status, or 0 when null, so 1 becomes 2.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableInt
import com.ixvivio.community.model.api.entity.jsonapi.NoticitionType

class NoticitionCareEntity(val bean: NoticitionType){

    val careStatus by lazy {
        ObservableInt(bean.followed_is_mutual?.let { it+1 }?:0)
    }
}
