/*
 * Handles a chosen light in one of two ways, depending on whether an origin light was given.
 */
package com.drabenix.kit.ui.work

import com.norsarex.community.data.MoreLightData

class LightInsertClickListener(
    private val originLight: MoreLightData?,
    private val activity: WorkCreateMoreActivity
    ) : WorkCreateMoreActivity.LightClickListener {
    override fun onLightClicked(light: MoreLightData) {
        // With an origin light, its filter, number and exposure are copied into that same object,
        // which keeps its identity, and then updateLight is called. Without one, the chosen light
        // itself is inserted.
        if (originLight != null) {
            // 说明在修改
            originLight.filter = light.filter
            originLight.number = light.number
            originLight.exposure = light.exposure
            activity.moreViewModel.updateLight()
        } else {
            // 说明在添加
            activity.moreViewModel.insertLight(light)
        }
    }
}
