/*
 * Clears the planet stack through the main camera manager when the callback gets -1. Any other
 * value does nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.model.api.MainCameraManager

class PlanetStackClearCallBack(private val fragment: PreviewFragment): Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 == -1){
            MainCameraManager.getInstance().clearPlanetStack(fragment.mBinder)
        }
    }

}
