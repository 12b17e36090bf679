/*
 * Takes the fetched categories and drops any whose id is "1". It appends the rest to the
 * activity's type list, then opens the type picker.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.model.api.entity.jsonapi.CategoriesType

class PictureTypeListHandler(
    private val activity: PublishWorkActivity
) : Function1<List<CategoriesType>, Unit> {

    override fun invoke(it: List<CategoriesType>) {
        val list = mutableListOf<CategoriesType>()
        it.forEach {
            if (it.id != "1")
                list.add(it)
        }
        activity.pictureTypeList.addAll(list)
        activity.showImageTypePickerDialog()
    }
}
