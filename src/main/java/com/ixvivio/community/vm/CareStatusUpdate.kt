/*
 * Copies the value held in the shared IntRef into careStatus, reading it at call time, not at
 * construction.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.UserTypeEntity
import kotlin.jvm.internal.Ref

class CareStatusUpdate(private val item: UserTypeEntity, private val care: Ref.IntRef): ()-> Unit {
    override fun invoke() {
        item.careStatus.set(care.element)
    }
}
