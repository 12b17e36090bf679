/*
 * Pairs an AirImage with its histogram and statistics, which may be null.
 */
package com.ixvivio.asiair.logic

import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.imgtool.entity.HistAndStatistics

class HistBindBean(val hisBean : HistAndStatistics?,
val img: AirImage)
