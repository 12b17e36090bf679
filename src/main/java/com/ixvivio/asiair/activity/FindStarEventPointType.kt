/*
 * Gson type token for parsing a JSON array of StackJsonBean items.
 */
package com.ixvivio.asiair.activity

import com.google.gson.reflect.TypeToken
import com.ixvivio.asiair.entity.StackJsonBean

class FindStarEventPointType : TypeToken<Array<StackJsonBean>>() {}
