/*
 * Gson TypeToken capturing a nullable array of nullable PlanMosaicBean for deserialization.
 */
package com.ixvivio.newstartmap

import com.google.gson.reflect.TypeToken
import com.ixvivio.newstartmap.bean.PlanMosaicBean

class PlanMosaicListType : TypeToken<Array<PlanMosaicBean?>?>()
