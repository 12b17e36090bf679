/*
 * Keeps preset exposure lists for each use and a shared inclusive min/max limit in seconds. Each
 * list getter copies its preset, drops entries outside the current limits, and may prepend an auto
 * entry. Returned lists therefore reflect new limits only after setExpLimit has run.
 * getRightfulExp clamps one value to the same limits.
 */
package com.ixvivio.asiair.util.z

import com.valsanor.basemode.log.PLog

object ZExpUtils {

    private val defArray = arrayListOf(ZExp(0.001), ZExp(0.01), ZExp(0.02), ZExp(0.05),
        ZExp(0.1), ZExp(0.2), ZExp(0.5),
        ZExp(1.0), ZExp(2.0), ZExp(3.0),
        ZExp(5.0), ZExp(10.0), ZExp(30.0),
        ZExp(60.0), ZExp(120.0), ZExp(180.0),
        ZExp(300.0), ZExp(600.0), ZExp(1000.0))

    /**
     * 调焦时专用的曝光项
     */
    private val defFocusArray = arrayListOf(ZExp(0.001), ZExp(0.01), ZExp(0.02), ZExp(0.05),
        ZExp(0.1), ZExp(0.2), ZExp(0.5),
        ZExp(1.0), ZExp(2.0), ZExp(3.0),
        ZExp(5.0), ZExp(10.0))

    /**
     * 极轴校准时专用的曝光项
     */
    private val defPaArray = arrayListOf(ZExp(0.2),
        ZExp(0.5), ZExp(1.0), ZExp(2.0), ZExp(3.0),
        ZExp(4.0), ZExp(5.0), ZExp(10.0))

    private val defGuiderArray = arrayListOf(ZExp(0.001), ZExp(0.01), ZExp(0.02), ZExp(0.05),
        ZExp(0.1), ZExp(0.2), ZExp(0.5),
        ZExp(1.0), ZExp(1.5), ZExp(2.0),
        ZExp(3.0), ZExp(4.0), ZExp(5.0),
        ZExp(7.0), ZExp(10.0))

    private val defAutoFocusArray = arrayListOf(ZExp(1.0), ZExp(2.0), ZExp(3.0), ZExp(5.0),
        ZExp(8.0), ZExp(10.0), ZExp(15.0),
        ZExp(20.0))

    /**
     * additional is inserted ahead of the auto entry and is not range-checked, so needAuto true
     * with additional 7.0 gives [7, auto, 0.001, …].
     */
    fun getDefExpList(needAuto: Boolean? = false, additional: Double? = null): List<ZExp> {
        return filterList(defArray, needAuto).apply {
            additional?.let { add(0, ZExp(it)) }
        }
    }

    fun getFocusExpList(): List<ZExp> {
        return filterList(defFocusArray)
    }

    fun getPaExpList(): List<ZExp> {
        return filterList(defPaArray)
    }

    fun getGuiderExpList(): List<ZExp> {
        return filterList(defGuiderArray)
    }

    fun getAutoFocusExpList(): List<ZExp> {
        return filterList(defAutoFocusArray)
    }

    /**
     * These defaults apply until setExpLimit is called, and every preset value lies inside them.
     */
    private var minExp = 0.000032
    private var maxExp = 2000.0
    fun setExpLimit(min: Double, max: Double) {
        PLog.e("DEV__", "ZExpUtils.setExpLimit():min=$min  max=$max")
        minExp = min
        maxExp = max
    }

    fun getMaxExpS() = maxExp

    fun getMinExpS() = minExp

    fun getRightfulExp(input: ZExp): ZExp {
        if (input.isAuto == true) return input
        val minExp = getMinExpS()
        val maxExp = getMaxExpS()
        // A value below min becomes min, and the check on the next line lets max override it. With
        // limits 0.001..60, 0.0001 becomes 0.001 and 100 becomes 60.
        val result = if (input.valueS < minExp) ZExp(minExp, input.isAuto) else input
        return if (input.valueS > maxExp) ZExp(maxExp, input.isAuto) else result
    }

    private fun filterList(tempList: ArrayList<ZExp>, needAuto: Boolean? = false) = tempList.toMutableList().filter {
        val valueS = it.valueS
        // The auto entry's -1 tag would fail this inclusive range check, which is why it is added
        // only after filtering.
        valueS in minExp..maxExp
    }.toMutableList().apply {
        if (needAuto == true) add(0, ZExp(ZExp.AUTO_EXP_TAG, true))
    }
}
