/*
 * Observable state for the star plan screen, bound from layouts. It holds the current plan, toggle
 * flags, three integer settings and the state of the selected target. The change methods flip
 * their flags in place, and bound views update through the observables.
 */
package com.ixvivio.newstartmap.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixvivio.newstartmap.bean.AirPlanBean

class StarPlanEntity {
    var currentPlain: AirPlanBean? = null

    val open: ObservableBoolean by lazy { ObservableBoolean(true) }
    val valuex: ObservableInt = ObservableInt(2)
    val valuey: ObservableInt = ObservableInt(2)
    val valueOverLab: ObservableInt = ObservableInt(10)
    val openRec: ObservableBoolean by lazy { ObservableBoolean(true) }
    val deleteAll: ObservableBoolean by lazy { ObservableBoolean(true) }
    // 目标选择相关状态
    val hasTargetSelected: ObservableBoolean by lazy { ObservableBoolean(false) }
    /**
     * Starts holding null until a target is selected.
     */
    val selectedTarget: ObservableField<TargetEntity?> by lazy { ObservableField<TargetEntity?>() }
    // selected target id and name
    val selectedTargetId: ObservableInt by lazy { ObservableInt() }
    val selectedTargetName: ObservableField<String> by lazy { ObservableField<String>("") }
    // whether there is a target being edited
    val hasTargetInEdit: ObservableBoolean by lazy { ObservableBoolean(false) }


    /**
     * Turns an Int setting into text, for example valueOverLab 10 becomes "10".
     */
    fun getStr(value: Int): String {
        return value.toString()
    }


    /**
     * Flips openRec, so two calls restore its first state.
     */
    fun changeRecStatus() {
        openRec.set(!openRec.get());
    }
    fun changeTab() {
        open.set(!open.get());
    }
}
