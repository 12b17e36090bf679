/*
 * Holds observable state for a settings screen: login status and type, a mode value and two toggle
 * flags.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.ixvivio.baselibrary.base.BaseViewModel

class SettingAcVM : BaseViewModel(){

    val loginStatus: ObservableBoolean = ObservableBoolean(false)
    val loginType: ObservableInt = ObservableInt(0)

    /**
     * modeType starts at 1, while loginType starts at 0.
     */
    val modeType: ObservableInt = ObservableInt(1)

    /**
     * Both toggles are created lazily on first access and start as false.
     */
    val SettingPerson:ObservableBoolean by lazy { ObservableBoolean(false) }
    val SettingTranslantion:ObservableBoolean by lazy { ObservableBoolean(false)}

}
