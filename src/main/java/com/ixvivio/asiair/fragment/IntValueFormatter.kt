/*
 * Chart value formatter that drops the fraction of each value, so 3.9 shows as 3 and -3.9 as -3.
 */
package com.ixvivio.asiair.fragment

import com.github.mikephil.charting.formatter.ValueFormatter

class IntValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
