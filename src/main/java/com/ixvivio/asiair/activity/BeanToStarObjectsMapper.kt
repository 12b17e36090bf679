/*
 * Maps the object beans returned for one group into star objects, choosing a source by category.
 * Comets and catalog objects are looked up in the local database. Custom objects are built from
 * their own name and coordinates.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.GetObjectBean
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.util.StartTools

/**
 * As a function type, an instance can be passed wherever a mapping lambda is expected; activity
 * supplies the database context and groupName is the group any removal applies to.
 */
internal class BeanToStarObjectsMapper(private val activity: ChooseObjectActivity, private val groupName: String) :
    (ArrayList<GetObjectBean>) -> ArrayList<StarObject> {
    override fun invoke(beans: ArrayList<GetObjectBean>): ArrayList<StarObject> {
        val starObjectList = arrayListOf<StarObject>()
        beans.forEach { todo ->
            val targetName = todo.name
            val targetType = todo.type
            val starCode = StartTools.getStarCategoryByGroupCode(targetType)
            // newStar is assigned in every branch; a null lookup result means the bean yields no
            // star object.
            val newStar: StarDBRecord?
            when (starCode) {
                Constants.STAR_COMET -> {
                    newStar = DbController.getInstance(activity)?.getCometObjects(targetName)?.firstOrNull()
                    if (newStar == null) {
                        // comet no longer in the local database: drop it from the group without refreshing
                        activity.removeObjFromList(todo.name, groupName, false)
                    } else {
                        // Each comet record found gets typeCode -5 before it is wrapped.
                        newStar.typeCode = -5
                        starObjectList.add(StarObject(newStar))
                    }
                }

                Constants.STAR_CUSTOM -> {
                    newStar = StarDBRecord(
                        starCode,
                        todo.name,
                        todo.coord[0].toDouble(),
                        todo.coord[1].toDouble(),
                        0
                    )
                    starObjectList.add(StarObject(newStar))
                }

                else -> {
                    // Catalog entries missing from the database are dropped silently, while
                    // missing comets are also removed from the group.
                    newStar = DbController.getInstance(activity)?.getObjectByInput(targetName)
                    if (newStar != null) {
                        starObjectList.add(StarObject(newStar))
                    }
                }
            }
        }
        // The output keeps the input order minus dropped entries, so it can be shorter than beans.
        return starObjectList
    }
}
