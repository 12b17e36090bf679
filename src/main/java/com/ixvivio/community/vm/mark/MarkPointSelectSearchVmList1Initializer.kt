/*
 * Creates a new, empty observable list of mark point view entities on every call, so no two
 * callers share one.
 */
package com.ixvivio.community.vm.mark

import androidx.databinding.ObservableArrayList
import com.ixvivio.community.model.entity.MarkPointViewEntity

object MarkPointSelectSearchVmList1Initializer : Function0<ObservableArrayList<MarkPointViewEntity>> {
    override fun invoke(): ObservableArrayList<MarkPointViewEntity> =
        ObservableArrayList<MarkPointViewEntity>()
}
