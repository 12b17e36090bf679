/*
 * Holds observable state for a map-based location picker, which data-binding layouts can read and
 * update. The map instance and chosen point are plain mutable fields that other code sets; each
 * observable is created lazily on first access with an empty, false, 1 or 0 start value. On
 * clearing, the map reference is dropped before base cleanup.
 */
package com.ixvivio.community.vm.mark

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.vm.base.BaseSetVm

class MarkMapSelectAcVm(
    val mContext: Context,
    val rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseSetVm(rxLife, mContext) {

    /**
     * Null until assigned from outside, and reset to null in onCleared, so callers must null-check
     * it.
     */
    var aMap: AMap? = null
    var point: LatLonPoint? = null
    val locationStr: ObservableField<String> by lazy {
        ObservableField<String>("")
    }
    val locationCanCreate: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }
    val locationCanCreateIgnore: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }
    val modeType: ObservableInt by lazy {
        // Starts at 1, while modeCode starts at 0.
        ObservableInt(1)
    }
    val modeCode: ObservableInt by lazy {
        ObservableInt(0)
    }
    val imageUrl: ObservableField<String> by lazy {
        ObservableField("")
    }
    val title: ObservableField<String> by lazy {
        ObservableField("")
    }
    val distance: ObservableField<String> by lazy {
        ObservableField("")
    }
    val wantNoTxt: ObservableField<String> by lazy {
        ObservableField("")
    }
    val workNoTxt: ObservableField<String> by lazy {
        ObservableField("")
    }

    override fun onCleared() {
        // Releasing the reference here keeps this view model from holding the map after it is
        // cleared.
        aMap = null
        super.onCleared()
    }
}
