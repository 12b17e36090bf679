/*
 * Converts a stargazing spot resource to a JSON:API JSON string and back, using the shared Moshi
 * instance from ApiClient. Writing builds a new object document around the spot and fills its
 * included list with related resources so they can be resolved again after reading.
 */
package com.ixvivio.community.model.api.entity.convery

import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.ObjectDocument
import moe.banana.jsonapi2.Resource
import java.io.IOException

object ConvertUtils {
    
    /**
     * Related resources are resolved against the spot's own document; any relationship that is
     * absent or cannot be resolved is skipped by the safe calls.
     */
    fun convertStargazingSpotsTypeToJson(data: StargazingSpotsType): String {
        val doc = ObjectDocument<Resource>()
        val inclueds = doc.included
        
        data.attachments?.get(data.getDocument())?.run { inclueds.add(this) }
        
        data.images?.get(data.getDocument())?.run {
            inclueds.addAll(this)
        }

        data.user?.get(data.getDocument())?.run { inclueds.add(this) }
    
        data.myWantAndWent?.get(data.getDocument())?.run { inclueds.addAll(this) }
        
        // Every resource already included in the source document is also copied into the new
        // document.
        data.getDocument()?.included?.forEach {
            val bean = it
        
            data.attachments?.run {
            
            }
        
            inclueds.add(bean)
        }
        
        // The spot becomes the primary data, and its links are carried over, before serialization.
        doc.set(data)
        doc.setLinks(data.links)
        return ApiClient.getInstance().getMoshi().adapter(Document::class.java).toJson(doc)
    }
    
    
    @Throws(IOException::class)
    fun convertJsonToStargazingSpotsType(data: String): StargazingSpotsType? {
        // The parsed document is cast to a spot document without a type check, and the result is
        // null when Moshi returns null.
        val doc = ApiClient.getInstance().getMoshi().adapter(Document::class.java)
            .fromJson(data) as Document<StargazingSpotsType>?
        return doc?.asObjectDocument()?.get()
    }
    
}
