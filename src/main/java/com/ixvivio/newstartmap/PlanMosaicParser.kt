/*
 * Parses a JSON string into a PlanMosaicBean array, using the type captured by PlanMosaicListType.
 * Returns that array paired with the unchanged input string.
 */
package com.ixvivio.newstartmap

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvivio.newstartmap.bean.PlanMosaicBean

internal object PlanMosaicParser : Function1<String, Pair<Array<PlanMosaicBean>, String>> {
    override fun invoke(p1: String): Pair<Array<PlanMosaicBean>, String> {
        val gson = Gson()
        val type: TypeToken<*> = PlanMosaicListType()
        val mosaicArray: Array<PlanMosaicBean> = gson.fromJson(p1, type.type)
        return Pair(mosaicArray, p1)
    }
}
