/*
 * Function object that passes a mapped star list to the activity's updateData, together with the
 * group name fixed at construction.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.entity.StarObject

internal class UpdateDataAction(private val activity: ChooseObjectActivity, private val groupName: String) :
    (ArrayList<StarObject>) -> Unit {
    override fun invoke(starObjects: ArrayList<StarObject>) {
        activity.updateData(groupName, starObjects)
    }
}
