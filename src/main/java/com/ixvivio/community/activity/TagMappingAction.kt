/*
 * For each entity, finds the first received tag map whose "name" equals the entity's text, then
 * saves. Entities with no match get null tags, so tags from an earlier run are cleared.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.model.api.entity.model.ImageModel
import com.ixvivio.community.model.entity.TagNewAddEntity

class TagMappingAction(
    private val dataRes: List<TagNewAddEntity>,
    private val activity: PublishWorkActivity,
    private val imageModel: ImageModel,
    private val call: () -> Unit,
    private val failed: () -> Unit
) : Function1<List<Map<String, Any?>>?, Unit> {

    override fun invoke(list: List<Map<String, Any?>>?) {

        // A null list skips both the mapping and the save, so neither call nor failed runs.
        list?.let {
            // Attach the matching tag map (by name) to each entity, or null if none matches
            dataRes.forEach { e ->
                var isHave = false
                for (agMap in list) {
                    if (agMap["name"] == e.strContent.get()) {
                        e.tags = agMap as Map<String, Any>
                        isHave = true
                        break
                    }
                }
                if (!isHave)
                    e.tags = null
            }
            activity.saveData(imageModel, call, failed)
        }
    }
}
