/*
 * Keeps one shared gain list loaded through setGainList, plus min/max limits. getGainList returns
 * a copy, optionally led by a global-gain entry, while getRightfulGain clamps a single gain to the
 * limits. The list itself is never filtered by those limits.
 */
package com.ixvivio.asiair.util.z

object ZGainUtils {
    private val defArray = ArrayList<ZGain>()

    fun setGainList(list: List<Int>) {
        // Clearing first makes each call replace the previous list, and duplicates in the input
        // are kept.
        defArray.clear()
        list.map {
            defArray.add(ZGain(it))
        }
    }

    fun getGainList(globalGain: Boolean? = false): List<ZGain> {
        return filterList(defArray, globalGain)
    }

    fun getGainIntList(globalGain: Boolean? = false): MutableList<Int> {
        val gainList = getGainList(globalGain)
        // A leading global entry maps to -10000 here.
        return gainList.map { it.getValue() }.toMutableList()
    }

    private var minGainLimit = -100
    private var maxGainLimit = 1000
    fun setGainLimit(min: Int, max: Int) {
        minGainLimit = min
        maxGainLimit = max
    }

    fun getMaxGain() = maxGainLimit

    fun getMinGain() = minGainLimit

    fun getRightfulGain(input: ZGain): ZGain {
        if (input.isAuto == true) return input
        val minGain = getMinGain()
        val maxGain = getMaxGain()
        val result = if (input.getValue() < minGain) ZGain(minGain, input.isAuto) else input
        return if (input.getValue() > maxGain) ZGain(maxGain, input.isAuto) else result
    }

    private fun filterList(tempList: ArrayList<ZGain>, globalGain: Boolean? = false) = tempList.toMutableList().apply {
        if (globalGain == true) {
            add(0, ZGain(ZGain.GLOBAL_GAIN_TAG, true))
        }
    }
}
