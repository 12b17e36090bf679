/*
 * Accepts histogram statistics and does nothing with them.
 */
package com.ixvivio.asiair.vm

import com.ixvivio.imgtool.entity.HistAndStatistics

object HistStatisticsNoOpAction : (HistAndStatistics) -> Unit{
    override   operator fun invoke(p1:HistAndStatistics): Unit {
    }
}
