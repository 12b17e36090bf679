/*
 * Holds an observable home position, lazily created at -1, and a replaceable, mutable list of
 * CategoriesType entries.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableInt

import com.ixvivio.baselibrary.base.BaseViewModel
import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType

class MainViewModel : BaseViewModel() {
    val homePos:ObservableInt by lazy { ObservableInt(-1) }
    var listTags:ArrayList<CategoriesType> = ArrayList()
}
